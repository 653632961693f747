// Stand-in (renamed library internal): the collector kotlinx.coroutines' combine runs per flow, sending each value with its flow's index.
package o8

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class m_2(private val channel: Channel<Any?>, private val index: Int) : FlowCollector<Any?> {
    /**
     * No yield after send, unlike combine.
     */
    override suspend fun emit(value: Any?) = channel.send(IndexedValue(index, value))
}
