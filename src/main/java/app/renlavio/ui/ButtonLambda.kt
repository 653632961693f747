/*
 * Provides two shared three-argument functions: mode 0 passes the sign-up label to k6_2.b, and any
 * other mode passes the back label with a different size and style argument.
 */
package app.renlavio.ui

import q0.k6_2
import y.p0_2

/** Content of the network sign-up and back buttons, chosen by [mode]. */
class ButtonLambda(val mode: Int) : Function3<p0_2, t0.o_2, Int, Unit> {

    companion object {
        @JvmField val SIGN_UP_BUTTON = ButtonLambda(0)
        @JvmField val BACK_BUTTON = ButtonLambda(1)
    }

    override fun invoke(scope: p0_2, composer: t0.o_2, changed: Int) {
        when (mode) {
            0 -> {
                // The masked value equals 16 only when bit 4 is set and bit 0 is clear. For
                // example, changed 16 gives 16 and composer.x() is consulted, but changed 17 gives
                // 17 and k6_2.b always runs.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "S'inscrire au réseau Vela", null, 0L, t.e0_2.J(15), s2.l_2.k, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 199686, 0, 131030
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "Retour au réseau Vela", null, 0L, t.e0_2.J(14), s2.l_2.j, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 199686, 0, 131030
                    )
                }
            }
        }
    }
}
