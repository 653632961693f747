/*
 * Snapshot of the analytics screen: selected preset, optional custom range, series by operator, by
 * type and by day, cashflow rows and total volume.
 */
package analytics

data class AnalyticsUiState(
    val preset: AnalyticsPreset,
    val customRange: DateRange?,
    val byOperator: List<OperatorAmount>,
    val byType: List<TypeAmount>,
    val byDay: List<DailyTotal>,
    val cashflow: List<CashflowDayRow>,
    val totalVolume: Long
)
