package ussd.purchase

import android.content.Context
import androidx.core.content.ContextCompat
import app.operators.OperatorMapper
import model.OperationType as MutableOperationType
import app.sms.UssdFailure
import app.sms.UssdPending
import app.sms.UssdPermissionMissing
import app.sms.UssdSimulated
import app.sms.UssdSyncHandler
import app.sms.UssdUnknownOperator
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import kotlinx.coroutines.CoroutineScope
import work.UssdTemplates

/**
 * Records a pending offer purchase and dials the USSD code when the SIM is ready.
 */
internal fun purchaseOfferBlock(
    handler: UssdSyncHandler,
    context: Context,
    operatorId: String,
    ussdCode: String,
    msisdn: String,
    simSlot: Int?
): suspend CoroutineScope.() -> Any = purchase@{
    // A nonzero result returns before any pending row is written, so nothing is recorded or
    // dialed.
    if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != 0) {
        return@purchase UssdPermissionMissing
    }
    val entity = handler.operatorDao.getById(operatorId) ?: return@purchase UssdUnknownOperator
    val model = OperatorMapper.toModel(entity, handler.json)

    // Any candidate returned here aborts the purchase before the pending row is inserted.
    val noneCandidates = UssdTemplates.parse("Code personnalis\u00e9", ussdCode)
    if (noneCandidates.isNotEmpty()) {
        return@purchase UssdFailure(noneCandidates)
    }

    val since = System.currentTimeMillis()
    // The deadline is priority minutes after the start, e.g. priority 3 and since 1,000,000 give
    // 1,180,000.
    val tout = model.priority * 60_000L + since

    val pendingId = handler.ussdPendingDao.insert(
        UssdPendingEntity(
            0, model.code,
            MutableOperationType.ACHAT_OFFRE,
            msisdn,
            null,
            null,
            ussdCode,
            simSlot,
            since,
            tout
        )
    )

    // The pending row already exists, so the simulated result still carries its id, but no code is
    // dialed.
    if (!handler.isSimReady(context)) {
        UssdSimulated(ussdCode, pendingId)
    } else {
        handler.dialUssd(context, ussdCode, simSlot)
        UssdPending(ussdCode, pendingId)
    }
}
