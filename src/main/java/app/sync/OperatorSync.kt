/*
 * Keeps the local operator, fee-config, forfait and transaction tables in step with a GraphQL
 * backend and with a pack file bundled in the app assets. Each server-facing method first reads
 * the endpoint URL from preferences and returns a neutral result (Ok or an empty list) when it is
 * blank, so no request is made without an endpoint. Queued operations are pushed one at a time:
 * each is marked in flight, then done or failed, and the run's time and last error are kept in
 * shared preferences under "last_sync_at" and "last_sync_err". Operators from the server catalogue
 * and from the asset file both go through the same pack importer, and only a server import signals
 * operatorsUpdated.
 */
package app.sync

import android.content.Context
import app.cache.FatalError
import app.cache.FeedbackResult
import app.cache.FeedbackSuccess
import app.cache.SessionExpiredError
import app.cache.TransientError
import model.OperationType
import model.PendingOpStatus
import model.PendingOpType
import model.SyncState
import app.operators.OperatorPackImporter
import app.prefs.AppPreferences
import kotlinx.serialization.json.Json
import com.cysarel.renlavio.data.local.dao.FeeConfigDao
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.dao.PendingOpDao
import com.cysarel.renlavio.data.local.dao.TransactionDao
import com.cysarel.renlavio.data.local.entity.FeeConfigEntity
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.PendingOpEntity
import com.cysarel.renlavio.data.pack.OperatorPack
import com.cysarel.renlavio.data.pack.OperatorPackEntry
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import com.cysarel.renlavio.data.remote.GraphQlDtos.FeeConfigWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.OperatorWire
import app.renlavio.flow.CoroutineBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Imports the bundled operator pack and syncs operators, fee configs, forfaits
 * and pending operations with the GraphQL backend.
 */
