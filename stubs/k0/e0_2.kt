// Stand-in (renamed library internal): foundation's TextFieldPreparedSelection under its R8 name: f = the selection, g = the text.
package k0

class e0_2(value: t2.d0_2, @JvmField val offsetMapping: Any?, @JvmField val layout: Any?, @JvmField val state: Any?) {
    @JvmField var f: Long = value.b
    @JvmField var g: Any? = value.a
}
