/*
 * Exposes the chevron icon through NetworkComposeUtils' cached slot, so reads and writes here and
 * there share one value.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.NetworkComposeUtils

/** Icons built once and kept: the settings rows' chevron is NetworkComposeUtils' first cached icon. */
object IconCache {
    var chevronRight: ImageVector?
        get() = NetworkComposeUtils.cachedIconOne
        set(value) {
            NetworkComposeUtils.cachedIconOne = value
        }
}
