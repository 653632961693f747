/*
 * Holds the value types of the analytics report: the preset periods, a custom range in
 * milliseconds, and the per-operator, per-type and per-day totals the report's sections draw. All
 * amounts are Long.
 */
package analytics

import model.OperationType

/** The report periods offered as chips: the last [days] calendar days up to now. */
enum class AnalyticsPreset(val label: String, val days: Int) {
    WEEK("7 jours", 7),
    MONTH("30 jours", 30),
    QUARTER("90 jours", 90),
}

/** A custom report range, both ends in epoch milliseconds. */
data class DateRange(val start: Long, val end: Long)

/** The volume of one operator over the report range. */
data class OperatorAmount(val operatorId: String, val operator: String, val amount: Long)

/** The volume of one operation type over the report range. */
data class TypeAmount(val type: OperationType, val amount: Long)

/** The volume of one local day, labelled dd/MM. */
data class DailyTotal(val label: String, val amountMillime: Long)
