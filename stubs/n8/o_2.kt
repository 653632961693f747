// Stand-in (renamed library internal R8-merged flow collector lambdas, named by CoroutineBlock kinds 12, 14): only the members those lines use; the app never runs them.
package n8

import kotlinx.coroutines.flow.FlowCollector

class o_2(first: Any?, second: Any?, third: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
