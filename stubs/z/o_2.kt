// Stand-in (renamed library API): foundation LazyListState under its R8 name, j(index) = scrollToItem(index).
package z

import androidx.compose.foundation.lazy.LazyListState

class o_2(@JvmField val state: LazyListState) {
    suspend fun j(index: Int) = state.scrollToItem(index)
}
