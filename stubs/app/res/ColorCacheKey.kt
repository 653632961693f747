// Stand-in (renamed library API): androidx.core ResourcesCompat's colour-state-list cache key (private) under an R8 name.
package app.res

import android.content.res.Resources

/** Cache key: the resources and theme a list was resolved against. */
data class ColorCacheKey(val resources: Resources, val theme: Resources.Theme?)
