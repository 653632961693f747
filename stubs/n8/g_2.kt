// Stand-in (renamed library API: kotlinx.coroutines' Flow, named by CoroutineBlock kinds 7, 10, 12, 14, 20): hands on to the real one, with the members those lines use.
package n8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface g_2 : Flow<Any?> {
    /** b = collect */
    suspend fun b(collector: FlowCollector<Any?>) = collect(collector)

    companion object {
        @JvmStatic fun of(flow: Flow<Any?>): g_2 = object : g_2, Flow<Any?> by flow {}
    }
}
