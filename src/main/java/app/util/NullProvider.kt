package app.util

/** Function that always returns null, shared through [instance]. */
class NullProvider : () -> Any? {

    companion object {
        /**
         * One stateless shared instance serves every caller.
         */
        val instance: NullProvider = NullProvider()
    }

    override fun invoke(): Any? = null
}
