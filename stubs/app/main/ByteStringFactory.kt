// Stand-in (renamed library API): okio ByteString.Companion.of under an R8 name.
package app.main

object ByteStringFactory {
    fun of(bytes: ByteArray): ByteStringLike = ByteStringLike(okio.ByteString.of(*bytes))
}
