package app.forfait.ui

/** `kind == 0` : lit l'élément à l'index reçu et renvoie null ;
 * sinon appelle chaque fonction de la liste avec l'argument reçu. */
internal class OperatorListAction(private val items: List<(Any?) -> Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        // An out-of-range index throws IndexOutOfBoundsException. The element is read but never
        // called.
        0 -> run { items[p as Int]; null }
        else -> { for (f in items) f(p); Unit }
    }
}
