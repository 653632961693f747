// Stand-in (renamed library API): androidx.core ResourcesCompat's colour-state-list cache entry (private) under an R8 name.
package app.res

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources

/** A cached list with the configuration and theme hash (0 without a theme) it was made under. */
class ColorCacheEntry(val value: ColorStateList, configuration: Configuration, theme: Resources.Theme?) {
    val configuration: Configuration = Configuration(configuration)
    val themeHash: Int = theme?.hashCode() ?: 0
}
