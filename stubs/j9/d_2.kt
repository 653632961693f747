// Stand-in (renamed library API): kotlinx.coroutines' ChannelsKt under its R8 name, w(channel) = channel.close().
package j9

import kotlinx.coroutines.channels.Channel

object d_2 {
    @JvmStatic fun w(channel: Channel<Any?>) = channel.close()
}
