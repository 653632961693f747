package util

import app.main.AppHelpers

/** True when this SMS sender resembles one of the operator's sender fragments: AppHelpers.containsSimilarName's rule. */
fun String.matchesAnySender(fragments: List<String>): Boolean = AppHelpers.containsSimilarName(this, fragments)
