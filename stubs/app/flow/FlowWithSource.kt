// Stand-in (renamed library API): an unidentified flow wrapper under an R8 name: a flow of the source's items.
package app.flow

import app.tasks.ArrayFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/** A flow emitting the source's items in order, with the mode it was wrapped with. */
class FlowWithSource(val source: ArrayFlowSource, val mode: Int) : Flow<Any?> by source.items.asFlow() {
    companion object {
        fun wrap(source: ArrayFlowSource, mode: Int): FlowWithSource = FlowWithSource(source, mode)
    }
}
