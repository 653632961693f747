// Stand-in (renamed library internal): the key-command lambda of foundation's TextFieldKeyInput under its R8 name; the command bodies are not copied (the app never runs them).
package app.flow

import kotlin.jvm.internal.Ref

class e1_2(@JvmField val command: Int, @JvmField val input: f1_2, @JvmField val consumed: Ref.BooleanRef) : (k0.e0_2) -> Unit {
    /**
     * An empty body, so no key command runs.
     */
    override fun invoke(selection: k0.e0_2) {}
}
