/*
 * Forwards a composer to one of twelve numbered content calls or a fallback, chosen by `kind`.
 * `holder` and `content` are cast to the types that call needs. `changedBits` is used in one of
 * two ways. Some branches pass it through as the first argument of an `e(...)` call. The others
 * combine it with 1 and feed it through `t0.d_2.V` to build the flags argument. The second
 * argument only has to be a Number in most branches; only kind 1 reads its value.
 */
package app.core

import java.util.Arrays

import kotlin.jvm.internal.Lambda

import q0.f1_2
import q0.k6_2
import q0.n2_2

import s.d1_2

import t0.g1_2

class ComposeContentLambda : Lambda<Any?>, z7.e_2 {
    val kind: Int
    val holder: Any?
    val content: Any?
    val changedBits: Int

    /**
     * In this constructor `i` becomes `changedBits` and `i2` becomes the kind, so the argument
     * order differs from the field order.
     */
    constructor(i: Int, i2: Int, holder: Any?, content: Any?) : super(2) {
        kind = i2
        this.holder = holder
        this.content = content
        changedBits = i
    }

    /**
     * Always builds a kind 1 instance around a `b0.d0_2` holder.
     */
    constructor(i: Int, d0: b0.d0_2, content: Any?) : super(2) {
        kind = 1
        holder = d0
        changedBits = i
        this.content = content
    }

    /**
     * Here `i3` supplies the kind and `i` supplies `changedBits`.
     */
    constructor(d0: b0.d0_2, i: Int, content: Any?, i2: Int, i3: Int) : super(2) {
        kind = i3
        holder = d0
        changedBits = i
        this.content = content
    }

    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                val provider = holder as a0.m_2
                // The flags are always `V(1)` here, whatever `changedBits` holds. `changedBits`
                // instead becomes the first argument of `e`.
                val change = t0.d_2.V(1)
                provider.e(changedBits, content, composer, change)
                return m7.y_2.a
            }
            1 -> {
                val composer = first as t0.o_2
                // Same low-two-bits test as the block lambda: flags ending in binary 10 plus a
                // true `composer.x()` means only `composer.L()` runs.
                if (((second as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val d0 = holder as b0.d0_2
                    val composable = content
                    d0.e(changedBits, composable, composer, 0)
                }
                return m7.y_2.a
            }
            2 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                val block = holder as b1.a_2
                // Kind 2 ORs in 1 after `V`, while kinds 4 to 11 OR 1 into `changedBits` before
                // `V`. For example, `changedBits` 4 gives `V(4) or 1` here but `V(5)` in kind 4.
                val change = t0.d_2.V(changedBits) or 1
                block.c(content, composer, change)
                return m7.y_2.a
            }
            3 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                val provider = holder as c0.t_2
                // Same pattern as kind 0, but for a `c0.t_2` provider.
                val change = t0.d_2.V(1)
                provider.e(changedBits, content, composer, change)
                return m7.y_2.a
            }
            4 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                // Kinds 4 to 8 call a static function with `holder` and `content` cast to that
                // function's parameter types. If the cast does not match the constructor used, it
                // throws.
                w1.c_2.i(
                    holder as f1.q_2,
                    content as b1.a_2,
                    composer,
                    t0.d_2.V(changedBits or 1)
                )
                return m7.y_2.a
            }
            5 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                g0.q0_2.b(
                    holder as k0.h0_2,
                    content as b1.a_2,
                    composer,
                    t0.d_2.V(changedBits or 1)
                )
                return m7.y_2.a
            }
            6 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                b8.a_2.g(
                    holder as c1.c_2,
                    content as b1.a_2,
                    composer,
                    t0.d_2.V(changedBits or 1)
                )
                return m7.y_2.a
            }
            7 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                n2_2.i(
                    holder as f1_2,
                    content as r0.o_2,
                    composer,
                    t0.d_2.V(changedBits or 1)
                )
                return m7.y_2.a
            }
            8 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                k6_2.a(
                    holder as n2.i0_2,
                    content as b1.a_2,
                    composer,
                    t0.d_2.V(changedBits or 1)
                )
                return m7.y_2.a
            }
            9 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                val block = holder as d1_2
                val change = t0.d_2.V(changedBits or 1)
                block.a(content, composer, change)
                return m7.y_2.a
            }
            10 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                // `Arrays.copyOf` hands the callee a new array of the same length, so the callee
                // cannot write into `holder`'s array.
                val values = holder as Array<g1_2>
                t0.d_2.b(
                    Arrays.copyOf(
                        values,
                        values.size
                    ),
                    content as z7.e_2,
                    composer,
                    t0.d_2.V(changedBits or 1)
                )
                return m7.y_2.a
            }
            11 -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                t0.d_2.a(
                    holder as g1_2,
                    content as z7.e_2,
                    composer,
                    t0.d_2.V(changedBits or 1)
                )
                return m7.y_2.a
            }
            else -> {
                val composer = first as t0.o_2
                (second as Number).toInt()
                // The fallback covers every kind above 11 as well as negative kinds, and treats
                // `holder` as a `z.g_2` provider.
                val provider = holder as z.g_2
                val change = t0.d_2.V(1)
                provider.e(changedBits, content, composer, change)
                return m7.y_2.a
            }
        }
    }
}
