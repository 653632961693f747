/*
 * Draws one of four action buttons chosen by index and passes the same action callback to each.
 * Index 0 calls s3_2.b with a 12f shape value, a colors value built from ColorPalette.primary and
 * HelpSingletons.buttonContent. Index 1 calls s3_2.g with HelpSingletons.outlinedButtonContent.
 * Index 2 lays out a column holding an explanatory line and a button labelled by
 * ButtonLabelFunction.openDayButton, and every other index calls s3_2.h with
 * SharedSingletons.textButtonContent. In every branch, drawing gives way to composer.L() under the
 * same test on changed and the composer.
 */
package app.renlavio.ui2

import dashboard.ButtonLabelFunction
import q0.k6_2
import q0.s3_2
import shared.SharedSingletons
import t0.o_2
import app.theme.ColorPalette

/** Bouton d'action dont la variante dépend de [index]. */
class HelpContent(val action: () -> Unit, val index: Int) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, changed: Int) {
        // Any index other than 0, 1 or 2, negatives included, falls to the last branch, so an
        // unknown value still produces the SharedSingletons.textButtonContent variant rather than
        // an error.
        when (index) {
            0 -> {
                // The body is drawn unless the two low bits of changed equal 2 and composer.x()
                // returns true. For example, changed = 6 gives 6 and 3 = 2, so x() decides, while
                // changed = 7 gives 3 and the button is always drawn.
                if ((changed and 3) != 2 || !composer.x()) {
                    val shape = f0.e_2.a(12f)
                    val colors = q0.v_2.a(ColorPalette.primary, 0L, 0L, 0L, composer, 14)
                    s3_2.b(
                        action, null, false, shape, colors, null, null, null, HelpSingletons.buttonContent,
                        composer, 805306368, 486,
                    )
                } else {
                    composer.L()
                }
            }

            1 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    val shape = f0.e_2.a(12f)
                    // Unlike index 0, no colors value is built here: s3_2.g gets null in that
                    // position and takes HelpSingletons.outlinedButtonContent as its content.
                    s3_2.g(
                        action, null, false, shape, null, null, null, HelpSingletons.outlinedButtonContent,
                        composer, 805306368, 502,
                    )
                } else {
                    composer.L()
                }
            }

            2 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    val columnPolicy = y.q_2.a(y.j.g(8f), f1.b_2.r, composer, 6)
                    // The key from composer.P and the locals from composer.m() are read before
                    // composer.U(), and the key is later compared with composer.G() once the node
                    // is opened.
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val modifier = f1.n_2.a
                    val columnModifier = f1.a_2.c(modifier, composer)
                    val setConstructor = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(setConstructor)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(columnPolicy, composer, e2.i_2.e)
                    t0.d_2.R(columnLocals, composer, e2.i_2.d)
                    val setCompositeKey = e2.i_2.f
                    // The key setter runs only when composer.O is true or composer.G() returns
                    // something other than the key read earlier, so an unchanged key is not
                    // written again.
                    if (composer.O || composer.G() != columnKey) {
                        androidx.room.b_2.s(columnKey, composer, columnKey, setCompositeKey)
                    }
                    t0.d_2.R(columnModifier, composer, e2.i_2.c)
                    k6_2.b(
                        "Ouvrez votre journée en notant les soldes de départ (cash + opérateurs). Comme la première ligne du cahier.",
                        null, ColorPalette.textSecondary, t.e0_2.J(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058,
                    )
                    // The modifier chain passes 1.0f and then 52f, and the shape value here is 14f
                    // rather than the 12f used by indices 0 and 1.
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        52f,
                    )
                    val shape = f0.e_2.a(14f)
                    val colors = q0.v_2.a(ColorPalette.primary, 0L, 0L, 0L, composer, 14)
                    s3_2.b(
                        action, buttonModifier, false, shape, colors, null, null, null,
                        ButtonLabelFunction.openDayButton, composer, 805306416, 484,
                    )
                    // This p(true) closes the node opened by composer.U() above; it runs only on
                    // the drawing path, never after composer.L().
                    composer.p(true)
                } else {
                    composer.L()
                }
            }

            else -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    s3_2.h(
                        action, null, false, null, null, null, SharedSingletons.textButtonContent,
                        composer, 805306368, 510,
                    )
                } else {
                    composer.L()
                }
            }
        }
    }
}
