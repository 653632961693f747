// Stand-in: Kotlin's number parsing (kotlin.text.StringsKt__StringNumberConversionsKt) under its renamed name h8.s_2; hands on to the real one.
package h8

object s_2 {
    /** j0(s) = s.toIntOrNull() */
    @JvmStatic fun j0(text: String): Int? = text.toIntOrNull()
}
