// Stand-in (renamed library API): runtime Composer (ComposerImpl) under its R8 name, with its renamed members.
package t0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import facade.ComposerDelegate

/**
 * Stand-in for the R8 name of androidx.compose.runtime.Composer (ComposerImpl).
 * Composer is a Kotlin sealed interface, so `class o_2(c: Composer) : Composer by c` is rejected
 * (SEALED_INHERITOR_IN_DIFFERENT_MODULE); the delegation lives in the Java base class facade.ComposerDelegate.
 * This Kotlin subclass adds the renamed members the project calls (Kotlin callers read O and P as properties).
 */
open class o_2(c: Composer) : ComposerDelegate(c) {
    /** x() = skipping */
    fun x(): Boolean = c.skipping
    /** L() = skipToGroupEnd() */
    fun L() = c.skipToGroupEnd()
    /** Q(key) = startReplaceGroup(key) */
    fun Q(key: Int) = c.startReplaceGroup(key)
    /** R(key) = startReplaceableGroup(key) */
    @Suppress("DEPRECATION")
    fun R(key: Int) = c.startReplaceableGroup(key)
    /** p(true) = endNode(), p(false) = endReplaceGroup() */
    fun p(node: Boolean) = if (node) c.endNode() else c.endReplaceGroup()
    /** S(key) = startRestartGroup(key); the callers keep this wrapper. */
    fun S(key: Int): o_2 { c.startRestartGroup(key); return this }
    /** r() = endRestartGroup(); the callers set the restart block in the returned holder's field d. */
    fun r(): h1_2? = c.endRestartGroup()?.let { h1_2.of(it) }
    /** N() = startDefaults(), w() = defaultsInvalid, q() = endDefaults() */
    fun N() = c.startDefaults()
    fun w(): Boolean = c.defaultsInvalid
    fun q() = c.endDefaults()
    /** f(x) = changed(x), h(x) = changedInstance(x) */
    fun f(value: Any?): Boolean = c.changed(value)
    fun h(value: Any?): Boolean = c.changedInstance(value)
    /** G() = rememberedValue(), a0(v) = updateRememberedValue(v) */
    fun G(): Any? = c.rememberedValue()
    fun a0(value: Any?) = c.updateRememberedValue(value)
    /** U() = startReusableNode(), l(factory) = createNode(factory), d0() = useNode() */
    fun U() = c.startReusableNode()
    fun <T> l(factory: Function0<T>) = c.createNode(factory)
    fun d0() = c.useNode()
    /** m() = currentCompositionLocalMap, k(local) = consume(local) */
    fun m(): CompositionLocalMap = c.currentCompositionLocalMap
    @OptIn(InternalComposeApi::class)
    fun <T> k(local: CompositionLocal<T>): T = c.consume(local)
    /** O = inserting */
    val O: Boolean get() = c.inserting
    /** P = compoundKeyHash */
    @OptIn(InternalComposeApi::class)
    val P: Int get() = c.compoundKeyHash

    override fun toString(): String = "o_2($c)"

    companion object {
        /** When false, stand-ins hand the o_2 wrapper itself to real composables (a test flips it). */
        @JvmField var unwrapForRuntime: Boolean = true

        /**
         * The composer last handed to project code. Every project composable shares its composition's one ComposerImpl,
         * so a stand-in whose composer parameter R8 removed (q0.s3_2.j) reads it here.
         */
        @JvmStatic var current: Composer? = null
            private set

        /** Wrap a runtime composer before calling project code that casts to o_2 (idempotent). */
        @JvmStatic fun wrap(c: Composer): o_2 = (c as? o_2 ?: o_2(c)).also { current = it.c }

        /** Unwrap before handing a composer to the real runtime. */
        @JvmStatic fun unwrap(c: Composer): Composer =
            if (unwrapForRuntime) ((c as? ComposerDelegate)?.c ?: c) else c
    }
}
