/*
 * Holds the dial dialog's button content: a CloseLabel passed once to a_2 with a fixed integer.
 */
package app.dial

import app.startup.CloseLabel
import b1.a_2

/** The dial dialog's button label; its text is not in the sources, so the button gets a plain word. */
object DialLambdas {
    @JvmField val buttonContent = a_2(-1590430002, CloseLabel(), false)
}
