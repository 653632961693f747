/*
 * Serves a GraphQL query from an in-memory response cache when caching is on, and otherwise sends
 * it over the network. A cached raw body is decoded with the same envelope serializer as a live
 * response, and only non-null data counts as a hit. When there is no entry, the entry has expired,
 * decoding fails or data is null, the query is sent as a network POST on the IO dispatcher. That
 * request gets an action built from the same cache flag, client, query and variables as its
 * response callback.
 */
package com.cysarel.renlavio.data.remote

import app.cache.CacheStoreAction
import app.cache.CacheEntry
import app.cache.FeedbackResult
import app.cache.FeedbackSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

/** Requête GraphQL avec cache-hit en mémoire. */
internal class CachedGraphQlQuery(
    private val useCache: Boolean,
    private val client: RenlavioGraphQlClient,
    private val query: String,
    private val variables: JsonObject,
    private val serializer: KSerializer<Any?>
) {
    suspend fun execute(): FeedbackResult<Any?> {
        if (useCache) {
            // The key is the query plus the variables' JSON text, so calls with different
            // variables never share an entry.
            val key = "$query|${variables}"
            val entries = client.responseCache.entries
            val entry: CacheEntry? = entries[key]
            var cached: String? = null
            if (entry != null) {
                // Expired entries are evicted on read
                if (entry.expiresAt < System.currentTimeMillis()) {
                    entries.remove(key)
                } else {
                    // Used only while not yet past expiresAt, so an entry expiring in the current
                    // millisecond is still served.
                    cached = entry.value
                }
            }
            cached?.let { raw ->
                try {
                    val env = client.json.decodeFromString(
                        Envelope.serializer(serializer),
                        raw
                    )
                    // An envelope whose data is null, such as one holding only errors, is not
                    // returned, so control falls through to the network.
                    env.data?.let { return FeedbackSuccess(it) }
                } catch (_: Throwable) {
                    // ignore cache parse error
                }
            }
        }
        // The blocking HTTP call runs off the caller's thread, and every call takes this path when
        // useCache is false.
        return withContext(Dispatchers.IO) {
            GraphQlPostRequest(
                client,
                true,
                query,
                variables,
                CacheStoreAction(useCache, client, query, variables),
                serializer
            ).execute()
        }
    }
}
