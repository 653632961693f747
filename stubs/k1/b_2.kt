// Stand-in (renamed library API): ui's FocusDirection under its R8 name, boxed: a = the direction's value (1 Next ... 8 Exit).
package k1

class b_2(@JvmField val a: Int)
