/*
 * Builds the body of a transaction confirmation card as a column that switches between a read-only
 * summary and editable inputs, a choice made only by reviewState. The show flags decide which rows
 * or fields appear: forfait takes precedence over amount, while customer number and reference are
 * independent. Editable fields write through FieldChangeHandler objects bound to their own
 * MutableState and to reviewState, and the forfait picker goes through StateToggle and
 * ForfaitMenuContent. Below either mode, a code preview is added when h8.l_2.w0(code) is false and
 * the operation is not a withdrawal. Each composer.U() is closed by composer.p(true), and each
 * composer.Q call by composer.p(false), on every path.
 */
package app.renlavio.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import app.main.AppHelpers
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import components.SummaryRow
import components.fieldColors
import app.work.ConsentHelper.isChecked as readFlag
import controls.StateToggle
import fields.TrailingIconContent
import model.OperationType
import q0.d3_2
import q0.h5_2
import q0.k6_2
import t0.o_2
import app.theme.ColorPalette

/** Contenu de la card de confirmation (récap + champs éditables + aperçu du code). */
class TransactionConfirmContent(
    val showCustomerNumber: Boolean,
    val showForfait: Boolean,
    val forfaits: List<ForfaitEntity>,
    val showAmount: Boolean,
    val showReference: Boolean,
    val code: String,
    val operationType: OperationType,
    val reviewState: MutableState<Boolean>,
    val amount: String,
    val customerNumberState: MutableState<String>,
    val forfaitState: MutableState<ForfaitEntity?>,
    val referenceState: MutableState<String>,
    val dropdownExpandedState: MutableState<Boolean>,
    val amountState: MutableState<String>,
) : (o_2, Int) -> Unit {

    /**
     * When reviewState is true this draws a read-only summary, otherwise editable fields. In both
     * modes the code preview is added below.
     */
    override fun invoke(composer: o_2, changed: Int) {
        // topStart is used only for the two box policies further down, one in the summary and one
        // in the code preview.
        val topStart = f1.b_2.f
        // Same skip test as the other composables: when the two low bits of changed are 2 (for
        // example changed = 2 or 6) and composer.x() is true, nothing is laid out and composer.L()
        // runs instead.
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            // This 12f value sets both the column spacing through y.j.g and the last argument of
            // b_2.h for the summary box and the preview box.
            val spacing = 12f
            val columnArrangement = y.j.g(spacing)
            val modifier = f1.n_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val start = f1.b_2.r
            val columnPolicy = y.q_2.a(columnArrangement, start, composer, 6)
            // Node setup order: read the key and locals, open with composer.U(), call composer.l
            // with the constructor when composer.O is true or composer.d0() otherwise, and only
            // then push policy, locals, key and modifier through t0.d_2.R and the e2.i_2 setters.
            // The same sequence repeats for every box and inner column below.
            val columnKey = composer.P
            val columnLocals = composer.m()
            val columnModifier = f1.a_2.c(fillWidth, composer)
            val setConstructor = e2.i_2.b
            composer.U()
            if (composer.O) {
                composer.l(setConstructor)
            } else {
                composer.d0()
            }
            val setMeasurePolicy = e2.i_2.e
            t0.d_2.R(columnPolicy, composer, setMeasurePolicy)
            val setLocals = e2.i_2.d
            t0.d_2.R(columnLocals, composer, setLocals)
            val setCompositeKey = e2.i_2.f
            // The composite key is written only when composer.O is true or composer.G() no longer
            // returns the key read before composer.U().
            if (composer.O || composer.G() != columnKey) {
                androidx.room.b_2.s(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = e2.i_2.c
            t0.d_2.R(columnModifier, composer, setModifier)
            // withdrawal holds OperationType.RETRAIT and is compared twice below: it picks the
            // summary hint and blocks the code preview.
            val withdrawal = OperationType.RETRAIT
            // The branch depends only on reviewState, so the fields turn back into the summary
            // whenever that flag flips.
            if (readFlag(reviewState)) {
                // Récapitulatif en lecture seule
                composer.Q(1038830158)
                // The summary box wraps an inner column with a 4f gap containing the label, the
                // selected rows and a hint; the two p(true) calls at the end of the branch close
                // the column and then the box.
                val boxModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        ColorPalette.surface,
                        f0.e_2.a(10f),
                    ),
                    spacing,
                )
                val boxPolicy = y.n_2.e(topStart, false)
                val boxKey = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = f1.a_2.c(boxModifier, composer)
                composer.U()
                if (composer.O) {
                    composer.l(setConstructor)
                } else {
                    composer.d0()
                }
                t0.d_2.R(boxPolicy, composer, setMeasurePolicy)
                t0.d_2.R(boxLocals, composer, setLocals)
                if (composer.O || composer.G() != boxKey) {
                    androidx.room.b_2.s(boxKey, composer, boxKey, setCompositeKey)
                }
                t0.d_2.R(boxMaterialized, composer, setModifier)
                val innerPolicy = y.q_2.a(y.j.g(4f), start, composer, 6)
                val innerKey = composer.P
                val innerLocals = composer.m()
                val innerMaterialized = f1.a_2.c(modifier, composer)
                composer.U()
                if (composer.O) {
                    composer.l(setConstructor)
                } else {
                    composer.d0()
                }
                t0.d_2.R(innerPolicy, composer, setMeasurePolicy)
                t0.d_2.R(innerLocals, composer, setLocals)
                if (composer.O || composer.G() != innerKey) {
                    androidx.room.b_2.s(innerKey, composer, innerKey, setCompositeKey)
                }
                t0.d_2.R(innerMaterialized, composer, setModifier)
                val labelColor = ColorPalette.textSecondary
                val labelSize = t.e0_2.J(11)
                k6_2.b(
                    "Récapitulatif de l'opération", null, labelColor, labelSize, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 3078, 0, 131058,
                )
                // The customer-number row sits inside its own Q/p pair, which is opened and closed
                // whether or not showCustomerNumber is true.
                composer.Q(-1489173017)
                if (showCustomerNumber) {
                    SummaryRow("Numéro client", customerNumberState.value, composer, 0)
                }
                composer.p(false)
                // Only one of forfait or amount is shown. With both flags true the forfait row
                // wins, and with both false an empty Q/p pair is still emitted, so each path makes
                // exactly one Q call here.
                if (showForfait) {
                    composer.Q(1080372211)
                    val forfait = forfaitState.value
                    // A missing forfait shows an em dash. Otherwise the row shows the label, a
                    // middle dot and the price; for example, label "Mini" with priceMga 500 gives
                    // "Mini · 500 MGA".
                    val forfaitText = if (forfait == null) "\u2014" else "${forfait.label} · ${forfait.priceMga} MGA"
                    SummaryRow("Forfait", forfaitText, composer, 6)
                    composer.p(false)
                } else if (showAmount) {
                    composer.Q(1080546462)
                    // The amount is printed with an MGA suffix, so amount "2000" becomes "2000
                    // MGA".
                    SummaryRow("Montant", "$amount MGA", composer, 6)
                    composer.p(false)
                } else {
                    composer.Q(1080652172)
                    composer.p(false)
                }
                composer.Q(-1489159924)
                if (showReference) {
                    SummaryRow("Référence", referenceState.value, composer, 6)
                }
                composer.p(false)
                // A withdrawal gets the hint about matching the client's confirmation SMS; any
                // other operation type gets the warning that the call triggers the real operation
                // with the operator.
                val hint = if (operationType == withdrawal) {
                    "Vérifiez le montant et le numéro \u2014 le retrait sera associé au SMS de confirmation reçu du client."
                } else {
                    "Cet appel déclenche l'opération réelle auprès de l'opérateur. Vérifiez le numéro et le montant."
                }
                k6_2.b(
                    hint, null, ColorPalette.textMuted, t.e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3072, 0, 131058,
                )
                // Two p(true) calls close the inner column and the box, then p(false) closes the Q
                // opened for the summary branch.
                composer.p(true)
                composer.p(true)
                composer.p(false)
            } else {
                // Champs éditables
                composer.Q(1040524618)
                composer.Q(1973224349)
                // empty holds t0.l_2.a. Each callback below is built and handed to composer.a0
                // only when composer.G() returns exactly this value; otherwise the object G
                // returns is cast and used as the callback.
                val empty = t0.l_2.a
                if (showCustomerNumber) {
                    val value = customerNumberState.value
                    val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // The number field passes 28 to a0.e0_2 and the amount field passes 27, while
                    // the reference field passes null in that position.
                    val keyboardOptions = a0.e0_2(28)
                    val colors = fieldColors(composer)
                    composer.Q(1973228578)
                    var changeHandler = composer.G()
                    if (changeHandler == empty) {
                        // The last argument (0 for the number, 1 for the amount, 2 for the
                        // reference) picks the handler's variant. Each handler also gets
                        // reviewState.
                        changeHandler = FieldChangeHandler(customerNumberState, reviewState, 0)
                        composer.a0(changeHandler)
                    }
                    // The unchecked cast assumes the slot read through composer.G() holds the
                    // handler stored with composer.a0 on an earlier call.
                    val onValueChange = changeHandler as (String) -> Unit
                    composer.p(false)
                    h5_2.a(
                        value, onValueChange, fieldModifier, false, false, null,
                        b1.f_2.b(360422054, MessageTextLambda(6), composer), ChipComposables.firstChip, null, null,
                        false, keyboardOptions, null, null, true, 0, 0, null, colors, composer, 14156208, 12582912,
                        4046648,
                    )
                }
                // This p(false) closes the Q opened before the customer-number check, so it runs
                // whether or not the field was shown.
                composer.p(false)
                if (showForfait) {
                    composer.Q(1041184236)
                    // With no forfaits the dropdown is replaced by a message pointing to Réglages
                    // → Forfaits, and nothing in this branch touches forfaitState.
                    if (forfaits.isEmpty()) {
                        composer.Q(1041158475)
                        k6_2.b(
                            "Aucun forfait enregistré pour cet opérateur. Ajoutez-en depuis Réglages \u2192 Forfaits.",
                            null, ColorPalette.textMuted, t.e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3078, 0, 131058,
                        )
                        composer.p(false)
                    } else {
                        composer.Q(1041513177)
                        val expanded = dropdownExpandedState.value
                        composer.Q(1973262814)
                        // StateToggle receives the same dropdownExpandedState that supplies
                        // expanded, with 2 as its second argument; like the field handlers, it is
                        // created only when composer.G() returns empty.
                        var toggle = composer.G()
                        if (toggle == empty) {
                            toggle = StateToggle(dropdownExpandedState, 2)
                            composer.a0(toggle)
                        }
                        val onExpandedChange = toggle as (Boolean) -> Unit
                        composer.p(false)
                        // ForfaitMenuContent gets the forfait list plus forfaitState,
                        // dropdownExpandedState and reviewState, the same reviewState that the
                        // field handlers receive.
                        d3_2.a(
                            expanded, onExpandedChange, null,
                            b1.f_2.b(
                                -392063491,
                                ForfaitMenuContent(forfaitState, dropdownExpandedState, forfaits, reviewState),
                                composer,
                            ),
                            composer, 3120,
                        )
                        composer.p(false)
                    }
                    composer.p(false)
                } else if (showAmount) {
                    composer.Q(1043840130)
                    val value = amountState.value
                    val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val keyboardOptions = a0.e0_2(27)
                    val colors = fieldColors(composer)
                    composer.Q(1973338621)
                    var changeHandler = composer.G()
                    if (changeHandler == empty) {
                        changeHandler = FieldChangeHandler(amountState, reviewState, 1)
                        composer.a0(changeHandler)
                    }
                    val onValueChange = changeHandler as (String) -> Unit
                    composer.p(false)
                    h5_2.a(
                        value, onValueChange, fieldModifier, false, false, null, ChipComposables.thirdChip,
                        ChipComposables.fourthChip, null, null, false, keyboardOptions, null, null, true, 0, 0,
                        null, colors, composer, 14156208, 12582912, 4046648,
                    )
                    composer.p(false)
                } else {
                    composer.Q(1044462858)
                    composer.p(false)
                }
                // Unlike the customer-number field, the reference field has no Q/p pair of its
                // own; its trailing slot is built from TrailingIconContent with the same
                // referenceState and 3.
                if (showReference) {
                    val value = referenceState.value
                    val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val colors = fieldColors(composer)
                    composer.Q(1973360737)
                    var changeHandler = composer.G()
                    if (changeHandler == empty) {
                        changeHandler = FieldChangeHandler(referenceState, reviewState, 2)
                        composer.a0(changeHandler)
                    }
                    val onValueChange = changeHandler as (String) -> Unit
                    composer.p(false)
                    h5_2.a(
                        value, onValueChange, fieldModifier, false, false, null, ChipComposables.fifthChip, null,
                        null, b1.f_2.b(-2131386837, TrailingIconContent(referenceState, 3), composer), false, null,
                        null, null, true, 0, 0, null, colors, composer, 1573296, 12583296, 4059064,
                    )
                }
                // Closes the Q opened at the start of the editable branch, after the reference
                // field.
                composer.p(false)
            }
            // Aperçu du code, sauf pour un retrait
            composer.Q(1973384469)
            // The preview appears only when h8.l_2.w0(code) is false and the operation is not
            // RETRAIT, so a withdrawal never shows it, whatever the code.
            if (!h8.l_2.w0(code) && operationType != withdrawal) {
                val boxModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        ColorPalette.surface,
                        f0.e_2.a(10f),
                    ),
                    spacing,
                )
                val boxPolicy = y.n_2.e(topStart, false)
                val boxKey = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = f1.a_2.c(boxModifier, composer)
                composer.U()
                if (composer.O) {
                    composer.l(setConstructor)
                } else {
                    composer.d0()
                }
                t0.d_2.R(boxPolicy, composer, setMeasurePolicy)
                t0.d_2.R(boxLocals, composer, setLocals)
                if (composer.O || composer.G() != boxKey) {
                    androidx.room.b_2.s(boxKey, composer, boxKey, setCompositeKey)
                }
                t0.d_2.R(boxMaterialized, composer, setModifier)
                // This inner column passes y.j.c with 0 instead of the 4f gap used by the summary
                // column, and its lines are separated by explicit y.c_2.a calls with 4f and 2f.
                val innerPolicy = y.q_2.a(y.j.c, start, composer, 0)
                val innerKey = composer.P
                val innerLocals = composer.m()
                val innerMaterialized = f1.a_2.c(modifier, composer)
                composer.U()
                if (composer.O) {
                    composer.l(setConstructor)
                } else {
                    composer.d0()
                }
                t0.d_2.R(innerPolicy, composer, setMeasurePolicy)
                t0.d_2.R(innerLocals, composer, setLocals)
                if (composer.O || composer.G() != innerKey) {
                    androidx.room.b_2.s(innerKey, composer, innerKey, setCompositeKey)
                }
                t0.d_2.R(innerMaterialized, composer, setModifier)
                val labelColor = ColorPalette.textSecondary
                k6_2.b(
                    "Aperçu du code", null, labelColor, t.e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3078, 0, 131058,
                )
                y.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 4f), composer)
                // The code from AppHelpers.formatUssdCode is drawn first in ColorPalette.primary,
                // then the raw code string below it in the label color; both use
                // FontFamily.Monospace.
                val formatted = AppHelpers.formatUssdCode(code)
                val codeColor = ColorPalette.primary
                val codeSize = t.e0_2.J(16)
                val fontWeight = s2.l_2.j
                val fontFamily = FontFamily.Monospace
                k6_2.b(
                    formatted, null, codeColor, codeSize, fontWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 199680, 0, 130962,
                )
                y.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 2f), composer)
                k6_2.b(
                    code, null, labelColor, t.e0_2.J(10), null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3072, 0, 130994,
                )
                // These calls close the inner column and the box. The next p(false) closes the
                // preview Q on both paths, and the final p(true) closes the outer column opened at
                // the top.
                composer.p(true)
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
        }
    }
}
