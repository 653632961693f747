// Stand-in (renamed library internal runtime's produceState collector lambda, named by CoroutineBlock kind 20 and ActionContinuation): only the members those lines use; the app never runs them.
package t0

import kotlinx.coroutines.flow.FlowCollector

class z1_2(scope: e1_2, kind: Int) : FlowCollector<Any?> {
    /**
     * Always throws here, unlike the runtime's collector.
     */
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
