/*
 * Gives each USSD action type the label its button shows.
 */
package app.model

/** A USSD action a code-submit button runs, with the label the button shows. */
interface UssdActionType {
    val label: String
}
