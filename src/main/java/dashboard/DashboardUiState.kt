/*
 * Immutable snapshot of the dashboard's figures: per-operator balances, totals, commission by
 * operator, transaction count, and sync and error text; session may be null.
 */
package dashboard

import com.cysarel.renlavio.data.local.entity.DaySessionEntity

data class DashboardUiState(
    val session: DaySessionEntity?,
    val activeOperators: List<String>,
    val cash: Int,
    val mvola: Int,
    val airtel: Int,
    val orange: Int,
    val mobileMoneyTotal: Int,
    val global: Int,
    val commission: Int,
    val commissionByOperator: Map<String, Int>,
    val txCount: Int,
    val lastSync: String?,
    val lastError: String?
)
