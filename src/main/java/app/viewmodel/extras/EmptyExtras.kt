package app.viewmodel.extras

/**
 * Default [Extras] implementation.
 *
 * Always work without exceptions and returns `null` from [get].
 */
internal object EmptyExtras: Extras(){
    /**
     * Ignores the key, so every lookup yields null whatever T is.
     */
    override fun <T : Any?> get(key: ExtrasKey<T>): T? = null
}
