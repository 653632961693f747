/*
 * Kind 0 sends DragCancelled to the owner's channel when present; other kinds return the negation
 * of shouldStartImmediately.
 */
package nestedscroll

class ScrollLambda(private val owner: DelegatingNode, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                owner.eventChannel?.trySend(DragCancelled)
                Unit
            }
            else -> !owner.shouldStartImmediately()
        }
    }
}
