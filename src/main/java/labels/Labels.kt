/*
 * Maps each channel to its display name. The when is exhaustive, so a new Channel constant will
 * not compile until it gets a label here.
 */
package labels

import model.Channel

object Labels {
    /** The channel's name as the day summary writes it. */
    fun channelLabel(channel: Channel): String = when (channel) {
        Channel.CASH -> "Cash"
        Channel.MVOLA -> "MVola"
        Channel.AIRTEL_MONEY -> "Airtel Money"
        Channel.ORANGE_MONEY -> "Orange Money"
    }
}
