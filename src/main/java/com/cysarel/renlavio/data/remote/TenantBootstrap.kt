package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.FeeConfigWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.OperatorWire
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Snapshot de la configuration du tenant. */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.TenantBootstrap")
data class TenantBootstrap(
    val tenantId: String,
    val tenantName: String,
    val operators: List<OperatorWire> = emptyList(),
    val forfaits: List<ForfaitWire> = emptyList(),
    val feeConfigs: List<FeeConfigWire> = emptyList(),
    val activationValidUntil: String? = null,
)
