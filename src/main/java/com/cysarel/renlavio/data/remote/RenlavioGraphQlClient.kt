/*
 * Backend client that turns each typed operation into one GraphQL POST and unwraps the answer.
 * Every public operation builds its variables and passes a document from the companion, with the
 * serializer of its Data wrapper, to call, or to cached for the forfait and fee catalogues;
 * sendGraphQl runs the request on the IO dispatcher. mapResult then keeps only the wrapper's one
 * field: results that are not a success pass through untouched, and a missing or mistyped field
 * becomes FatalError. GraphQlPostRequest and CachedGraphQlQuery receive the client itself rather
 * than its parts.
 */
package com.cysarel.renlavio.data.remote

import app.cache.FatalError
import app.cache.FeedbackResult
import app.cache.FeedbackSuccess
import app.cache.ResponseCache
import app.prefs.AppPreferences
import app.prefs.SessionStore
import app.prefs.WorkerDeviceIdentity
import com.cysarel.renlavio.data.remote.GraphQlDtos.AdjustBalanceData
import com.cysarel.renlavio.data.remote.GraphQlDtos.AdjustBalanceInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.AdjustBalanceResult
import com.cysarel.renlavio.data.remote.GraphQlDtos.AppReleaseWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.ApplyBonusData
import com.cysarel.renlavio.data.remote.GraphQlDtos.ApplyBonusInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.ApplyBonusResult
import com.cysarel.renlavio.data.remote.GraphQlDtos.CustomUssdInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.DeviceAuthPayload
import com.cysarel.renlavio.data.remote.GraphQlDtos.FeeConfigWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.FeeConfigsData
import com.cysarel.renlavio.data.remote.GraphQlDtos.FeedbackWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.LinkedAccountWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.NiaWaitlistEntryWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.NiaWaitlistInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.OperatorWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.RecordTxInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.RecordedTx
import com.cysarel.renlavio.data.remote.GraphQlDtos.UnlinkRenlavioAccessData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

/**
 * The app's one way to the backend: each operation sends its GraphQL document through
 * [GraphQlPostRequest] (catalogue reads through [CachedGraphQlQuery] and [responseCache]) and
 * returns the payload field of its `*Data` DTO as a [FeedbackResult].
 */
