package analytics

/**
 * customRange may be null. DateRangeAction then records a picked start without applying a range.
 */
data class AnalyticsUiState(
    val preset: AnalyticsPreset,
    val customRange: DateRange?,
    val byOperator: List<OperatorBreakdown>,
    val byType: List<TypeBreakdown>,
    val byDay: List<DayBreakdown>,
    val cashflow: List<CashflowDayRow>,
    val totalVolume: Long
)