class OperatorSync(
    val transactionDao: TransactionDao,
    val operatorDao: OperatorDao,
    private val feeConfigDao: FeeConfigDao,
    private val pendingOpDao: PendingOpDao,
    private val packLoader: OperatorPackImporter,
    private val graphQlClient: RenlavioGraphQlClient,
    private val prefs: AppPreferences,
    private val json: Json
) {
    /** Emits after the operator catalogue changed (a server sync, e.g. on an "operator_updated" push). */
    val operatorsUpdated = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun observeOperators() = operatorDao.observeAll()

    // The names the start-up work (ActionContinuation case 15) calls.
    suspend fun initialize(context: Context) = importOperatorPack(context)
    /**
     * These two names only forward to syncPendingOps and syncOperators, so their results and rules
     * are the same.
     */
    suspend fun pushChanges() = syncPendingOps()
    suspend fun pullOperators() = syncOperators()

    /**
     * Sends the queued pending operations, records each outcome and the sync time.
     * A session error stops the run and is stored as the last sync error.
     */
    suspend fun syncPendingOps(): SyncResult {
        // With no endpoint, the push counts as a success: no op changes status and no sync time is
        // written.
        if (prefs.getEndpointUrl().isBlank()) return SyncResult.Ok

        val pendingOps = pendingOpDao.getPending()
        // An empty queue still counts as a finished sync. The time is stamped and any earlier
        // error is cleared, so an old session error does not linger.
        if (pendingOps.isEmpty()) {
            prefs.sharedPreferences.edit().putLong("last_sync_at", System.currentTimeMillis()).apply()
            prefs.sharedPreferences.edit().putString("last_sync_err", null).apply()
            return SyncResult.Ok
        }

        // These flags record the worst non-session outcome of the run. The loop keeps going past
        // transient and fatal failures, so each queued op gets one attempt per run.
        var hadTransient = false
        var hadFatal = false

        for (op in pendingOps) {
            // The op is marked IN_FLIGHT with its raised attempt count before the request, so an
            // op cut off mid-request keeps the higher count. Later writes reuse op.attempts + 1,
            // so the count rises by exactly one per run, for example from 2 to 3.
            pendingOpDao.updateStatus(
                id = op.id,
                status = PendingOpStatus.IN_FLIGHT,
                attempts = op.attempts + 1,
                lastError = null,
                updatedAt = System.currentTimeMillis()
            )

            // Only the request runs on the IO dispatcher. The status writes around it stay on the
            // caller's context.
            val result = withContext(Dispatchers.IO) {
                runPendingOp(op, graphQlClient)
            }
            when (result) {
                is FeedbackSuccess -> {
                    pendingOpDao.updateStatus(op.id, PendingOpStatus.DONE, op.attempts + 1, null, System.currentTimeMillis())
                    // The transaction named by an accepted RECORD_TX op's txId is now on the server.
                    if (op.type == PendingOpType.RECORD_TX) {
                        // Reads txId from the op's payload as a long. A missing key, a non-numeric
                        // value or an id with no stored transaction leaves every transaction as it
                        // is.
                        json.parseToJsonElement(op.payloadJson).jsonObject["txId"]?.jsonPrimitive?.longOrNull
                            ?.let { transactionDao.getById(it) }
                            ?.let { transactionDao.update(it.copy(status = SyncState.PUSHED)) }
                    }
                }
                is TransientError -> {
                    // A transient failure is stored as FAILED with its message. The flag turns the
                    // run's result into Retry unless a fatal failure also happened.
                    pendingOpDao.updateStatus(op.id, PendingOpStatus.FAILED, op.attempts + 1, result.message, System.currentTimeMillis())
                    hadTransient = true
                }
                is FatalError -> {
                    pendingOpDao.updateStatus(op.id, PendingOpStatus.FAILED, op.attempts + 1, result.message, System.currentTimeMillis())
                    hadFatal = true
                }
                is SessionExpiredError -> {
                    // A session error ends the run at once. Later ops keep their status, completed
                    // ops are not purged and last_sync_at is not updated; only the message is kept
                    // as the last sync error.
                    pendingOpDao.updateStatus(op.id, PendingOpStatus.FAILED, op.attempts + 1, result.message, System.currentTimeMillis())
                    prefs.sharedPreferences.edit().putString("last_sync_err", result.message).apply()
                    return SyncResult.Failed
                }
            }
        }

        // Completed ops are purged only after the whole list has been worked through.
        pendingOpDao.purgeCompleted()
        prefs.sharedPreferences.edit().putLong("last_sync_at", System.currentTimeMillis()).apply()
        // Fatal outranks transient, so a run with both returns Failed. Either way last_sync_err
        // keeps its old value, because only a fully successful run reaches the clearing write
        // below.
        when {
            hadFatal -> return SyncResult.Failed
            hadTransient -> return SyncResult.Retry
        }
        prefs.sharedPreferences.edit().putString("last_sync_err", null).apply()
        return SyncResult.Ok
    }

    /**
     * Fetches fee configs from the server and upserts them locally.
     * Configs with an unknown type are skipped.
     */
    suspend fun fetchFeeConfigs(): List<FeeConfigEntity> {
        if (prefs.getEndpointUrl().isBlank()) return emptyList()

        val result = graphQlClient.getFeeConfigs(true)
        // Any non-success result gives the same empty list as a server with no configs, so callers
        // cannot tell the two apart.
        if (result !is FeedbackSuccess) return emptyList()

        val now = System.currentTimeMillis()
        // Configs whose type OperationType.parse rejects are dropped, so the result can be shorter
        // than the server list.
        val configs: List<FeeConfigEntity> = result.items.mapNotNull { wire: FeeConfigWire ->
            val type = OperationType.parse(wire.type) ?: return@mapNotNull null
            // Every row is built with id 0 and with the single timestamp taken before mapping.
            FeeConfigEntity(
                id = 0L,
                operatorId = wire.operatorId,
                type = type,
                tierMinMga = wire.tierMinMga,
                tierMaxMga = wire.tierMaxMga,
                feeFlatMga = wire.feeFlatMga,
                feePercentBps = wire.feePercentBps,
                commissionFlatMga = wire.commissionFlatMga,
                commissionPercentBps = wire.commissionPercentBps,
                updatedAt = now
            )
        }

        // An empty list skips the write, so rows already stored stay in place.
        if (configs.isNotEmpty()) {
            feeConfigDao.upsertAll(configs)
        }
        return configs
    }

    /**
     * Fetches forfaits from the server and upserts them locally.
     */
    suspend fun fetchForfaits(): List<ForfaitEntity> {
        if (prefs.getEndpointUrl().isBlank()) return emptyList()

        val result = graphQlClient.getForfaits(true)
        if (result !is FeedbackSuccess) return emptyList()

        val now = System.currentTimeMillis()
        val entities: MutableList<ForfaitEntity> = mutableListOf()
        for (wire in result.items) {
            // Unlike fee configs, forfaits keep the server's id, and groupName is always null
            // here.
            entities += ForfaitEntity(
                id = wire.id,
                operatorId = wire.operatorId,
                label = wire.label,
                priceMga = wire.priceMga,
                ussdValue = wire.ussdValue,
                active = wire.active,
                updatedAt = now,
                groupName = null
            )
        }

        // As with fee configs, an empty or failed fetch writes nothing and removes nothing.
        if (entities.isNotEmpty()) {
            operatorDao.upsertForfaits(entities)
        }
        return entities
    }

    /**
     * Fetches the operator catalog from the server and imports it as an operator pack.
     */
    suspend fun syncOperators(): SyncResult {
        if (prefs.getEndpointUrl().isBlank()) return SyncResult.Ok

        val opCatalog = graphQlClient.getOperatorsCatalog()
        // The catalogue result maps onto SyncResult: transient becomes Retry, and fatal or session
        // expiry becomes Failed. Nothing is imported in those cases.
        val wires: List<OperatorWire> = when (opCatalog) {
            is FeedbackSuccess -> opCatalog.items
            is TransientError -> return SyncResult.Retry
            is FatalError, is SessionExpiredError -> return SyncResult.Failed
        }

        val entries: MutableList<OperatorPackEntry> = mutableListOf()
        for (w in wires) {
            entries.add(
                OperatorPackEntry(
                    operatorId = w.operatorId,
                    name = w.name,
                    senderFragments = w.senderFragments,
                    windowMinutes = w.windowMinutes,
                    ussdPrefix = w.ussdPrefix,
                    balanceUssd = w.balanceUssd,
                    balancePattern = w.balancePattern,
                    ussdTemplates = w.ussdTemplates,
                    patterns = w.patterns,
                    patternsBonus = w.patternsBonus
                )
            )
        }
        // Only operators are passed in, and pack_version in preferences is left alone, so a server
        // sync does not change the asset version check in importOperatorPack.
        val pack = OperatorPack(operators = entries)
        withContext(Dispatchers.IO) { packLoader.importPack(pack) }
        // tryEmit never suspends. With one extra buffer slot, a second signal that arrives while a
        // collector still has one pending is dropped.
        operatorsUpdated.tryEmit(Unit)
        return SyncResult.Ok
    }

    /**
     * Imports the bundled operators_pack.json when it is newer than the stored
     * version or when no operators exist yet. Any failure yields false.
     */
    suspend fun importOperatorPack(context: Context): Boolean {
        return try {
            val packText = context.assets.open("operators_pack.json").bufferedReader().use { it.readText() }
            val pack = json.decodeFromString(OperatorPack.serializer(), packText)

            // A fresh install reads 0. If the stored value is 3, an asset pack at version 3 is
            // skipped while operators exist, version 4 is imported, and an empty operator table
            // forces an import even at version 3.
            val storedVersion = prefs.sharedPreferences.getInt("pack_version", 0)
            if (pack.version <= storedVersion && operatorDao.getAllOperators().isNotEmpty()) {
                return false
            }

            withContext(Dispatchers.IO) { packLoader.importPack(pack) }
            // The version is saved only after importPack returns, so a failed import is tried
            // again on the next call.
            prefs.sharedPreferences.edit().putInt("pack_version", pack.version).apply()
            true
        } catch (e: Throwable) {
            // The catch covers a missing asset, JSON that does not decode and errors from the
            // importer, and each of them gives the same false as a skipped import.
            false
        }
    }
}

/** Sends one queued op to the server: the body is [CoroutineBlock] kind 4. */
private suspend fun runPendingOp(op: PendingOpEntity, client: RenlavioGraphQlClient): FeedbackResult<*> =
    CoroutineBlock(op, client, 4).invoke(null) as FeedbackResult<*>
