/*
 * Checks an operator's USSD template for dialling problems and fills in its placeholders; both
 * tasks share one brace regex, and names are compared without regard to case.
 */
package work

/**
 * An operator's USSD template, e.g. "#111*1*2*{num}*1*{montant}#": digits, '*' and '#', with the
 * placeholders {num}, {montant}, {forfait} and {reference}.
 */
object UssdTemplates {
    /**
     * Captures the text between one pair of braces with no braces inside, so "{num}" yields num.
     */
    private val placeholder = Regex("\\{([^{}]*)\\}")
    private val names = setOf("num", "montant", "forfait", "reference")

    /** The problems of [template] for the field [name]; empty when it can be dialled once filled. */
    fun parse(name: String, template: String): ArrayList<String> {
        val problems = ArrayList<String>()
        val code = template.trim()
        if (code.isEmpty()) {
            problems += "$name : code USSD vide."
            return problems
        }
        // Both checks always run, so "111" collects the start problem and the end problem
        // together.
        if (code[0] != '*' && code[0] != '#') problems += "$name : le code doit commencer par * ou #."
        if (!code.endsWith("#")) problems += "$name : le code doit se terminer par #."
        placeholder.findAll(code).map { it.groupValues[1] }
            .filter { it.lowercase() !in names }
            .forEach { problems += "$name : variable inconnue {$it}." }
        // Placeholders are removed first so their letters are not flagged; toSet reports each bad
        // character once, so "*1a2a#" gives one problem for a.
        code.replace(placeholder, "").filterNot { it.isDigit() || it == '*' || it == '#' }.toSet()
            .forEach { problems += "$name : caract\u00e8re non permis \u00ab $it \u00bb." }
        return problems
    }

    /** [template] with each placeholder replaced by its value; a blank value leaves the placeholder. */
    fun fill(template: String, numero: String?, montant: String?, forfait: String?, reference: String?): String =
        template.trim().replace(placeholder) { m ->
            val value = when (m.groupValues[1].lowercase()) {
                "num" -> numero
                "montant" -> montant
                "forfait" -> forfait
                "reference" -> reference
                else -> null
            }
            // Values are trimmed; a null, blank or unknown-name value keeps the original {…} text,
            // and a montant of " 5000 " turns "#{montant}#" into "#5000#".
            value?.trim()?.takeIf { it.isNotEmpty() } ?: m.value
        }
}
