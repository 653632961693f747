/*
 * Looks up the inbox SMS for every active pending USSD withdrawal, using the handler from the
 * app's component. Pending entries that are not withdrawals, or whose operator is unknown, are
 * skipped.
 */
package app.renlavio.setup

import android.content.Context
import app.operators.OperatorMapper
import com.cysarel.renlavio.RenlavioApp
import kotlinx.coroutines.CoroutineScope
import model.OperationType
import kotlin.coroutines.Continuation

/**
 * The SMS set-up, started once RECEIVE_SMS and READ_SMS are granted (PermissionResultCallback kind 0): the USSD
 * withdrawals still waiting for their SMS are looked up in the inbox, which the app can read from now on.
 */
class SetupCoroutine(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A handler is taken from the provider on each run, and its DAOs and json serve the loop
        // below.
        val handler = (context.applicationContext as RenlavioApp).component.ussdSyncHandlerProvider.get()
        // getActive takes the current time, so which entries count as active depends on when the
        // run starts.
        for (pending in handler.ussdPendingDao.getActive(System.currentTimeMillis())) {
            if (pending.type != OperationType.RETRAIT) continue
            // A missing operator skips only this pending entry, not the rest of the loop.
            val operator = handler.operatorDao.getById(pending.operatorId) ?: continue
            handler.matchInboxSms(context, OperatorMapper.toModel(operator, handler.json), pending)
        }
    }
}
