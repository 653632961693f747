package app.util

import app.main.AppHelpers

/** "a, b,,c" → [a, b, c]: AppHelpers.splitNonBlank under the name its callers import. */
fun splitNonBlank(s: String?): List<String> = AppHelpers.splitNonBlank(s)

/** [a, " b", ""] → "a,b": AppHelpers.joinNonBlank under the name its callers import. */
fun joinNonBlank(fragments: List<String>): String = AppHelpers.joinNonBlank(fragments)
