/*
 * Supplies seven shared two-argument functions. Modes 0 to 5 each hand one fixed French label to
 * k6_2.b. Any other mode runs a fixed sequence of composer and e2.i_2 calls around three
 * numberedStep calls. Every mode first tests the low two bits of changed, and only when they read
 * 2 and composer.x() is true does it call composer.L() instead of producing content.
 */
package app.renlavio.ui

import q0.k6_2

/** Composable content for the join form's labels and the onboarding steps, chosen by [mode]. */
class ComposableLambdaSet(val mode: Int) : Function2<t0.o_2, Int, Unit> {

    /**
     * Each instance is created once here and holds nothing but its mode.
     */
    companion object {
        @JvmField val FIRST_NAME = ComposableLambdaSet(0)
        @JvmField val LAST_NAME = ComposableLambdaSet(1)
        @JvmField val LOCATION = ComposableLambdaSet(2)
        @JvmField val EXAMPLE_ADDRESS = ComposableLambdaSet(3)
        @JvmField val PHONE = ComposableLambdaSet(4)
        @JvmField val EMAIL = ComposableLambdaSet(5)
        /**
         * Mode 6 has no branch of its own and reaches the else branch; any mode above 6 would show
         * the same three steps.
         */
        @JvmField val INFO_SECTIONS = ComposableLambdaSet(6)
    }

    override fun invoke(composer: t0.o_2, changed: Int) {
        when (mode) {
            0 -> {
                // (changed and 0x3) is 2 for changed 2 or 6. Changed 3 gives 3, so k6_2.b runs
                // without composer.x() being asked.
                if ((changed and 0x3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "Prénom", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }
            1 -> {
                if ((changed and 0x3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "Nom", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }
            2 -> {
                if ((changed and 0x3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "Localisation du renlavio", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
            }
            3 -> {
                if ((changed and 0x3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "ex: Antananarivo, Analakely", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
            }
            4 -> {
                if ((changed and 0x3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "Téléphone", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
            }
            5 -> {
                if ((changed and 0x3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    k6_2.b(
                        "Email (optionnel)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                }
            }
            else -> {
                if ((changed and 0x3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // The measure policy is made from a 10f spacing value and f1.b_2.r before any
                    // of the composer calls below.
                    val measurePolicy = y.q_2.a(y.j.g(10f), f1.b_2.r, composer, 6)
                    // compoundKeyHash and localMap are read before composer.U(), and the later
                    // check compares the hash against composer.G().
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = f1.a_2.c(f1.n_2.a, composer)
                    val factory = e2.i_2.b
                    composer.U()
                    // When composer.O is true, factory goes to composer.l. Otherwise composer.d0()
                    // runs and factory is not used.
                    if (composer.O) composer.l(factory) else composer.d0()
                    // measurePolicy, localMap and modifier are each passed to t0.d_2.R paired with
                    // a different e2.i_2 member: e, d and c.
                    t0.d_2.R(measurePolicy, composer, e2.i_2.e)
                    t0.d_2.R(localMap, composer, e2.i_2.d)
                    val setCompoundKeyHash = e2.i_2.f
                    // The hash is passed to androidx.room.b_2.s only when composer.O is true or
                    // composer.G() differs from the hash read earlier. Otherwise that call is
                    // skipped.
                    if (composer.O || composer.G() != compoundKeyHash) {
                        androidx.room.b_2.s(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    t0.d_2.R(modifier, composer, e2.i_2.c)
                    // The steps are numbered 1 to 3 in call order, and each call passes the same
                    // 438 value.
                    numberedStep(1, "Vous recevez", "De l'argent envoyé depuis l'étranger par un expéditeur.", composer, 438)
                    numberedStep(2, "Vous remettez", "L'équivalent en ariary au bénéficiaire, par Mobile Money ou cash.", composer, 438)
                    numberedStep(3, "Vous gagnez", "Une commission sur chaque opération, sans effort supplémentaire.", composer, 438)
                    // composer.p(true) comes after the three steps, so the steps sit between it
                    // and composer.U().
                    composer.p(true)
                }
            }
        }
    }
}