@Suppress("UNCHECKED_CAST")
class RenlavioGraphQlClient(
    prefs: AppPreferences,
    val httpClient: OkHttpClient,
    val json: Json,
) {
    /**
     * Both views are the same preferences object, which must implement SessionStore as well as
     * WorkerDeviceIdentity; refreshSessionIfNeeded reads the session through the first.
     */
    val sessionStore: SessionStore = prefs
    val deviceIdentity: WorkerDeviceIdentity = prefs
    /**
     * Each client instance starts with its own empty cache.
     */
    val responseCache = ResponseCache()

    /** Sends one document; [authenticated] refreshes the session first when no device JWT is stored. */
    suspend fun sendGraphQl(query: String, variables: JsonObject, serializer: KSerializer<Any?>, authenticated: Boolean): FeedbackResult<Any?> =
        withContext(Dispatchers.IO) { GraphQlPostRequest(this@RenlavioGraphQlClient, authenticated, query, variables, null, serializer).execute() }

    /** Turns a success's data with [mapper]; a mapper that throws (a missing field) gives FatalError. */
    fun mapResult(result: FeedbackResult<Any?>, mapper: (Any?) -> Any?): FeedbackResult<Any?> =
        if (result !is FeedbackSuccess) result
        else runCatching { FeedbackSuccess(mapper(result.value)) }.getOrElse { FatalError(it.message ?: it.toString()) }

    /**
     * Null for JSON null and for objects or arrays; otherwise the primitive's text, so the number
     * 7 gives "7".
     */
    fun jsonString(e: JsonElement): String? = (e as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
    /**
     * Parses the primitive's text, so both 12 and the string "12" give 12, while 12.5, null or a
     * non-primitive give null.
     */
    fun jsonInt(e: JsonElement): Int? = (e as? JsonPrimitive)?.intOrNull
    /**
     * Same rule as jsonInt over the Long range, so 3000000000 parses here but gives null in
     * jsonInt.
     */
    fun jsonLong(e: JsonElement): Long? = (e as? JsonPrimitive)?.longOrNull

    /**
     * The serializer is widened to Any? for sendGraphQl and the result is cast back to
     * FeedbackResult<T> unchecked, so nothing checks T at runtime: the field lambda must really
     * return a T. authenticated defaults to true; only registerDevice turns it off.
     */
    private suspend fun <T> call(query: String, variables: JsonObject, data: KSerializer<*>, field: (Any?) -> Any?, authenticated: Boolean = true) =
        mapResult(sendGraphQl(query, variables, data as KSerializer<Any?>, authenticated), field) as FeedbackResult<T>

    /**
     * Catalogue reads send no variables; useCache is handed to CachedGraphQlQuery unchanged.
     */
    private suspend fun <T> cached(useCache: Boolean, query: String, data: KSerializer<*>, field: (Any?) -> Any?) =
        mapResult(CachedGraphQlQuery(useCache, this, query, NO_VARIABLES, data as KSerializer<Any?>).execute(), field) as FeedbackResult<T>

    /**
     * Wraps a value as the single variable named input, matching the $input parameter of the
     * mutation documents: a value v becomes an object whose input member is v encoded with the
     * given serializer.
     */
    private fun <I> input(serializer: KSerializer<I>, value: I) = buildJsonObject { put("input", json.encodeToJsonElement(serializer, value)) }

    /**
     * The operator catalogue always goes through call, unlike forfaits and fee configs, which go
     * through cached.
     */
    suspend fun getOperatorsCatalog(): FeedbackResult<List<OperatorWire>> =
        call(OPERATORS_CATALOG, NO_VARIABLES, OperatorsCatalogData.serializer(), { (it as OperatorsCatalogData).operatorsCatalog })

    suspend fun getForfaits(useCache: Boolean): FeedbackResult<List<ForfaitWire>> =
        cached(useCache, FORFAITS, ForfaitsData.serializer()) { (it as ForfaitsData).forfaits }

    suspend fun getFeeConfigs(useCache: Boolean): FeedbackResult<List<FeeConfigWire>> =
        cached(useCache, FEE_CONFIGS, FeeConfigsData.serializer()) { (it as FeeConfigsData).feeConfigs }

    suspend fun getDeviceLinkedAccounts(): FeedbackResult<List<LinkedAccountWire>> =
        call(LINKED_ACCOUNTS, NO_VARIABLES, DeviceLinkedAccountsData.serializer(), { (it as DeviceLinkedAccountsData).deviceLinkedAccounts })

    suspend fun getDevicePendingLinkRequests(): FeedbackResult<List<LinkRequestWire>> =
        call(PENDING_LINK_REQUESTS, NO_VARIABLES, DevicePendingLinkRequestsData.serializer(), { (it as DevicePendingLinkRequestsData).devicePendingLinkRequests })

    /** Accepts or refuses a link request; the server answers each request once. */
    suspend fun respondLinkRequest(requestId: String, accept: Boolean): FeedbackResult<Boolean> =
        call(RESPOND_LINK_REQUEST, buildJsonObject { put("requestId", requestId); put("accept", accept) },
            RespondLinkRequestData.serializer(), { (it as RespondLinkRequestData).respondLinkRequest })

    /** Takes a linked dashboard account's access to this device away. */
    suspend fun unlinkRenlavioAccess(accountId: String): FeedbackResult<Boolean> =
        call(UNLINK_RENLAVIO_ACCESS, buildJsonObject { put("accountId", accountId) }, UnlinkRenlavioAccessData.serializer(),
            { (it as UnlinkRenlavioAccessData).unlinkRenlavioAccess })

    suspend fun getDeviceFeedbacks(): FeedbackResult<List<FeedbackWire>> =
        call(DEVICE_FEEDBACKS, NO_VARIABLES, DeviceFeedbacksData.serializer(), { (it as DeviceFeedbacksData).deviceFeedbacks })

    /**
     * Each submit mapper calls error when the payload is null, and mapResult turns that into a
     * FatalError carrying the message, for example "missing submitFeedback".
     */
    internal suspend fun submitFeedback(feedback: SubmitFeedbackInput): FeedbackResult<FeedbackWire> =
        call(SUBMIT_FEEDBACK, input(SubmitFeedbackInput.serializer(), feedback), SubmitFeedbackData.serializer(),
            { (it as SubmitFeedbackData).submitFeedback ?: error("missing submitFeedback") })

    suspend fun submitNiaWaitlist(entry: NiaWaitlistInput): FeedbackResult<NiaWaitlistEntryWire> =
        call(SUBMIT_WAITLIST, input(NiaWaitlistInput.serializer(), entry), SubmitNiaWaitlistData.serializer(),
            { (it as SubmitNiaWaitlistData).submitNiaWaitlist ?: error("missing submitNiaWaitlist") })

    suspend fun submitCustomUssd(ussd: CustomUssdInput): FeedbackResult<Boolean> =
        call(SUBMIT_CUSTOM_USSD, input(CustomUssdInput.serializer(), ussd), SubmitCustomUssdData.serializer(),
            { (it as SubmitCustomUssdData).submitCustomUssd })

    /** Sent without a token: it is what issues the device JWT. */
    suspend fun registerDevice(deviceId: String): FeedbackResult<DeviceAuthPayload> =
        call(REGISTER_DEVICE, buildJsonObject { put("deviceId", deviceId) }, RegisterDeviceData.serializer(),
            { (it as RegisterDeviceData).registerDevice ?: error("missing registerDevice") }, authenticated = false)

    /** The newest published release, or null when there is none. */
    suspend fun getLatestAppRelease(): FeedbackResult<AppReleaseWire?> =
        call(LATEST_RELEASE, NO_VARIABLES, LatestAppReleaseData.serializer(), { (it as LatestAppReleaseData).latestAppRelease })

    /**
     * The document selects only id, so RecordedTx is decoded from that one field.
     */
    suspend fun recordTransaction(tx: RecordTxInput): FeedbackResult<RecordedTx> =
        call(RECORD_TRANSACTION, input(RecordTxInput.serializer(), tx), RecordTxData.serializer(),
            { (it as RecordTxData).recordTransaction ?: error("missing recordTransaction") })

    internal suspend fun applyBonus(bonus: ApplyBonusInput): FeedbackResult<ApplyBonusResult> =
        call(APPLY_BONUS, input(ApplyBonusInput.serializer(), bonus), ApplyBonusData.serializer(),
            { (it as ApplyBonusData).applyBonus ?: error("missing applyBonus") })

    suspend fun adjustBalance(adjustment: AdjustBalanceInput): FeedbackResult<AdjustBalanceResult> =
        call(ADJUST_BALANCE, input(AdjustBalanceInput.serializer(), adjustment), AdjustBalanceData.serializer(),
            { (it as AdjustBalanceData).adjustOperatorBalance ?: error("missing adjustBalance") })

    /** Returns how many messages the server stored. */
    suspend fun uploadSms(messages: List<SmsInput>): FeedbackResult<Int> =
        call(SYNC_SMS_BATCH, buildJsonObject { put("messages", json.encodeToJsonElement(ListSerializer(SmsInput.serializer()), messages)) },
            SyncSmsBatchData.serializer(), { (it as SyncSmsBatchData).syncSmsBatch })

    /**
     * The four values go as separate variables rather than wrapped in input; balance is sent as a
     * GraphQL Int and capturedAt as Long, matching the types RECORD_BALANCE_SNAPSHOT declares.
     */
    suspend fun reportBalance(operatorId: String, balance: Int, source: String, capturedAt: Long): FeedbackResult<Boolean> =
        call(RECORD_BALANCE_SNAPSHOT,
            buildJsonObject { put("operatorId", operatorId); put("balance", balance); put("source", source); put("capturedAt", capturedAt) },
            RecordBalanceSnapshotData.serializer(), { (it as RecordBalanceSnapshotData).recordBalanceSnapshot })

    companion object {
        val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

        /**
         * Nothing here can renew a session: a stored session token counts as valid
         * ([AppPreferences.isSessionValid]) and without one there is nothing to renew, so the
         * caller reports the session as expired.
         */
        suspend fun refreshSessionIfNeeded(client: RenlavioGraphQlClient): Boolean = SessionStore.isSessionValid(client.sessionStore)

        // One shared empty object used as the variables of every document that declares none.
        private val NO_VARIABLES = JsonObject(emptyMap())

        // The documents, each selecting every field of the DTO it decodes into.
        private const val OPERATOR_FIELDS =
            "operatorId name senderFragments windowMinutes ussdPrefix balanceUssd balancePattern ussdTemplates patterns patternsBonus"
        // Feedback fields with each reply nested; DEVICE_FEEDBACKS and SUBMIT_FEEDBACK both use
        // it, so both decode into the same FeedbackWire.
        private const val FEEDBACK_FIELDS =
            "id message hasScreenshot screenshotMime createdAt resolvedAt replies { id message authorEmail createdAt }"
        // A bare dollar before a constant name, as with OPERATOR_FIELDS here, is Kotlin
        // interpolation fixed at compile time; the backslash-escaped dollars in the mutations stay
        // in the text as GraphQL variable markers.
        private const val OPERATORS_CATALOG = "query OperatorsCatalog { operatorsCatalog { $OPERATOR_FIELDS } }"
        private const val FORFAITS = "query Forfaits { forfaits { id operatorId label priceMga ussdValue active } }"
        // The trailing space inside the first half keeps feePercentBps and commissionFlatMga apart
        // after concatenation; without it the two would merge into one unknown field.
        private const val FEE_CONFIGS = "query FeeConfigs { feeConfigs { operatorId type tierMinMga tierMaxMga feeFlatMga feePercentBps " +
            "commissionFlatMga commissionPercentBps } }"
        private const val LINKED_ACCOUNTS = "query DeviceLinkedAccounts { deviceLinkedAccounts { accountId email grantedAt } }"
        private const val PENDING_LINK_REQUESTS =
            "query DevicePendingLinkRequests { devicePendingLinkRequests { id requesterEmail renlavioCode status requestedAt expiresAt } }"
        // Both variables are non-null GraphQL types, so each must be sent, and the result is a
        // bare Boolean with no selection set.
        private const val RESPOND_LINK_REQUEST = "mutation RespondLinkRequest(\$requestId: ID!, \$accept: Boolean!) " +
            "{ respondLinkRequest(requestId: \$requestId, accept: \$accept) }"
        private const val UNLINK_RENLAVIO_ACCESS = "mutation UnlinkRenlavioAccess(\$accountId: ID!) { unlinkRenlavioAccess(accountId: \$accountId) }"
        private const val DEVICE_FEEDBACKS = "query DeviceFeedbacks { deviceFeedbacks { $FEEDBACK_FIELDS } }"
        private const val SUBMIT_FEEDBACK = "mutation SubmitFeedback(\$input: SubmitFeedbackInput!) { submitFeedback(input: \$input) { $FEEDBACK_FIELDS } }"
        private const val SUBMIT_WAITLIST = "mutation SubmitNiaWaitlist(\$input: NiaWaitlistInput!) { submitNiaWaitlist(input: \$input) " +
            "{ id renlavioCode firstName lastName phoneNumber email locationText createdAt } }"
        private const val SUBMIT_CUSTOM_USSD = "mutation SubmitCustomUssd(\$input: CustomUssdInput!) { submitCustomUssd(input: \$input) }"
        // The one document sent without authentication; it selects exactly the two fields
        // DeviceAuthPayload is decoded from.
        private const val REGISTER_DEVICE = "mutation RegisterDevice(\$deviceId: String!) { registerDevice(deviceId: \$deviceId) { renlavioCode deviceJwt } }"
        private const val LATEST_RELEASE = "query LatestAppRelease { latestAppRelease { id version versionCode minVersionCode downloadUrl " +
            "changelog mandatory publishedAt } }"
        private const val RECORD_TRANSACTION = "mutation RecordTransaction(\$input: RecordTxInput!) { recordTransaction(input: \$input) { id } }"
        private const val APPLY_BONUS = "mutation ApplyBonus(\$input: ApplyBonusInput!) { applyBonus(input: \$input) { id } }"
        private const val ADJUST_BALANCE = "mutation AdjustOperatorBalance(\$input: AdjustBalanceInput!) { adjustOperatorBalance(input: \$input) { id } }"
        // The list type [SmsInput!]! forbids both a null list and null entries, which fits the
        // non-null List<SmsInput> that uploadSms sends; the result is a bare count decoded as Int.
        private const val SYNC_SMS_BATCH = "mutation SyncSmsBatch(\$messages: [SmsInput!]!) { syncSmsBatch(messages: \$messages) }"
        // capturedAt is declared with a Long scalar, which the server schema has to define, since
        // Long is not one of GraphQL's built-in scalars.
        private const val RECORD_BALANCE_SNAPSHOT = "mutation RecordBalanceSnapshot(\$operatorId: String!, \$balance: Int!, \$source: String!, " +
            "\$capturedAt: Long!) { recordBalanceSnapshot(operatorId: \$operatorId, balance: \$balance, source: \$source, capturedAt: \$capturedAt) }"
    }
}
