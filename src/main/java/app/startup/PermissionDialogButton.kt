/*
 * Renders the text of a permission dialog button inside a row scope: kind 0 shows "Autoriser" and
 * any other kind shows "Plus tard", both with the same color value and the same remaining
 * arguments. The companion holds one shared instance of each.
 */
package app.startup

import m1.n0
import q0.k6_2
import t0.o_2
import y.p0_2

class PermissionDialogButton(private val kind: Int) : Function3<p0_2, o_2, Int, Unit> {
    override fun invoke(rowScope: p0_2, composer: o_2, changed: Int): Unit {
        when (kind) {
            0 -> {
                // When changed masked with 0x11 equals 16 and composer.x() is true, only
                // composer.L() runs and no text is emitted.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // Every argument except the label matches the other branch, so a style change
                    // must be made in both branches.
                    k6_2.b(
                        "Autoriser",
                        null,
                        n0.d(4278203340L),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        390,
                        0,
                        131066
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "Plus tard",
                        null,
                        n0.d(4278203340L),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        390,
                        0,
                        131066
                    )
                }
            }
        }
    }

    /**
     * Kind 0 gives the "Autoriser" label; kind 1, like any kind other than 0, gives the "Plus
     * tard" label.
     */
    companion object {
        val authorize: PermissionDialogButton = PermissionDialogButton(0)
        val later: PermissionDialogButton = PermissionDialogButton(1)
    }
}
