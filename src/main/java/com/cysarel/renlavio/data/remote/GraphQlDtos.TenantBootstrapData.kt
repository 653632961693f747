package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A response missing tenantBootstrap decodes with it set to null instead of failing.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.TenantBootstrapData")
data class TenantBootstrapData(val tenantBootstrap: GraphQlDtos.TenantBootstrap? = null)
