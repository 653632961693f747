package app.sync

import model.OperationType
import com.cysarel.renlavio.data.local.entity.DaySessionEntity

/**
 * Computes cash + per-operator balances for any session using starting amounts
 * and the transactions in [openedAt, closedAt ?: now].
 *
 * Per transaction type:
 *   - RETRAIT → cash -= amount, balance_xx += amount
 *   - DEPOT and every sale (TRANSFERT_CLIENT, ACHAT_CREDIT, ACHAT_OFFRE) → cash += amount, balance_xx -= amount
 */
suspend fun computeBalances(
    entity: DaySessionEntity,
    repository: DaySessionRepository,
): CurrentBalances {
    val dao = repository.transactionDao
    val openedAt = entity.openedAt
    // An open session is measured up to the current time, so repeated calls can give different
    // balances.
    val closedAt = entity.closedAt ?: System.currentTimeMillis()

    var cash = entity.startCash
    var mvola = entity.startMvola
    var airtel = entity.startAirtel
    var orange = entity.startOrange

    // Commission is kept per operator; commission, fees and transaction count
    // are also summed over all operators.
    val commissionByOperator = mutableMapOf<String, Int>()
    // These totals accumulate as Long and are narrowed to Int only when building the result.
    var commission = 0L
    var fees      = 0L
    var txCount   = 0

    // Transactions stored under any other operator key are not counted in any balance or total.
    for (op in listOf("mvola", "airtel_money", "orange_money")) {
        for (opType in OperationType.entries) {
            val sum = dao.sumAmount(op, opType.name, openedAt, closedAt)
            // A zero sum would change nothing, so this type is skipped.
            if (sum == 0L) continue
            // Operator float moves opposite to cash. For example, a 10000 deposit gives cash
            // +10000 and that operator -10000.
            val signedAmount = when (opType) {
                OperationType.DEPOT,
                OperationType.TRANSFERT_CLIENT,
                OperationType.ACHAT_CREDIT,
                OperationType.ACHAT_OFFRE   -> -sum
                OperationType.RETRAIT       -> +sum
            }
            when (op) {
                "mvola"        -> mvola  += signedAmount.toInt()
                "airtel_money" -> airtel += signedAmount.toInt()
                "orange_money" -> orange += signedAmount.toInt()
            }
            when (opType) {
                OperationType.RETRAIT -> cash -= sum.toInt()
                else                  -> cash += sum.toInt()
            }
        }
        val opCommission = dao.sumCommission(op, openedAt, closedAt)
        // Operators with no positive commission are left out of the map rather than stored as
        // zero.
        if (opCommission > 0) commissionByOperator[op] = opCommission.toInt()
        commission += opCommission
        fees       += dao.sumFees(op, openedAt, closedAt)
        txCount    += dao.countTransactions(op, openedAt, closedAt)
    }

    return CurrentBalances(
        cash = cash, mvola = mvola, airtel = airtel, orange = orange,
        totalCommission = commission.toInt(), totalFees = fees.toInt(), txCount = txCount,
        commissionByOperator = commissionByOperator,
    )
}
