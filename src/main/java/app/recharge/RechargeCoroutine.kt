/*
 * Buys a saved forfait by USSD. It fills the forfait's code template with its price, dials the
 * code through the dashboard's dial use case as an offer purchase, and reports the outcome
 * message.
 */
package app.recharge

import android.content.Context
import app.sms.UssdResult
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import tasks.outcome
import ussd.purchase.purchaseOfferBlock
import work.UssdTemplates

/**
 * Buys [forfait] picked in the operator sheet: its saved code, with its fixed price as the amount, dialled as an
 * offer purchase; the outcome's message goes to [onMessage].
 */
class RechargeCoroutine(
    private val viewModel: DashboardViewModel,
    private val context: Context,
    private val forfait: ForfaitEntity,
    private val onMessage: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A price of zero or below leaves the amount null: a price of 500 fills "500", while 0
        // passes null to fill.
        val amount = if (forfait.priceMga > 0) forfait.priceMga.toString() else null
        val code = UssdTemplates.fill(forfait.ussdValue, null, amount, null, null)
        val result = purchaseOfferBlock(viewModel.dialUseCase, context, forfait.operatorId, code, "", null)(scope)
        // The purchase result is cast to UssdResult before outcome turns it into the message.
        onMessage(outcome(result as UssdResult))
    }
}
