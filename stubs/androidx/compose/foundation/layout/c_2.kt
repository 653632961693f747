// Stand-in (renamed library API): foundation-layout SizeKt under its R8 name, b = Modifier.fillMaxSize().
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Stand-in for the R8 name of foundation-layout SizeKt: b = FillWholeMaxSize, i.e. Modifier.fillMaxSize(). */
object c_2 {
    @JvmField val b: Modifier = Modifier.fillMaxSize()
}
