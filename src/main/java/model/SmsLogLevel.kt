/*
 * Orders the journal levels from least to most severe, so inserting a level shifts the badge
 * colours.
 */
package model

/** The level of an SMS journal row; the journal badge colours it by ordinal (info, ok, warning, error). */
enum class SmsLogLevel {
    INFO,
    OK,
    WARN,
    ERROR,
}
