/*
 * Starts with every entry of initialExtras and looks values up by key, returning null when absent.
 */
package app.viewmodel.extras

/**
 * A builder class for [Extras].
 */
class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras(){
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as? T
    }

}
