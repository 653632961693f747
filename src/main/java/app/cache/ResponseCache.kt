package app.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** In-memory store of response JSON entries with an expiry time, keyed by `"prefix|params"`. */
class ResponseCache {

    companion object {
        /** Default time to live of a cached entry: 24 hours. */
        val defaultTtl: Duration = 24.toDuration(DurationUnit.HOURS)
    }

    /**
     * A concurrent map lets stores from several threads skip locking; the same key replaces its
     * earlier entry.
     */
    val entries = ConcurrentHashMap<String, CacheEntry>()

}
