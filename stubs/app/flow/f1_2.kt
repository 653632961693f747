// Stand-in (renamed library internal): foundation's TextFieldKeyInput under its R8 name; only the members InputHandler kind 6 uses (the app never runs it).
package app.flow

import android.view.KeyEvent

abstract class f1_2(
    /** a = the field state (d() = its layout), c = the value, d = editable, f = the prepared-selection state. */
    @JvmField val a: TextState,
    @JvmField val c: t2.d0_2,
    @JvmField val d: Boolean,
    @JvmField val f: SelectionState,
    /** g = the offset mapping, h = the undo tracker, i = the dead-key combiner, j = the key mapping, k = onValueChange. */
    @JvmField val g: Any?,
    @JvmField val h: s1_2?,
    @JvmField val i: g0_2,
    @JvmField val j: KeyMapping,
    @JvmField val k: (t2.d0_2) -> Unit,
) {
    /** a(commands) = apply the edit commands. */
    abstract fun a(commands: List<Any?>)

    fun interface TextState { fun d(): Any? }
    class SelectionState { @JvmField var a: Any? = null }
    fun interface KeyMapping { fun a(event: KeyEvent): Int }
}
