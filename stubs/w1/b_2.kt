// Stand-in (renamed library API): ui's KeyEvent wrapper under its R8 name, a = the Android KeyEvent.
package w1

import android.view.KeyEvent

class b_2(@JvmField val a: KeyEvent)
