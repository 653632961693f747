// Stand-in (renamed library API): R8 merged okhttp3 StatusLine (internal) with foundation's click counter (internal).
package app.lazylayout

import androidx.compose.ui.platform.ViewConfiguration
import app.sync.SyncOperatorsState

/**
 * Two classes R8 merged: an HTTP status line (protocol, code, message) and the multi-click counter of text selection
 * (view configuration, the previous press and the click count).
 */
class StatusLine(val protocol: okhttp3.Protocol?, val code: Int, val message: String, @Suppress("UNUSED_PARAMETER") flags: Int) {
    constructor(viewConfiguration: ViewConfiguration) : this(null, 0, "", 0) {
        this.viewConfiguration = viewConfiguration
    }

    lateinit var viewConfiguration: ViewConfiguration
    var previousDown: SyncOperatorsState.Item? = null
    var clickCount: Int = 0

    override fun toString(): String = if (code == 0) "" else "$protocol $code $message"
}
