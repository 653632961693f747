/*
 * Turns an operator's fee tier into the fee, commission and total for one amount.
 */
package app.sms

import com.cysarel.renlavio.data.local.dao.FeeConfigDao
import com.cysarel.renlavio.data.local.entity.FeeConfigEntity
import model.OperationType

/** Fees and commission of an operation from the operator's fee tiers (fee_configs). */
class FeeCalculator(private val feeConfigDao: FeeConfigDao) {
    /** [breakdown] is the tier that applies, null when none does (then every sum is 0 and total the amount). */
    data class Quote(val breakdown: FeeConfigEntity?, val fee: Int, val commission: Int, val total: Int)

    suspend fun quote(operatorId: String, type: OperationType, amount: Int): Quote {
        val tier = feeConfigDao.find(operatorId, type, amount) ?: return Quote(null, 0, 0, amount)
        // The percentages are in basis points: 150 is 1.5 %.
        val fee = tier.feeFlatMga + (amount.toLong() * tier.feePercentBps / 10_000).toInt()
        /**
         * Both sums are computed in Long, so amount times basis points cannot overflow Int, and
         * the division truncates: 999 at 150 points gives 149850 / 10000 = 14.
         */
        val commission = tier.commissionFlatMga + (amount.toLong() * tier.commissionPercentBps / 10_000).toInt()
        /**
         * Only the fee is added to the total, so 10000 with a fee of 250 gives 10250 whatever the
         * commission.
         */
        return Quote(tier, fee, commission, amount + fee)
    }
}
