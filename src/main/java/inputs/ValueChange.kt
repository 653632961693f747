/*
 * Used where a field needs a change callback but must keep showing the value it was given.
 */
package inputs

/** The change handler of a read-only field: typed text is ignored. */
class ValueChange(private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {}
}
