/*
 * Stand-in for the app's backend (the maker's GraphQL server cannot be had). A small GraphQL-over-HTTP
 * server at /graphql plus the WebSocket push endpoint /ws?token=..., on loopback, served by OkHttp's
 * MockWebServer through this dispatcher. It keeps its state in memory and answers each operation that
 * RenlavioGraphQlClient sends by doing its work. An operation is known by its root field, and its answer
 * holds every field of the DTO the client decodes (the client's documents select them all).
 * A request without a token issued by registerDevice is refused with HTTP 401, as the app expects.
 * Start: `val server = StandInServer().start()`, then set the app's "endpoint_url" to `server.endpointUrl`;
 * `server.close()` stops it.
 */
package server

import com.cysarel.renlavio.data.remote.ForfaitWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.AdjustBalanceInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.AdjustBalanceResult
import com.cysarel.renlavio.data.remote.GraphQlDtos.AppReleaseWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.ApplyBonusInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.ApplyBonusResult
import com.cysarel.renlavio.data.remote.GraphQlDtos.CustomUssdInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.DeviceAuthPayload
import com.cysarel.renlavio.data.remote.GraphQlDtos.FeeConfigWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.FeedbackWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.LinkedAccountWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.NiaWaitlistEntryWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.NiaWaitlistInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.OperatorWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.RecordTxInput
import com.cysarel.renlavio.data.remote.GraphQlDtos.RecordedTx
import com.cysarel.renlavio.data.remote.LinkRequestWire
import com.cysarel.renlavio.data.remote.SmsInput
import com.cysarel.renlavio.data.remote.SubmitFeedbackInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.net.InetAddress
import java.time.Instant
import java.util.UUID

class StandInServer : Dispatcher(), Closeable {
    private val web = MockWebServer().also { it.dispatcher = this }

    // Set by the back office (a test or the launcher).
    var operators: List<OperatorWire> = emptyList()
    var forfaits: List<ForfaitWire> = emptyList()
    var feeConfigs: List<FeeConfigWire> = emptyList()
    var latestRelease: AppReleaseWire? = null
        private set
    /** While set, every GraphQL request is answered with this HTTP status, as during an outage. */
    var outage: Int? = null

    // What devices sent, in order.
    val transactions = mutableListOf<Pair<String, RecordTxInput>>()
    internal val bonuses = mutableListOf<ApplyBonusInput>()
    val adjustments = mutableListOf<AdjustBalanceInput>()
    val smsMessages = mutableListOf<SmsInput>()
    val balanceSnapshots = mutableListOf<JsonObject>()
    val customUssds = mutableListOf<CustomUssdInput>()
    val waitlist = mutableListOf<NiaWaitlistEntryWire>()
    val feedbacks = mutableListOf<Pair<String, FeedbackWire>>()
    val linkRequests = mutableListOf<LinkRequestWire>()
    val linkedAccounts = mutableListOf<Pair<String, LinkedAccountWire>>()

    private val deviceCodes = mutableMapOf<String, String>()   // deviceId -> renlavioCode
    private val tokens = mutableMapOf<String, String>()        // device JWT -> renlavioCode
    private val sockets = mutableMapOf<String, MutableList<WebSocket>>()
    private var nextId = 1

    fun start(): StandInServer = apply { web.start(InetAddress.getByName("127.0.0.1"), 0) }
    val endpointUrl: String get() = web.url("/graphql").toString()
    override fun close() = web.shutdown()

    /** Every token issued so far stops being valid, as when sessions expire. */
    @Synchronized fun expireTokens() = tokens.clear()

    /** Someone asks to link to the device with [renlavioCode]; the device is told by a push frame. */
    @Synchronized fun requestLink(renlavioCode: String, requesterEmail: String): LinkRequestWire {
        val now = Instant.now()
        val request = LinkRequestWire("lr-${nextId++}", requesterEmail, renlavioCode, "PENDING", "$now", "${now.plusSeconds(86_400)}")
        linkRequests += request
        push(renlavioCode, frame("link_request") { put("requestId", request.id); put("requesterEmail", requesterEmail); put("renlavioCode", renlavioCode) })
        return request
    }

    /** Publishes a release and tells every connected device. */
    @Synchronized fun publishRelease(release: AppReleaseWire) {
        latestRelease = release
        sockets.keys.toList().forEach { push(it, frame("app_release") { put("version", release.version); put("mandatory", release.mandatory) }) }
    }

    /** Replaces one operator of the catalogue and tells every connected device. */
    @Synchronized fun updateOperator(operator: OperatorWire) {
        operators = operators.filter { it.operatorId != operator.operatorId } + operator
        sockets.keys.toList().forEach { push(it, frame("operator_updated") { put("operatorId", operator.operatorId) }) }
    }

    /** Sends a frame (PushClient.PushFrame's shape) to the device's open sockets; returns how many got it. */
    @Synchronized fun push(renlavioCode: String, frame: JsonObject): Int =
        sockets[renlavioCode].orEmpty().count { it.send(frame.toString()) }

    private fun frame(kind: String, fields: JsonObjectBuilder.() -> Unit) =
        buildJsonObject { put("kind", kind); fields() }

