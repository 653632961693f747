// Stand-in: an R8 string-concatenation outline under the renamed name r.j0_2: f(n, prefix, suffix) = prefix + n + suffix.
package r

object j0_2 {
    @JvmStatic fun f(n: Int, prefix: String, suffix: String): String = prefix + n + suffix
}
