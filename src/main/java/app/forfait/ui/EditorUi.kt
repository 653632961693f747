/*
 * Holds an operator editor's form values as one immutable snapshot; EditorUi() gives an empty form
 * with a 15-minute window.
 */
package app.forfait.ui

data class EditorUi(
    val operatorId: String = "",
    val name: String = "",
    val senderFragmentsCsv: String = "",
    val windowMinutes: Int = 15,
    val ussdPrefix: String = "",
    val ussdTemplates: Map<String, String> = emptyMap(),
    val patterns: Map<String, String> = emptyMap(),
    val patternsBonus: Map<String, String> = emptyMap(),
    val fixtureBody: String = "",
    val saveMessage: String? = null,
)
