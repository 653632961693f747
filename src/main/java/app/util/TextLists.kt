package app.util

/**
 * "a, b,,c" → [a, b, c]: the comma-separated fragments, trimmed, empties dropped; null or blank gives
 * none. The same rule as AppHelpers.splitNonBlank, which stays out of the build with its file.
 */
fun splitNonBlank(s: String?): List<String> =
    s?.takeIf { it.isNotBlank() }?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

/** [a, " b", ""] → "a,b": the fragments trimmed and joined with commas, blanks dropped (read back by [splitNonBlank]). */
fun joinNonBlank(fragments: List<String>): String = fragments.map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")
