/*
 * Holds one of two one-argument actions, and `kind` decides which one runs. Kind 0 queues prefetch
 * requests for two consecutive item indexes starting at `index`. Kind 1 inserts `elements` into a
 * mutable list at `index`. Each constructor fixes `kind`, so `invoke` casts its argument to the
 * type that constructor expects.
 */
package app.core

import b0.i1_2

import kotlin.jvm.internal.Lambda

class CollectionInsertLambda : Lambda<Any?>, Function1<Any?, Unit> {
    val kind: Int
    val index: Int
    val elements: Any?

    constructor(obj: a0.o0, i: Int) : super(1) {
        kind = 0
        elements = obj
        index = i
    }

    constructor(i: Int, collection: Collection<*>) : super(1) {
        kind = 1
        index = i
        elements = collection
    }

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as b0.o0
                val snapshot = d1.u_2.c()
                val observer = snapshot?.f()
                d1.u_2.f(snapshot, d1.u_2.d(snapshot), observer)
                // Runs for `index` and `index + 1`. For example, `index` 5 queues requests for
                // items 5 and 6, and nothing is queued when `prefetch.c` is null.
                for (i in 0 until 2) {
                    val itemIndex = index + i
                    val constraints = b0.r0_2.a
                    val prefetch = scope.b
                    val node = prefetch.c
                    if (node != null) {
                        val requests = scope.a
                        val executor = prefetch.b
                        requests.add(i1_2(node, itemIndex, constraints, executor))
                    }
                }
                return m7.y_2.a
            }
            else -> {
                val list = value as MutableList<Any?>
                // Returns the Boolean result of `addAll`, not `m7.y_2.a`. `addAll` throws
                // `IndexOutOfBoundsException` when `index` lies outside `0..list.size`.
                return list.addAll(index, elements as Collection<Any?>)
            }
        }
    }
}
