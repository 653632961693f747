// Stand-in (renamed library API: ui geometry's Offset (a packed pair of floats), named by CoroutineBlock kind 27 and others): hands on to the real one, with the members those lines use.
package l1

class c_2(val packedValue: Long) {
    companion object {
        /** d = x of a packed offset */
        @JvmStatic fun d(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        /** e = y of a packed offset */
        @JvmStatic fun e(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
