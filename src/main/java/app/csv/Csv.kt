/*
 * Turns values into CSV cells and exposes the journal date format to the export.
 */
package app.csv

/** A CSV cell: empty for null, quoted (inner quotes doubled) when it holds a comma, a quote or a line break. */
fun escape(value: String?): String {
    if (value == null) return ""
    if (value.none { it == ',' || it == '"' || it == '\n' || it == '\r' }) return value
    // Example: a"b becomes "a""b", and a,b becomes "a,b".
    return "\"" + value.replace("\"", "\"\"") + "\""
}

/** The journal's date format (app.export.dateFormat), under the name the CSV export imports. */
val dateFormat get() = app.export.dateFormat
