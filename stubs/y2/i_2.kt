// Stand-in (renamed library API): ui-text TextAlign under its R8 name, boxed: new i_2(n) is the TextAlign of value n (facade.Facade.textAlign reads it).
package y2

class i_2(@JvmField val a: Int)
