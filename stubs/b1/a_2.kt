// Stand-in (renamed library API): runtime ComposableLambdaImpl under its R8 name, wrapping the composer for project code.
package b1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import t0.o_2
import y.p0_2

/**
 * Stand-in for ComposableLambdaImpl, built by project code as `new a_2(key, block, tracked)`.
 * It IS a real ComposableLambda (delegation to composableLambdaInstance), so the runtime can call it and it gets a real
 * restart group / recompose scope; the block is reached through an adapter (one per arity), which wraps the runtime's Composer into t0.o_2
 * (and a RowScope into y.p0_2) before calling project code that casts to those types.
 */
class a_2 internal constructor(
    private val real: ComposableLambda,
    @JvmField var block: Any,
) : ComposableLambda by real {
    /**
     * Gives the library an adapter from adapterFor instead of block itself, so the runtime never
     * calls block directly.
     */
    constructor(key: Int, block: Any, tracked: Boolean) :
        this(composableLambdaInstance(key, tracked, adapterFor(block)), block)

    override fun toString(): String = "a_2(${block.javaClass.name})"
}

/**
 * Receives real Composer/scope objects from ComposableLambdaImpl and hands wrapped ones to the project block.
 * One class PER ARITY: ComposableLambdaImpl casts its block with Kotlin's function-type cast
 * (TypeIntrinsics.beforeCheckcastToFunctionOfArity), which only accepts an object whose FIRST FunctionN is that arity.
 */
@Suppress("UNCHECKED_CAST")
internal fun adapterFor(block: Any): Any = when (block) {
    is kotlin.jvm.internal.FunctionBase<*> -> when (block.arity) { 3 -> Adapter3(block); 4 -> Adapter4(block); else -> Adapter2(block) }
    is Function2<*, *, *> -> Adapter2(block)
    is Function3<*, *, *, *> -> Adapter3(block)
    is Function4<*, *, *, *, *> -> Adapter4(block)
    else -> error("b1.a_2: unsupported block ${block.javaClass}")
}

@Suppress("UNCHECKED_CAST")
internal class Adapter2(private val block: Any) : Function2<Composer, Int, Any?> {
    /**
     * The library lambda passes its Composer straight to its block, but these adapters pass
     * o_2.wrap of it, and p0_2.wrap of any first argument.
     */
    override fun invoke(c: Composer, changed: Int): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(o_2.wrap(c), changed)
}

@Suppress("UNCHECKED_CAST")
internal class Adapter3(private val block: Any) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p0_2.wrap(p1), o_2.wrap(c), changed)
}

@Suppress("UNCHECKED_CAST")
internal class Adapter4(private val block: Any) : Function4<Any?, Any?, Composer, Int, Any?> {
    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p0_2.wrap(p1), p2, o_2.wrap(c), changed)
}
