package com.cysarel.renlavio.data.remote

import kotlinx.serialization.Serializable

internal object GraphQlDtos {

    /**
     * Nullable with a default, so a response that omits applyBonus or sends null for it still
     * decodes.
     */
    @Serializable
    internal data class ApplyBonusData(val applyBonus: ApplyBonusResult? = null)

    @Serializable
    internal data class ApplyBonusResult(val id: String)

    @Serializable
    internal data class AdjustBalanceResult(val id: String)

    @Serializable
    internal data class ApplyBonusInput(
        val transactionId: String,
        val bonus: Int,
        val reference: String? = null,
    )

    /**
     * Only changelog and mandatory may be missing; any other absent field fails decoding.
     */
    @Serializable
    internal data class AppReleaseWire(
        val id: String,
        val version: String,
        val versionCode: Int,
        val minVersionCode: Int,
        val downloadUrl: String,
        val changelog: String? = null,
        val mandatory: Boolean = false,
        val publishedAt: String,
    )
}
