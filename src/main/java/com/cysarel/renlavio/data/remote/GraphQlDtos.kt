/*
 * Holds the kotlinx.serialization shapes exchanged with the GraphQL gateway. Each `*Data` class
 * wraps a response's data object, with one field named after the operation. Each `*Input` class
 * carries the variables sent with a mutation, and each `*Wire` class mirrors an object the server
 * returns. Defaulted properties may be absent from incoming JSON and still decode.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request/response shapes for the GraphQL gateway. */
/**
 * Wire DTOs for the Nia GraphQL API. Field names match the serialized names exactly.
 */
object GraphQlDtos {

    // Activation redeem mutation
    @Serializable
    data class ActivationRedeemData(
        val activationRedeem: ActivationRedeemResult? = null
    )

    /**
     * A null deviceId is valid, so a code can be redeemed without naming a device.
     */
    @Serializable
    data class ActivationRedeemInput(
        val code: String,
        val deviceId: String? = null
    )

    /**
     * message and validUntil default to null, but success has no default, so a result without it
     * fails to decode.
     */
    @Serializable
    data class ActivationRedeemResult(
        val success: Boolean,
        val message: String? = null,
        val validUntil: String? = null
    )

    // Adjust balance mutation
    @Serializable
    data class AdjustBalanceData(
        val adjustOperatorBalance: AdjustBalanceResult? = null
    )

    /**
     * amount is a plain Int with no sign restriction here.
     */
    @Serializable
    data class AdjustBalanceInput(
        val operatorId: String,
        val amount: Int,
        val reason: String? = null
    )

    /**
     * Internal, so it is visible only within this module, unlike the public AdjustBalanceData
     * beside it.
     */
    @Serializable
    internal data class ApplyBonusData(val applyBonus: ApplyBonusResult? = null)

    @Serializable
    internal data class ApplyBonusResult(val id: String)

    /**
     * Only the new record's id is read back.
     */
    @Serializable
    data class AdjustBalanceResult(val id: String)

    @Serializable
    internal data class ApplyBonusInput(
        val transactionId: String,
        val bonus: Int,
        val reference: String? = null,
    )

    /**
     * Every field except changelog and mandatory must be present to decode, and mandatory falls
     * back to false.
     */
    @Serializable
    data class AppReleaseWire(
        val id: String,
        val version: String,
        val versionCode: Int,
        val minVersionCode: Int,
        val downloadUrl: String,
        val changelog: String? = null,
        val mandatory: Boolean = false,
        val publishedAt: String,
    )

    /**
     * Wraps the same AuthPayload shape whose token, expiresAt and role are all required.
     */
    @Serializable
    data class CreateAccountData(
        val createAccount: AuthPayload? = null
    )

    /**
     * groupName and priceMga are optional, while label and ussdValue must always be sent.
     */
    @Serializable
    data class CustomUssdInput(
        val operatorId: String,
        val label: String,
        val groupName: String? = null,
        val ussdValue: String,
        val priceMga: Int? = null
    )

    /**
     * A null claimPairingCode decodes as a response with no payload rather than as an error.
     */
    @Serializable
    data class ClaimPairingCodeData(
        val claimPairingCode: DeviceAuthPayload? = null
    )

    /**
     * Both the code and the JWT are required.
     */
    @Serializable
    data class DeviceAuthPayload(
        val renlavioCode: String,
        val deviceJwt: String
    )

    /**
     * expiresAt is a non-null Long here, unlike LoginResult, where it may be missing.
     */
    @Serializable
    data class AuthPayload(
        val token: String,
        val expiresAt: Long,
        val role: String
    )

    /**
     * The four fee and commission amounts default to 0 when omitted, but the tier bounds do not.
     */
    @Serializable
    data class FeeConfigWire(
        val operatorId: String,
        val type: String,
        val tierMinMga: Int,
        val tierMaxMga: Int,
        val feeFlatMga: Int = 0,
        val feePercentBps: Int = 0,
        val commissionFlatMga: Int = 0,
        val commissionPercentBps: Int = 0
    )

