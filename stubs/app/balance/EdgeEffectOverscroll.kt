// Stand-in (renamed library internal foundation AndroidEdgeEffectOverscrollEffect, named by BalanceComposables.scrollableContainer): only the members those lines use; the app never runs them.
package app.balance

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalFoundationApi::class)
internal class EdgeEffectOverscroll(context: Context, settings: OverscrollConfiguration) : OverscrollEffect {
    /**
     * Every member always throws UnsupportedOperationException; the library's effect draws Android
     * edge effects.
     */
    override fun applyToScroll(delta: Offset, source: NestedScrollSource, performScroll: (Offset) -> Offset): Offset = notRun()
    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity): Unit = notRun()
    override val isInProgress: Boolean get() = notRun()
    override val effectModifier: Modifier get() = notRun()
    private fun notRun(): Nothing = throw UnsupportedOperationException("library internal: not run by the app")
}
