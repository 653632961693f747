package app.cache

import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import kotlinx.serialization.json.JsonObject

/**
 * Stores a response JSON in the client's [ResponseCache] under
 * `"prefix|params"` with the default TTL, when caching is enabled.
 */
class CacheStoreAction(
    val cacheEnabled: Boolean,
    val remoteSource: RenlavioGraphQlClient,
    val keyPrefix: String,
    val params: JsonObject
) : (String) -> Unit {

    override fun invoke(result: String) {
        // When caching is disabled, nothing is stored.
        if (!cacheEnabled) return
        val cache = remoteSource.responseCache
        // The key is keyPrefix, then "|", then this text, e.g. prefix "q" gives "q|" plus params.
        val paramsText = params.toString()
        val ttl = ResponseCache.defaultTtl
        // Expiry is now plus 86,400,000 ms, and it overwrites any entry with the same key.
        cache.entries[keyPrefix + '|' + paramsText] =
            CacheEntry(result, System.currentTimeMillis() + ttl.inWholeMilliseconds)
    }
}