    /**
     * An absent feeConfigs key decodes as an empty list, not null.
     */
    @Serializable
    data class FeeConfigsData(
        val feeConfigs: List<FeeConfigWire> = emptyList()
    )

    /**
     * Only authorEmail is optional.
     */
    @Serializable
    data class FeedbackReplyWire(
        val id: String,
        val message: String,
        val authorEmail: String? = null,
        val createdAt: String
    )

    /**
     * hasScreenshot defaults to false and replies to an empty list, so sparse payloads still
     * decode.
     */
    @Serializable
    data class FeedbackWire(
        val id: String,
        val message: String,
        val hasScreenshot: Boolean = false,
        val screenshotMime: String? = null,
        val createdAt: String,
        val resolvedAt: String? = null,
        val replies: List<FeedbackReplyWire> = emptyList()
    )

    /** Credentials sent to log in. */
    @Serializable
    data class LoginInput(
        val username: String,
        val password: String,
        val deviceId: String? = null,
    )

    /**
     * Only token, userId and username are required; expiresAt and fullName may be missing.
     */
    @Serializable
    data class LoginResult(
        val token: String,
        val expiresAt: Long? = null,
        val userId: String,
        val username: String,
        val fullName: String? = null,
    )

    /**
     * login stays null when the response carries no login object.
     */
    @Serializable
    data class LoginData(val login: LoginResult? = null)

    /**
     * All three fields are required strings.
     */
    @Serializable
    data class LinkedAccountWire(
        val accountId: String,
        val email: String,
        val grantedAt: String,
    )

    /** Operator payload with its matching, template and pattern data. */
    @Serializable
    data class OperatorWire(
        val operatorId: String,
        val name: String,
        /** Sender substrings. */
        val senderFragments: List<String> = emptyList(),
        /** Match window in minutes (15 by default). */
        val windowMinutes: Int = 15,
        val ussdPrefix: String? = null,
        val balanceUssd: String? = null,
        val balancePattern: String? = null,
        /** Named USSD templates. */
        val ussdTemplates: Map<String, String> = emptyMap(),
        val patterns: Map<String, String> = emptyMap(),
        val patternsBonus: Map<String, String> = emptyMap()
    )

    /** Input for a new waitlist entry. */
    @Serializable
    data class NiaWaitlistInput(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val email: String? = null,
        val locationText: String
    )

    /** Waitlist entry payload as returned by the server. */
    @Serializable
    data class NiaWaitlistEntryWire(
        val id: String,
        val renlavioCode: String,
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val email: String? = null,
        val locationText: String,
        val createdAt: String
    )

    /**
     * montant and createdAt are required; every other amount and every SMS field is nullable.
     */
    @Serializable
    data class RecordTxInput(
        val operatorId: String,
        val type: String,
        val montant: Int,
        val frais: Int? = null,
        val commission: Int? = null,
        val solde: Int? = null,
        val reference: String? = null,
        val numeroClient: String? = null,
        val createdAt: Long,
        val smsBodyRaw: String? = null,
        val smsSender: String? = null,
    )

    /**
     * Holds just the id the server assigns to a recorded transaction.
     */
    @Serializable
    data class RecordedTx(val id: String)

    /**
     * refreshToken is null when the response omits it.
     */
    @Serializable
    data class RefreshData(val refreshToken: RefreshResult? = null)

    /**
     * expiresAt may be missing, unlike in AuthPayload.
     */
    @Serializable
    data class RefreshResult(val token: String, val expiresAt: Long? = null)

    @Serializable
    @SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.TenantBootstrapData")
    data class TenantBootstrapData(val tenantBootstrap: TenantBootstrap? = null)

    /**
     * If unlinkRenlavioAccess is missing from the response, it decodes as false instead of raising an
     * error.
     */
    @Serializable
    @SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.UnlinkRenlavioAccessData")
    data class UnlinkRenlavioAccessData(val unlinkRenlavioAccess: Boolean = false)

    /**
     * A missing updateDeviceLocation field decodes as false, so absence cannot be told apart from
     * a false reply.
     */
    @Serializable
    @SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.UpdateDeviceLocationData")
    data class UpdateDeviceLocationData(val updateDeviceLocation: Boolean = false)
}
