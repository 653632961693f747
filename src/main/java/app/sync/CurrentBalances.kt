package app.sync

// ══════════════════════════════════════════════
// Data classes
// ══════════════════════════════════════════════
data class CurrentBalances(
    val cash: Int,
    val mvola: Int,
    val airtel: Int,
    val orange: Int,
    val totalCommission: Int,
    val totalFees: Int,
    val txCount: Int,
    val commissionByOperator: Map<String, Int>,
)
