package analytics

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Détecte les appuis sur le graphique.
suspend fun PointerInputScope.detectChartTap(spacing: Float, count: Int, content: (Int) -> Unit) =
    detectTapGestures(onTap = ChartTapHandler(this, spacing, count, content))
