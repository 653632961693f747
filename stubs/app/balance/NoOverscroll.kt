// Stand-in (renamed library internal foundation NoOpOverscrollEffect, named by BalanceComposables.scrollableContainer): an overscroll effect that does nothing.
package app.balance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalFoundationApi::class)
internal object NoOverscroll : OverscrollEffect {
    override fun applyToScroll(delta: Offset, source: NestedScrollSource, performScroll: (Offset) -> Offset): Offset = performScroll(delta)
    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) { performFling(velocity) }
    override val isInProgress: Boolean get() = false
    override val effectModifier: Modifier get() = Modifier
}
