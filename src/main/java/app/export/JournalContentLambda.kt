/*
 * Renders one of several composable bodies from a single MutableState, chosen by caseIndex, and
 * each case casts state.value to the type it needs: a list of SmsLogEntity (case 0), a Boolean
 * (cases 2 and 11 and any other index), a String (case 3), an AnalyticsUiState (cases 4 to 7) or a
 * DashboardUiState (case 10). The button cases 1, 8, 9 and 12 never read state.value; they hand
 * the state itself to a StateActionLambda used as the click action. Every case starts with the
 * same test on changedArg and composer.x(), and invoke returns m7.y_2.a whichever case ran. A
 * value of the wrong type for the selected case fails its cast with an exception. JournalScreen
 * builds an instance with caseIndex 0 over its collected log list.
 */
package app.export

import analytics.AnalyticsLambdas
import analytics.AnalyticsUiState
import analytics.OperatorAmount
import analytics.TypeAmount
import app.balance.BalanceComposables
import app.balance.BaseEncoder
import app.common.CommonComposables
import app.dial.DialLambdas
import app.startup.StartupLambdas
import app.startup.StateActionLambda
import app.theme.ColorPalette
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import dashboard.DashboardUiState
import f1.n_2
import q0.k6_2
import q0.s3_2
import q0.y2_2
import t0.l_2
import t0.o_2
import androidx.compose.runtime.MutableState
import y.j
import y.n0
import y.p0_2
import y.q_2
import model.OperationType.*

