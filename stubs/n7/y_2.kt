// Stand-in: Kotlin's map functions (kotlin.collections.MapsKt) under their renamed name n7.y_2; hands on to the real one.
package n7

object y_2 {
    /** Z(key, map) = map.getValue(key) */
    @JvmStatic fun <K, V> Z(key: K, map: Map<K, V>): V = map.getValue(key)
}
