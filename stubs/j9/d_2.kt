// Stand-in (renamed library API): kotlinx.coroutines' ChannelsKt under its R8 name, w(channel) = channel.close().
package j9

object d_2 {
    @JvmStatic fun w(channel: m8.e_2) = channel.close()
}