    @Synchronized override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        if (url.encodedPath == "/ws") return openSocket(tokens[url.queryParameter("token")])
        if (request.method != "POST" || url.encodedPath != "/graphql") return MockResponse().setResponseCode(404)
        outage?.let { return MockResponse().setResponseCode(it) }
        val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
        val query = body.getValue("query").jsonPrimitive.content
        val variables = body["variables"] as? JsonObject ?: JsonObject(emptyMap())
        // The field is taken as the first word after the first opening brace. Only one root field
        // is ever answered, and an alias such as `{ a: f }` is read as a field named a. A GraphQL
        // server answers every root field of the operation, each under its alias.
        val field = Regex("""\{\s*(\w+)""").find(query)?.groupValues?.get(1)
        val device = tokens[request.getHeader("Authorization")?.removePrefix("Bearer ")]
        if (device == null && field != "registerDevice") return MockResponse().setResponseCode(401)
        val answer = runCatching { answer(field, variables, device) }.getOrElse { return reply("errors", errors(it.message ?: "$it")) }
            ?: return reply("errors", errors("Cannot query field \"$field\""))
        return reply("data", buildJsonObject { put(field!!, answer) })
    }

    private fun errors(message: String) = buildJsonArray { addJsonObject { put("message", message) } }

    private fun reply(key: String, value: JsonElement) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(buildJsonObject { put(key, value) }.toString())

    private fun answer(field: String?, variables: JsonObject, device: String?): JsonElement? {
        fun <T> arg(serializer: KSerializer<T>, name: String = "input"): T = Json.decodeFromJsonElement(serializer, variables.getValue(name))
        fun <T> out(serializer: KSerializer<T>, value: T): JsonElement = Json.encodeToJsonElement(serializer, value)
        fun text(name: String) = variables.getValue(name).jsonPrimitive.content
        val now = Instant.now().toString()
        return when (field) {
            "registerDevice" -> {
                val code = deviceCodes.getOrPut(text("deviceId")) { "RV%04d".format(deviceCodes.size + 1) }
                val jwt = UUID.randomUUID().toString()
                tokens[jwt] = code
                out(DeviceAuthPayload.serializer(), DeviceAuthPayload(code, jwt))
            }
            "operatorsCatalog" -> out(ListSerializer(OperatorWire.serializer()), operators)
            "forfaits" -> out(ListSerializer(ForfaitWire.serializer()), forfaits)
            "feeConfigs" -> out(ListSerializer(FeeConfigWire.serializer()), feeConfigs)
            "latestAppRelease" -> latestRelease?.let { out(AppReleaseWire.serializer(), it) } ?: JsonNull
            "deviceLinkedAccounts" -> out(ListSerializer(LinkedAccountWire.serializer()), linkedAccounts.filter { it.first == device }.map { it.second })
            "devicePendingLinkRequests" ->
                out(ListSerializer(LinkRequestWire.serializer()), linkRequests.filter { it.renlavioCode == device && it.status == "PENDING" })
            "respondLinkRequest" -> {
                val index = linkRequests.indexOfFirst { it.id == text("requestId") && it.renlavioCode == device && it.status == "PENDING" }
                if (index >= 0) {
                    val accept = variables.getValue("accept").jsonPrimitive.content.toBoolean()
                    val request = linkRequests[index]
                    linkRequests[index] = request.copy(status = if (accept) "ACCEPTED" else "REFUSED")
                    if (accept) linkedAccounts += device!! to LinkedAccountWire("acc-${nextId++}", request.requesterEmail, now)
                }
                JsonPrimitive(index >= 0)
            }
            "unlinkRenlavioAccess" -> JsonPrimitive(linkedAccounts.removeAll { it.first == device && it.second.accountId == text("accountId") })
            "deviceFeedbacks" -> out(ListSerializer(FeedbackWire.serializer()), feedbacks.filter { it.first == device }.map { it.second })
            "submitFeedback" -> {
                val input = arg(SubmitFeedbackInput.serializer())
                val feedback = FeedbackWire("fb-${nextId++}", input.message, input.screenshotData != null, input.screenshotMime, now)
                feedbacks += device!! to feedback
                out(FeedbackWire.serializer(), feedback)
            }
            "submitNiaWaitlist" -> {
                val input = arg(NiaWaitlistInput.serializer())
                val entry = NiaWaitlistEntryWire("wl-${nextId++}", device!!, input.firstName, input.lastName, input.phoneNumber,
                    input.email, input.locationText, now)
                waitlist += entry
                out(NiaWaitlistEntryWire.serializer(), entry)
            }
            "submitCustomUssd" -> JsonPrimitive(customUssds.add(arg(CustomUssdInput.serializer())))
            "recordTransaction" -> {
                val id = "tx-${nextId++}"
                transactions += id to arg(RecordTxInput.serializer())
                out(RecordedTx.serializer(), RecordedTx(id))
            }
            "applyBonus" -> {
                bonuses += arg(ApplyBonusInput.serializer())
                out(ApplyBonusResult.serializer(), ApplyBonusResult("bonus-${nextId++}"))
            }
            "adjustOperatorBalance" -> {
                adjustments += arg(AdjustBalanceInput.serializer())
                out(AdjustBalanceResult.serializer(), AdjustBalanceResult("adj-${nextId++}"))
            }
            "syncSmsBatch" -> {
                val messages = arg(ListSerializer(SmsInput.serializer()), "messages")
                smsMessages += messages
                JsonPrimitive(messages.size)
            }
            "recordBalanceSnapshot" -> JsonPrimitive(balanceSnapshots.add(variables))
            else -> null
        }
    }

    private fun openSocket(device: String?): MockResponse {
        device ?: return MockResponse().setResponseCode(401)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(this@StandInServer) { sockets.getOrPut(device) { mutableListOf() } += webSocket }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

            private fun forget(webSocket: WebSocket) {
                synchronized(this@StandInServer) { sockets[device]?.remove(webSocket) }
            }
        })
    }
}
