// Stand-in (renamed library API): ui-text TextFieldValue under its R8 name: a = the text, b = the packed selection; a(value, text, selection, $default) = copy.
package t2

/**
 * Unlike TextFieldValue, selection b is never clamped.
 */
class d0_2(@JvmField val a: Any?, @JvmField val b: Long) {
    companion object {
        @JvmStatic fun a(value: d0_2, text: Any?, selection: Long, default: Int): d0_2 =
            d0_2(if (default and 1 != 0) value.a else text, if (default and 2 != 0) value.b else selection)
    }
}
