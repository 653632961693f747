// Stand-in (renamed library API: foundation's BringIntoViewRequester, named by StateMachineSuspendBlock case 1): hands on to the real one, with the members those lines use.
package relocation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

@OptIn(ExperimentalFoundationApi::class)
class ContentHolder(private val real: BringIntoViewRequester) {
    suspend fun reveal(rect: Rect) = real.bringIntoView(rect)
}
