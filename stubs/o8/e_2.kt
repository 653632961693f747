// Stand-in (renamed library internal kotlinx.coroutines' ChannelFlow, named by CoroutineBlock kind 8): only the members those lines use; the app never runs them.
package o8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

abstract class e_2 {
    /** g = produceImpl(scope) */
    abstract fun g(scope: CoroutineScope): ReceiveChannel<Any?>
}
