/*
 * Pairs a cached string value with its expiry time in milliseconds.
 */
package app.cache

data class CacheEntry(val value: String, val expiresAt: Long) {
    override fun toString(): String = "Entry(value=$value, expiresAt=$expiresAt)"
}
