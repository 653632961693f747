/*
 * Pairs a section title with its ordered steps for the help guide.
 */
package help

data class HelpSection(val title: String, val steps: List<String>)
