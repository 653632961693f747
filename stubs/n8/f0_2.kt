// Stand-in: kotlinx.coroutines' StateFlow and channel-flow functions (StateFlowKt, FlowKt) under their renamed name n8.f0_2; each call hands on to the real one.
package n8

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

object f0_2 {
    /** MutableStateFlow(value) */
    @JvmStatic fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** emitAll(channel): a consumed channel is cancelled when the collector stops (FlowKt's emitAllImpl) */
    @JvmStatic suspend fun <T> g(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) =
        if (consume) collector.emitAll(channel) else collector.emitAll(channel.receiveAsFlow())
}
