// Stand-in (renamed library API): an R8 outline of Updater.set that R8 placed in androidx.room.
package androidx.room

import androidx.compose.runtime.Composer
import t0.o_2

/**
 * Stand-in for an R8 outline that R8 placed in this package (it is not Room's): s(value, composer, key, setter) stores
 * the value as remembered and applies the setter to the current node, as Updater.set does when the value changed.
 */
object b_2 {
    @JvmStatic
    fun <T, V> s(value: V, composer: Composer, key: V, setter: Function2<T, V, Unit>) {
        // Always stores the key and applies the setter, without comparing against the remembered
        // value; Compose's Updater.set does both only while inserting or when the value changed.
        val c = o_2.unwrap(composer)
        c.updateRememberedValue(key)
        c.apply(value, setter)
    }
}
