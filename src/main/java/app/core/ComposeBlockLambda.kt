/*
 * Renders the item at a global `index` from one of three interval-based owners, and `kind` picks
 * the owner type and the scope object passed on. Each branch first checks the change flags. It
 * then finds the interval that contains `index` and turns `index` into a position local to that
 * interval. Finally it calls that interval's content with the scope, the local position and the
 * composer.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ComposeBlockLambda : Lambda<Any?>, z7.e_2 {
    val kind: Int
    val owner: b0.d0_2
    val index: Int

    constructor(owner: b0.d0_2, index: Int, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
        this.index = index
    }

    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as t0.o_2
                // When the low two bits of the flags equal 2 and `composer.x()` is true, the
                // branch only calls `composer.L()` and renders nothing. The other branches use the
                // same test.
                if (((second as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val intervals = (owner as a0.m_2).b.i
                    val g = index
                    val interval = intervals.e(g)
                    // The local position is the offset from the interval's start. For example,
                    // global index 7 in an interval starting at 5 gives 2.
                    val i = g - interval.a
                    val content = (interval.c as a0.h_2).c
                    // This branch passes 6 as the last argument, while branches 1 and 2 pass 0.
                    content.b(a0.q_2.a, i, composer, 6)
                }
                return m7.y_2.a
            }
            1 -> {
                val composer = first as t0.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val intervals = (owner as c0.t_2).b.y()
                    val g = index
                    val interval = intervals.e(g)
                    val i = g - interval.a
                    val content = (interval.c as c0.n_2).b
                    content.b(c0.x_2.a, i, composer, 0)
                }
                return m7.y_2.a
            }
            else -> {
                val composer = first as t0.o_2
                if (((second as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val provider = owner as z.g_2
                    val intervals = provider.b.h
                    val g = index
                    val interval = intervals.e(g)
                    val i = g - interval.a
                    (interval.c as z.e_2).c.b(provider.c, i, composer, 0)
                }
                return m7.y_2.a
            }
        }
    }
}