// Composable content lambdas for several screens; caseIndex selects the body to render.
class JournalContentLambda(
    val state: MutableState<Any?>,
    val caseIndex: Int
) : z7.e_2 {
    // composerArg must be an o_2 and changedArg a Number, since each case casts both before any
    // other work. The test (changedArg and 3) == 2 looks only at the low two bits: changedArg 6
    // gives 2 and then calls composer.x(), while 7 gives 3 and goes straight to the body without
    // calling x().
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Reads state.value twice, once for emptiness and once to iterate. An empty
                    // list shows ThemedSurface with JournalLambdas.emptyState, and a non-empty one
                    // shows a title and then one SmsLogItem per entry, in list order.
                    if ((state.value as List<*>).isEmpty()) {
                        // Each branch opens with composer.Q under its own key and closes with
                        // composer.p(false), so both branches leave these calls balanced.
                        composer.Q(680203956)
                        CommonComposables.ThemedSurface(null, JournalLambdas.emptyState, composer, 48, 1)
                        composer.p(false)
                    } else {
                        composer.Q(680302195)
                        // The Récents header appears only above a non-empty list; the empty branch
                        // shows no header at all.
                        CommonComposables.SectionTitle("Récents", null, composer, 6)
                        for (item in state.value as List<*>) {
                            // Every element must be an SmsLogEntity; any other element, including
                            // null, fails the cast and stops the loop with an exception.
                            SmsLogItem(item as SmsLogEntity, composer, 0)
                        }
                        composer.p(false)
                    }
                }
            }
            1 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-134143570)
                    // A new StateActionLambda(state, 2) is built and passed to composer.a0 only
                    // when composer.G() returns l_2.a. Any other result is cast and used as is, so
                    // unlike cases 8 and 9 nothing here checks whether state changed.
                    var remembered = composer.G()
                    if (remembered === l_2.a) {
                        remembered = StateActionLambda(state, 2)
                        composer.a0(remembered)
                    }
                    // Whatever composer.G() returned must be a Function0; the Unit type argument
                    // is not checked at runtime.
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    // The click action goes to s3_2.h with StartupLambdas.buttonContent as its
                    // content, and the other optional arguments are left at null or false.
                    s3_2.h(
                        onClick, null, false, null, null,
                        null, StartupLambdas.buttonContent, composer, 805306374, 510
                    )
                }
            }
            2 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Passes state.value cast to Boolean, with null and the composer, to y2_2.a.a;
                    // a null or non-Boolean value fails the cast.
                    y2_2.a.a(state.value as Boolean, null, composer, 0)
                }
            }
            3 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // The error text shows only for non-empty input. Because the outer check
                    // already rules out length 0, the inner test is true just for length 3 or
                    // more: "12" shows nothing and "123" shows the message.
                    if ((state.value as String).length > 0) {
                        val length = (state.value as String).length
                        if (1 > length || length >= 3) {
                            k6_2.b(
                                "Saisissez 1 ou 2 chiffres.", null, ColorPalette.colorError, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 6, 0, 131066
                            )
                        }
                    }
                }
            }
            4 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Cases 4 and 5 share this empty test on cashflow and the muted Pas de
                    // données. text. For a non-empty list they differ only in drawing ReportBar
                    // versus MonthlyReportBar.
                    if ((state.value as AnalyticsUiState).cashflow.isEmpty()) {
                        composer.Q(1666122616)
                        k6_2.b(
                            "Pas de données.", null, ColorPalette.colorMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 390, 0, 131066
                        )
                        composer.p(false)
                    } else {
                        composer.Q(1666124953)
                        BalanceComposables.ReportBar((state.value as AnalyticsUiState).cashflow, composer, 0)
                        composer.p(false)
                    }
                }
            }
            5 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    if ((state.value as AnalyticsUiState).cashflow.isEmpty()) {
                        composer.Q(1666129464)
                        k6_2.b(
                            "Pas de données.", null, ColorPalette.colorMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 390, 0, 131066
                        )
                        composer.p(false)
                    } else {
                        composer.Q(1666131807)
                        BalanceComposables.MonthlyReportBar((state.value as AnalyticsUiState).cashflow, composer, 0)
                        composer.p(false)
                    }
                }
            }
            6 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Cases 6 and 7 share one shape: an empty list shows the muted text, and
                    // otherwise a node built from q_2.a with j.g(10f) and f1.b_2.r holds one
                    // AmountBar per entry.
                    if ((state.value as AnalyticsUiState).byType.isEmpty()) {
                        composer.Q(1666136376)
                        k6_2.b(
                            "Pas de données.", null, ColorPalette.colorMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 390, 0, 131066
                        )
                        composer.p(false)
                    } else {
                        composer.Q(1666138890)
                        val measurePolicy = q_2.a(j.g(10f), f1.b_2.r, composer, 6)
                        // compositeKeyHash is read from composer.P before U runs, and the
                        // comparison below uses this earlier value.
                        val compositeKeyHash = composer.P
                        val localMap = composer.m()
                        val modifier = f1.a_2.c(n_2.a, composer)
                        val factory = e2.i_2.b
                        // Calls U, then l(factory) when composer.O is true or d0 otherwise, then
                        // sets measurePolicy, localMap and modifier through t0.d_2.R with the
                        // e2.i_2 keys. The same sequence appears in cases 7 and 10 and in
                        // LevelBadge.
                        composer.U()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.d0()
                        }
                        t0.d_2.R(measurePolicy, composer, e2.i_2.e)
                        t0.d_2.R(localMap, composer, e2.i_2.d)
                        val setCompositeKeyHash = e2.i_2.f
                        // Calls androidx.room.b_2.s when composer.O is true, or when composer.G()
                        // differs from the hash read earlier.
                        if (composer.O || composer.G() != compositeKeyHash) {
                            androidx.room.b_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        t0.d_2.R(modifier, composer, e2.i_2.c)
                        composer.Q(1865678662)
                        for (item in (state.value as AnalyticsUiState).byType as List<TypeAmount>) {
                            // Labels follow the type's place in the switch map's order (DEPOT, RETRAIT,
                            // ACHAT_CREDIT, ACHAT_OFFRE, TRANSFERT_CLIENT), not model's declaration order.
                            val label = when (listOf(DEPOT, RETRAIT, ACHAT_CREDIT, ACHAT_OFFRE, TRANSFERT_CLIENT).indexOf(item.type)) {
                                // A type outside the five listed gives indexOf -1, which reaches
                                // the else branch and throws NoWhenBranchMatchedException. For
                                // example, RETRAIT gives index 1 and the label Retrait.
                                0 -> "Dépôt"
                                1 -> "Retrait"
                                2 -> "Achat crédit"
                                3 -> "Achat forfait"
                                4 -> "Transfert client"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val amount = item.amount
                            // maxAmount is the largest amount in byType and is recomputed for
                            // every entry. With amounts 500 and 250, both bars get maxAmount 500
                            // and the second gets amount 250. maxOf would throw on an empty list,
                            // but this branch runs only when byType is non-empty.
                            val maxAmount = ((state.value as AnalyticsUiState).byType as List<TypeAmount>).maxOf { it.amount }
                            BalanceComposables.AmountBar(label, amount, maxAmount, composer, 0)
                        }
                        // The three closing calls mirror the openings in reverse order: p(false)
                        // for Q(1865678662), p(true) for the node opened by U, then p(false) for
                        // the outer Q(1666138890).
                        composer.p(false)
                        composer.p(true)
                        composer.p(false)
                    }
                }
            }
            7 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    if ((state.value as AnalyticsUiState).byOperator.isEmpty()) {
                        composer.Q(1666148664)
                        k6_2.b(
                            "Pas de données.", null, ColorPalette.colorMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 390, 0, 131066
                        )
                        composer.p(false)
                    } else {
                        composer.Q(1666151183)
                        val measurePolicy = q_2.a(j.g(10f), f1.b_2.r, composer, 6)
                        val compositeKeyHash = composer.P
                        val localMap = composer.m()
                        val modifier = f1.a_2.c(n_2.a, composer)
                        val factory = e2.i_2.b
                        composer.U()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.d0()
                        }
                        t0.d_2.R(measurePolicy, composer, e2.i_2.e)
                        t0.d_2.R(localMap, composer, e2.i_2.d)
                        val setCompositeKeyHash = e2.i_2.f
                        if (composer.O || composer.G() != compositeKeyHash) {
                            androidx.room.b_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        t0.d_2.R(modifier, composer, e2.i_2.c)
                        composer.Q(1865691079)
                        for (item in (state.value as AnalyticsUiState).byOperator as List<OperatorAmount>) {
                            // The operator string is used as the bar label as it stands, unlike
                            // case 6, which maps each type to a French label.
                            val operator = item.operator
                            val amount = item.amount
                            // As in case 6, maxAmount is the largest amount in byOperator. This
                            // branch runs only for a non-empty list, so maxOf always has an
                            // element.
                            val maxAmount = ((state.value as AnalyticsUiState).byOperator as List<OperatorAmount>).maxOf { it.amount }
                            BalanceComposables.AmountBar(operator, amount, maxAmount, composer, 0)
                        }
                        composer.p(false)
                        composer.p(true)
                        composer.p(false)
                    }
                }
            }
            8 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(1666047931)
                    // composer.f(state) runs on every pass, before composer.G(). Either a true
                    // result or an l_2.a result rebuilds StateActionLambda with selector 8, so a
                    // new state object yields a new action; case 9 does the same with selector 9
                    // and the second button content.
                    val stateChanged = composer.f(state)
                    var remembered = composer.G()
                    if (stateChanged || remembered === l_2.a) {
                        remembered = StateActionLambda(state, 8)
                        composer.a0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    s3_2.h(
                        onClick, null, false, null, null,
                        null, AnalyticsLambdas.firstButtonContent, composer, 805306368, 510
                    )
                }
            }
            9 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(1666094457)
                    val stateChanged = composer.f(state)
                    var remembered = composer.G()
                    if (stateChanged || remembered === l_2.a) {
                        remembered = StateActionLambda(state, 9)
                        composer.a0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    s3_2.h(
                        onClick, null, false, null, null,
                        null, AnalyticsLambdas.secondButtonContent, composer, 805306368, 510
                    )
                }
            }
            10 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val alignment = f1.b_2.p
                    // Builds a node from n0.a(j.a, f1.b_2.p) that holds three StatItems separated
                    // by two StatDivider calls, all reading a single DashboardUiState.
                    val measurePolicy = n0.a(j.a, alignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierCompanion = n_2.a
                    val modifier = f1.a_2.c(modifierCompanion, composer)
                    val factory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(measurePolicy, composer, e2.i_2.e)
                    t0.d_2.R(localMap, composer, e2.i_2.d)
                    val setCompositeKeyHash = e2.i_2.f
                    if (composer.O || composer.G() != compositeKeyHash) {
                        androidx.room.b_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    t0.d_2.R(modifier, composer, e2.i_2.c)
                    // txCount is shown through toString, while commission and mobileMoneyTotal go
                    // through BaseEncoder.formatAmount. Each StatItem gets p0_2.a(rowScope,
                    // modifierCompanion) as its modifier.
                    val txCount = (state.value as DashboardUiState).txCount.toString()
                    val rowScope = p0_2.a
                    BaseEncoder.StatItem("Opérations", txCount, p0_2.a(rowScope, modifierCompanion), false, composer, 6, 8)
                    BaseEncoder.StatDivider(0, composer)
                    // The fourth argument is true only when commission is above 0, so a commission
                    // of 0 or less passes false, like the other two items.
                    BaseEncoder.StatItem(
                        "Frais", BaseEncoder.formatAmount((state.value as DashboardUiState).commission),
                        p0_2.a(rowScope, modifierCompanion), (state.value as DashboardUiState).commission > 0,
                        composer, 6, 0
                    )
                    BaseEncoder.StatDivider(0, composer)
                    BaseEncoder.StatItem(
                        "Mobile money", BaseEncoder.formatAmount((state.value as DashboardUiState).mobileMoneyTotal),
                        p0_2.a(rowScope, modifierCompanion), false, composer, 6, 8
                    )
                    // composer.p(true) pairs with the U call at the top of this case; this case
                    // has no Q and p(false) bracket around it.
                    composer.p(true)
                }
            }
            11 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    y2_2.a.a(state.value as Boolean, null, composer, 0)
                }
            }
            12 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // As in case 1, the action is rebuilt only on an l_2.a result, here with
                    // selector 15, and it goes out with DialLambdas.buttonContent.
                    composer.Q(-1590432025)
                    var remembered = composer.G()
                    if (remembered === l_2.a) {
                        remembered = StateActionLambda(state, 15)
                        composer.a0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    s3_2.h(
                        onClick, null, false, null, null,
                        null, DialLambdas.buttonContent, composer, 805306374, 510
                    )
                }
            }
            else -> {
                // Any caseIndex outside 0 to 12, including a negative one, lands here and behaves
                // exactly like cases 2 and 11.
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    y2_2.a.a(state.value as Boolean, null, composer, 0)
                }
            }
        }
        // Every case, including the path that calls composer.L(), ends here with the same m7.y_2.a
        // result.
        return m7.y_2.a
    }
}
