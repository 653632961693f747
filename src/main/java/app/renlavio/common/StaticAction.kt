/*
 * A no-argument action whose body is empty for every kind.
 */
package app.renlavio.common

/** The start chain's fixed actions by kind; kind 3, the mandatory update's dismiss, does nothing (that update cannot be put off). */
class StaticAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
