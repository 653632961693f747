package app.forfait.ui

import com.cysarel.renlavio.data.local.entity.OperatorBalanceAdjustmentEntity

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.flow.Flow

/**
 * id picks which suspend body runs; the other fields are cast to the types that body expects.
 */
class OperatorSuspendLambda(private val id: Int,
    private val number: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val extra: Any?
) {
    /**
     * Builds the id 0 form: amount goes into number, operatorId into argument, note into extra.
     */
    constructor(viewModel: OperatorViewModel, operatorId: String, amount: Int, note: String?) :
        this(0, amount, viewModel, operatorId, note)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> {
                // Record the adjustment first, then reload the operator's details
                val viewModel = receiver as OperatorViewModel
                val operatorId = argument as String
                viewModel
                    .repo
                    .operatorDao
                    .insertAdjustment(OperatorBalanceAdjustmentEntity(amountMga = number, createdAt = System.currentTimeMillis(), operatorId = operatorId, reason = extra as String?))
                viewModel.loadOperator(operatorId)
            }
            1 -> {
                val channel = extra as Channel<Any?>
                val openFlows = argument as AtomicInteger
                // number is this flow's index in the array; openFlows counts flows still
                // collecting.
                try {
                    (receiver as Array<Flow<Any?>>)[number].collect(o8.m_2(channel, number))
                } finally {
                    // The last flow to finish closes the shared channel
                    if (openFlows.decrementAndGet() == 0) {
                        // Only the call that brings the count to zero gets here. The finally block
                        // means a failing flow still counts down.
                        channel.close()
                    }
                }
            }
            else -> {
                // Month index counted from the first year of the range
                val monthIndex = (number - (argument as e8.d_2).f) * 12 + (extra as r0.q_2).b - 1
                (receiver as z.o_2).j(monthIndex)
            }
        }
    }
}
