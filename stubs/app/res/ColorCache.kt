// Stand-in (renamed library API): androidx.core ResourcesCompat's colour-state-list cache (private statics) under an R8 name.
package app.res

import android.util.SparseArray
import android.util.TypedValue
import java.util.WeakHashMap

/** The cache of inflated colour-state lists per resources and theme, its lock and a per-thread TypedValue. */
object ColorCache {
    @JvmField val cacheLock = Any()
    @JvmField val colorStateCaches = WeakHashMap<ColorCacheKey, SparseArray<ColorCacheEntry>>()
    @JvmField val typedValueCache = ThreadLocal<TypedValue>()
}
