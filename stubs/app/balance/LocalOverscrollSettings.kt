// Stand-in (renamed library API): foundation's LocalOverscrollConfiguration under the name BalanceComposables.scrollableContainer reads.
package app.balance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration

@OptIn(ExperimentalFoundationApi::class)
internal val LocalOverscrollSettings = LocalOverscrollConfiguration
