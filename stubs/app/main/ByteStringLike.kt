// Stand-in (renamed library API): okio ByteString as AppHelpers' pin helpers use it (digest by name is okio-internal).
package app.main

import java.security.MessageDigest

/** Bytes with the two operations the pin helpers call; hands on to okio's ByteString. */
class ByteStringLike(private val real: okio.ByteString) {
    fun digest(algorithm: String): ByteStringLike =
        ByteStringLike(okio.ByteString.of(*MessageDigest.getInstance(algorithm).digest(real.toByteArray())))

    fun base64(): String = real.base64()
}
