// Stand-in (renamed library API): foundation LazyLayoutItemProvider under an R8 name, its members under their short names.
package app.lazylayout

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** A lazy layout's items: their count, the key at an index and the index of a key (-1 when absent). */
@OptIn(ExperimentalFoundationApi::class)
class ItemProvider(val real: LazyLayoutItemProvider) {
    val size: Int get() = real.itemCount
    fun getKey(index: Int): Any = real.getKey(index)
    fun indexOf(key: Any): Int = real.getIndex(key)
}
