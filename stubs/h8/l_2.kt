// Stand-in: Kotlin's text functions (kotlin.text.StringsKt) under their renamed name h8.l_2; each call hands on to the real one.
package h8

object l_2 {
    /** CharSequence.isBlank() */
    @JvmStatic fun w0(text: CharSequence): Boolean = text.isBlank()

    /** K0(n, s) = s.take(n) */
    @JvmStatic fun K0(n: Int, text: String): String = text.take(n)
}
