/*
 * Draws one of nine screen sections: invoke takes a composer and an int of change bits, then
 * dispatches on lambdaId to a render method, and every render method returns Unit. The three
 * untyped fields state, context and stateHolder hold a different set of objects for each id. Each
 * render method casts them to what it expects, so a wrong pairing fails with a ClassCastException
 * while drawing. Ids nest: the day close section (3) builds the counted rows (2), and the dial
 * screen (7) builds the operator dropdown (5) and the dialog's confirm button (6). For each child
 * it picks the constructor that puts every argument in the slot the child casts.
 */
package app.renlavio.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.font.FontFamily

import app.actions.DismissButtonContent
import app.actions.LaunchActionLambda

import app.dayclose.DayCloseComposableSingletons
import app.dayclose.DayCloseUi
import app.dayclose.DayCloseViewModel
import app.dayclose.DayOpenComposableSingletons
import app.dayclose.DayOpenUi
import app.dayclose.DayOpenViewModel
import app.dayclose.StateContentLambda

import app.dial.DialComposableSingletons
import app.dial.DialScreenContent
import app.dial.DialUiState
import app.dial.OperatorDropdownContent
import app.dial.UssdViewModel

import app.dialogs.ConfirmActionLambda

import app.events.ViewModelActionLambda

import app.importer.ImportComposableSingletons
import app.feedback.FeedbackUiState
import app.feedback.FeedbackViewModel

import app.shared.BooleanStateSetter
import app.shared.SummaryContentLambda

import app.state.StateFlagLambda

import app.sync.CurrentBalances

import app.theme.ColorPalette

import app.ui.SectionCard
import app.ui.SectionTitle

import com.cysarel.renlavio.data.local.entity.DaySessionEntity

import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

import m1.n0
import m1.u0_2

import q0.d3_2
import q0.h5_2
import q0.j3_2
import q0.k6_2
import q0.s3_2
import q0.w4_2

import app.balance.CountedBalance
import app.balance.e0_2

import y.p0_2

/**
 * The three slots and lambdaId are vals, so one instance always draws the same section from the
 * same objects. invoke reads lambdaId on every call to choose the method. The primary order is
 * state, context, stateHolder; the other two constructors only reorder their arguments into it.
 */
class RenlavioScreenLambda(val state: Any?, val context: Any?, val stateHolder: Any?, val lambdaId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Same fields as the primary constructor, but stateHolder and context are swapped in the
     * parameter list. A call whose second argument is statically a State<Any?> resolves here, because State<Any?> is
     * more specific than Any?. That argument therefore lands in stateHolder, not context.
     */
    constructor(state: Any?, stateHolder: State<Any?>, context: Any?, lambdaId: Int) : this(state, context, stateHolder, lambdaId)

    /**
     * Only a three-argument call of MutableState, UssdViewModel and Context matches here. lambdaId
     * is fixed to 7 and the arguments are reordered so the view model lands in state, the holder
     * in stateHolder and the Context in context, which is the layout renderToastMessage casts.
     */
    constructor(stateHolder: MutableState<Any?>, state: UssdViewModel, context: Context) : this(state, context, stateHolder, 7)

    override fun invoke(p1: Any?, p2: Any?): Any {
        // The first argument must be a t0.o_2 and the second a Number, or a ClassCastException is
        // thrown before anything is drawn. The Number is narrowed with toInt, so a Long keeps only
        // its low 32 bits.
        val composer = p1 as t0.o_2
        val changed = (p2 as Number).toInt()
        // Ids 0 to 7 each have their own method. Every other value, including negatives and
        // anything from 8 up, falls to renderImportForm; for example, lambdaId 9 draws the import
        // form.
        return when (lambdaId) {
            0 -> renderCashScreen(composer, changed)
            1 -> renderActionButton(composer, changed)
            2 -> renderToggle(composer, changed)
            3 -> renderClientDetails(composer, changed)
            4 -> renderItemContent(composer, changed)
            5 -> renderSummary(composer, changed)
            6 -> renderJoinForm(composer, changed)
            7 -> renderToastMessage(composer, changed)
            else -> renderImportForm(composer, changed)
        }
    }

    /**
     * Id 0 draws the form card, an optional error line, the submit button and a fixed notice.
     * context must be a two-argument function, stateHolder a State<Any?> holding JoinUiState, and state a
     * JoinViewModel.
     */
    private fun renderCashScreen(composer: t0.o_2, changed: Int): Any {
        // All three casts run before the change test, so a mismatched slot fails even on a pass
        // that ends in composer.L().
        val onSubmit = context as Function2<Any?, Any?, Any?>
        val uiState = stateHolder as State<Any?>
        val viewModel = state as JoinViewModel
        val base = f1.n_2.a
        // The low two bits of changed decide whether composer.x() is asked at all. Only when they
        // equal 2 (changed of 2, 6 or 10, say) is x() called; if it also returns true, only
        // composer.L() runs and nothing is drawn. A changed of 0 or 3 always takes the drawing
        // branch. The other render methods use the same test.
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            // The form card content is CashScreenLambda with id 0, built over the view model and
            // the same uiState holder this method reads below.
            SectionCard(null, b1.f_2.b(-1363846446, CashScreenLambda(viewModel, 0, uiState), composer), composer, 48, 1)
            // uiState.value is cast to NiaJoinUiState here and again for submitting, so the holder
            // must contain that type. A null errorMessage means no error line is drawn.
            val err = (uiState.value as NiaJoinUiState).errorMessage
            // composer.Q opens before the optional error line, and composer.p(false) follows
            // whether or not err was null, so both outcomes make the same calls around the text.
            composer.Q(-1005941568)
            if (err != null) {
                k6_2.b(err, null, n0.d(4292617766L), e0_2.J(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
            }
            composer.p(false)
            // The button is enabled only for a valid form with no submit running. isFormValid true
            // with submitting true gives false, and isFormValid false gives false whatever
            // submitting holds.
            val canSubmit = viewModel.isFormValid && !(uiState.value as NiaJoinUiState).submitting
            val shape = f0.e_2.a(14f)
            val colors = q0.v_2.a(ColorPalette.colorAccent, 0L, 0L, 0L, composer, 14)
            val modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 52f)
            composer.Q(-1005937751)
            // Kotlin's or on Booleans evaluates both operands, so composer.h(viewModel) and
            // composer.f(onSubmit) are both called on every pass, even when the first already
            // returned true.
            val callbacksChanged = composer.h(viewModel) or composer.f(onSubmit)
            var onClick = composer.G()
            // The value from composer.G() is reused unless one of the two checks returned true or
            // it equals t0.l_2.a. Only then is a new TaskLambda built over viewModel and onSubmit
            // and passed to composer.a0.
            if (callbacksChanged || onClick == t0.l_2.a) {
                onClick = TaskLambda(viewModel, 0, onSubmit)
                composer.a0(onClick)
            }
            val onClickAction = onClick as () -> Unit
            composer.p(false)
            // canSubmit is recomputed from uiState on every pass and passed straight in, so no
            // separate state tracks the enabled flag. The button content is SubmitButtonContent
            // with id 0 over the same holder.
            s3_2.b(onClickAction, modifier, canSubmit, shape, colors, null, null, null, b1.f_2.b(-124650036, SubmitButtonContent(uiState, 0), composer), composer, 805306416, 480)
            // The notice is a constant string, drawn after the button on every pass whatever
            // uiState holds.
            k6_2.b("Nous utilisons ces infos uniquement pour vous contacter sur le réseau Velmora.", null, ColorPalette.colorMuted, e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
        }
        return Unit
    }

    /**
     * Id 1 draws the access request. It shows a header row with the icon and requester name, then
     * a card naming the renlavio, then the consent text, and finally a warning when label is set.
     */
    private fun renderActionButton(composer: t0.o_2, changed: Int): Any {
        val base = f1.n_2.a
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val spacing = 12f
            val columnArrangement = y.j.g(spacing)
            // These casts happen inside the drawing branch. label may be null, but context and
            // stateHolder must be non-null Strings, or the cast fails here.
            val label = state as String?
            val clientName = context as String
            val confirmConsentPayload = stateHolder as String
            val start = f1.b_2.r
            // The column uses the same spacing of 12 that later sets the spacer width and the
            // first padding argument of the card and the warning.
            val columnPolicy = y.q_2.a(columnArrangement, start, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = f1.a_2.c(base, composer)
            val factory = e2.i_2.b
            // Every node in this method follows the same sequence. First composer.U(). Then
            // composer.l(factory) when composer.O is true, or composer.d0() otherwise. Then the
            // policy, locals, hash and modifier each go through t0.d_2.R or the hash check with
            // their e2.i_2 setter. Each U() is balanced by a later p(true), so adding or removing
            // a node means adding or removing both.
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setPolicy = e2.i_2.e
            t0.d_2.R(columnPolicy, composer, setPolicy)
            val setLocals = e2.i_2.d
            t0.d_2.R(columnLocals, composer, setLocals)
            val setHash = e2.i_2.f
            // The hash step runs only when composer.O is true or composer.G() differs from
            // columnHash; otherwise androidx.room.b_2.s is not called for this node.
            if (composer.O || composer.G() != columnHash) {
                androidx.room.b_2.s(columnHash, composer, columnHash, setHash)
            }
            val setModifier = e2.i_2.c
            t0.d_2.R(columnModifier, composer, setModifier)

            // Header row: avatar and requester
            val centerVertically = f1.b_2.p
            // The header row is aligned with f1.b_2.p and holds the avatar box, a spacer and the
            // text column, in that order.
            val rowPolicy = y.n0.a(y.j.a, centerVertically, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = f1.a_2.c(base, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            t0.d_2.R(rowPolicy, composer, setPolicy)
            t0.d_2.R(rowLocals, composer, setLocals)
            if (composer.O || composer.G() != rowHash) {
                androidx.room.b_2.s(rowHash, composer, rowHash, setHash)
            }
            t0.d_2.R(rowModifier, composer, setModifier)
            // The avatar box is sized 44 and its icon 26, and the icon is drawn in colorAccent on
            // a colorAccentSoft background.
            val avatarSize = androidx.compose.foundation.layout.c_2.k(base, 44f)
            val accentSoft = ColorPalette.colorAccentSoft
            val avatarModifier = androidx.compose.foundation.a_2.b(avatarSize, accentSoft, f0.e_2.a)
            val avatarPolicy = y.n_2.e(f1.b_2.j, false)
            val avatarHash = composer.P
            val avatarLocals = composer.m()
            val avatarNodeModifier = f1.a_2.c(avatarModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            t0.d_2.R(avatarPolicy, composer, setPolicy)
            t0.d_2.R(avatarLocals, composer, setLocals)
            if (composer.O || composer.G() != avatarHash) {
                androidx.room.b_2.s(avatarHash, composer, avatarHash, setHash)
            }
            t0.d_2.R(avatarNodeModifier, composer, setModifier)
            // The account icon vector is built once and cached
            var icon = w1.c_2.d
            if (icon == null) {
                // The builder is declared 24 by 24 and receives two paths in order, the outer
                // shape and then the head. Each path gets its own fill built from the same black.
                // s1.e_2.a receives the builder, a path and its fill, and builder.b() yields the
                // icon stored in w1.c_2.d, so every later draw of this section in any instance
                // skips this block.
                val builder = s1.e_2("Outlined.AccountCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val black = m1.w_2.b
                val fill = u0_2(black)
                val path = b9.n_2(2)
                path.k(12.0f, 2.0f)
                path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.m(4.48f, 10.0f, 10.0f, 10.0f)
                path.m(10.0f, -4.48f, 10.0f, -10.0f)
                path.l(17.52f, 2.0f, 12.0f, 2.0f)
                path.d()
                path.k(7.35f, 18.5f)
                path.e(8.66f, 17.56f, 10.26f, 17.0f, 12.0f, 17.0f)
                path.m(3.34f, 0.56f, 4.65f, 1.5f)
                path.e(15.34f, 19.44f, 13.74f, 20.0f, 12.0f, 20.0f)
                path.l(8.66f, 19.44f, 7.35f, 18.5f)
                path.d()
                path.k(18.14f, 17.12f)
                path.i(18.14f, 17.12f)
                path.e(16.45f, 15.8f, 14.32f, 15.0f, 12.0f, 15.0f)
                path.m(-4.45f, 0.8f, -6.14f, 2.12f)
                path.j(0.0f, 0.0f)
                path.e(4.7f, 15.73f, 4.0f, 13.95f, 4.0f, 12.0f)
                path.f(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                path.m(8.0f, 3.58f, 8.0f, 8.0f)
                path.e(20.0f, 13.95f, 19.3f, 15.73f, 18.14f, 17.12f)
                path.d()
                s1.e_2.a(builder, path.f, fill)
                val headFill = u0_2(black)
                val headPath = b9.n_2(2)
                headPath.k(12.0f, 6.0f)
                headPath.f(-1.93f, 0.0f, -3.5f, 1.57f, -3.5f, 3.5f)
                headPath.l(10.07f, 13.0f, 12.0f, 13.0f)
                headPath.m(3.5f, -1.57f, 3.5f, -3.5f)
                headPath.l(13.93f, 6.0f, 12.0f, 6.0f)
                headPath.d()
                headPath.k(12.0f, 11.0f)
                headPath.f(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                headPath.l(11.17f, 8.0f, 12.0f, 8.0f)
                headPath.m(1.5f, 0.67f, 1.5f, 1.5f)
                headPath.l(12.83f, 11.0f, 12.0f, 11.0f)
                headPath.d()
                s1.e_2.a(builder, headPath.f, headFill)
                icon = builder.b()
                w1.c_2.d = icon
            }
            val accent = ColorPalette.colorAccent
            j3_2.b(icon, null, androidx.compose.foundation.layout.c_2.k(base, 26f), accent, composer, 3504, 0)
            // This p(true) balances the avatar box's U(), so the spacer and the text column that
            // follow are siblings of the avatar inside the header row.
            composer.p(true)
            y.c_2.a(androidx.compose.foundation.layout.c_2.k(base, spacing), composer)
            val weighted = p0_2.a(p0_2.a, base)
            val top = y.j.c
            val textColumnPolicy = y.q_2.a(top, start, composer, 0)
            val textColumnHash = composer.P
            val textColumnLocals = composer.m()
            val textColumnModifier = f1.a_2.c(weighted, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            t0.d_2.R(textColumnPolicy, composer, setPolicy)
            t0.d_2.R(textColumnLocals, composer, setLocals)
            if (composer.O || composer.G() != textColumnHash) {
                androidx.room.b_2.s(textColumnHash, composer, textColumnHash, setHash)
            }
            t0.d_2.R(textColumnModifier, composer, setModifier)
            val primary = ColorPalette.colorPrimary
            val titleSize = e0_2.J(14)
            val semiBold = s2.l_2.j
            // clientName is drawn at 14 in colorPrimary with s2.l_2.j. The fixed muted line below
            // it is the same on every pass.
            k6_2.b(clientName, null, primary, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
            val muted = ColorPalette.colorMuted
            k6_2.b("veut voir ce renlavio depuis le dashboard web.", null, muted, e0_2.J(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
            // The first p(true) balances the text column's U() and the second the header row's
            // U(), so the outer column is still open for the card.
            composer.p(true)
            composer.p(true)

            // Card naming the renlavio concerned
            val cardWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            val cardColor = m1.w_2.b(0.35f, accentSoft)
            val cardPadding = 10f
            // The card uses colorAccentSoft passed through m1.w_2.b with 0.35f, and cardPadding of
            // 10 is passed both to the corner and as the second padding argument.
            val cardModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.b(cardWidth, cardColor, f0.e_2.a(cardPadding)), spacing, cardPadding)
            val topStart = f1.b_2.f
            val cardPolicy = y.n_2.e(topStart, false)
            val cardHash = composer.P
            val cardLocals = composer.m()
            val cardNodeModifier = f1.a_2.c(cardModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            t0.d_2.R(cardPolicy, composer, setPolicy)
            t0.d_2.R(cardLocals, composer, setLocals)
            if (composer.O || composer.G() != cardHash) {
                androidx.room.b_2.s(cardHash, composer, cardHash, setHash)
            }
            t0.d_2.R(cardNodeModifier, composer, setModifier)
            val cardColumnPolicy = y.q_2.a(top, start, composer, 0)
            val cardColumnHash = composer.P
            val cardColumnLocals = composer.m()
            val cardColumnModifier = f1.a_2.c(base, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            t0.d_2.R(cardColumnPolicy, composer, setPolicy)
            t0.d_2.R(cardColumnLocals, composer, setLocals)
            if (composer.O || composer.G() != cardColumnHash) {
                androidx.room.b_2.s(cardColumnHash, composer, cardColumnHash, setHash)
            }
            t0.d_2.R(cardColumnModifier, composer, setModifier)
            // The small caption is drawn at 10 with s2.l_2.j, so it is the same weight as
            // clientName in the header.
            k6_2.b("Renlavio concerné", null, muted, e0_2.J(10), semiBold, null, e0_2.J(1), null, 0L, 0, false, 0, 0, null, composer, 12782982, 0, 130898)
            // confirmConsentPayload is shown exactly as given, in monospace at 18 in colorHeading,
            // with no formatting or check.
            k6_2.b(confirmConsentPayload, null, ColorPalette.colorHeading, e0_2.J(18), s2.l_2.k, FontFamily.Monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 130962)
            // These balance the card column's U() and then the card box's U(), so the consent text
            // below sits directly in the outer column.
            composer.p(true)
            composer.p(true)
            k6_2.b("En acceptant, ce compte verra toutes les transactions, soldes et analyses de ce renlavio. Vous pourrez révoquer l'accès à tout moment depuis Réglages.", null, muted, e0_2.J(11), null, null, 0L, y2.i_2(5), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546)
            // This group wraps only the optional warning. The p(false) after the if closes it in
            // both cases, so a null label draws nothing between the two calls.
            composer.Q(143148089)
            if (label != null) {
                // Warning shown when another account is already linked
                val warningModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(base, 1.0f), n0.d(4294898631L), f0.e_2.a(cardPadding)), spacing, cardPadding)
                val warningPolicy = y.n_2.e(topStart, false)
                val warningHash = composer.P
                val warningLocals = composer.m()
                val warningNodeModifier = f1.a_2.c(warningModifier, composer)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                t0.d_2.R(warningPolicy, composer, setPolicy)
                t0.d_2.R(warningLocals, composer, setLocals)
                if (composer.O || composer.G() != warningHash) {
                    androidx.room.b_2.s(warningHash, composer, warningHash, setHash)
                }
                t0.d_2.R(warningNodeModifier, composer, setModifier)
                // label is placed inside parentheses within the sentence; for example, a label of
                // "A" reads "…lié (A) perdra l'accès."
                k6_2.b("En acceptant, le compte précédemment lié (" + label + ") perdra l'accès.", null, n0.d(4287774734L), e0_2.J(11), s2.l_2.i, null, 0L, y2.i_2(5), 0L, 0, false, 0, 0, null, composer, 200064, 0, 130514)
                composer.p(true)
            }
            // p(false) ends the warning group, and the last p(true) balances the outer column's
            // U() opened at the top of this branch.
            composer.p(false)
            composer.p(true)
        }
        return Unit
    }

    /**
     * Id 2 draws four counted-balance rows: cash first, then three wallet rows.
     * renderClientDetails builds it through the State constructor, so state holds the
     * DayCloseViewModel, context holds the expected balances (possibly null), and stateHolder
     * holds the MutableState containing DayCloseUi.
     */
    private fun renderToggle(composer: t0.o_2, changed: Int): Any {
        val base = f1.n_2.a
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val columnArrangement = y.j.g(10f)
            val viewModel = state as DayCloseViewModel
            // expected may be null. In that case each row receives null as its expected value
            // through the safe call but still shows its counted text.
            val expected = context as CurrentBalances?
            val current = stateHolder as MutableState<Any?>
            val columnPolicy = y.q_2.a(columnArrangement, f1.b_2.r, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = f1.a_2.c(base, composer)
            val factory = e2.i_2.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            t0.d_2.R(columnPolicy, composer, e2.i_2.e)
            t0.d_2.R(columnLocals, composer, e2.i_2.d)
            val setHash = e2.i_2.f
            if (composer.O || composer.G() != columnHash) {
                androidx.room.b_2.s(columnHash, composer, columnHash, setHash)
            }
            t0.d_2.R(columnModifier, composer, e2.i_2.c)

            // Each row reads current.value afresh for both its text and its parsed number.
            // toIntOrNull returns null for an empty string, for text like "12a" and for values
            // outside Int such as "3000000000", so CountedBalance.row receives the raw text
            // alongside a nullable Int.
            val countedCash = (current.value as DayCloseUi).countedCash
            composer.Q(216986890)
            // The setter is reused from composer.G() unless composer.h(viewModel) returns true or
            // the value equals t0.l_2.a. The same pattern, with its own Q key, repeats for all
            // four rows, and each group is closed by p(false) right after the cast.
            val cashChanged = composer.h(viewModel)
            var setCash = composer.G()
            if (cashChanged || setCash == t0.l_2.a) {
                // The bound reference carries the viewModel of the pass that built it; later
                // passes replace it only when the check above returns true.
                setCash = viewModel::setCash
                composer.a0(setCash)
            }
            // The cast relies on the value from composer.G() being a setter reference like the one
            // stored just above in this group.
            val onCashChange = setCash as KFunction1<String, Unit>
            composer.p(false)
            CountedBalance.row("Cash en caisse", countedCash, onCashChange, (current.value as DayCloseUi).countedCash.toIntOrNull(), expected?.cash, composer, 6)

            val countedMvola = (current.value as DayCloseUi).countedMvola
            composer.Q(216990411)
            val mvolaChanged = composer.h(viewModel)
            var setMvola = composer.G()
            if (mvolaChanged || setMvola == t0.l_2.a) {
                setMvola = viewModel::setMvola
                composer.a0(setMvola)
            }
            val onMvolaChange = setMvola as KFunction1<String, Unit>
            composer.p(false)
            CountedBalance.row("MVola", countedMvola, onMvolaChange, (current.value as DayCloseUi).countedMvola.toIntOrNull(), expected?.mvola, composer, 6)

            val countedAirtel = (current.value as DayCloseUi).countedAirtel
            composer.Q(216994284)
            val airtelChanged = composer.h(viewModel)
            var setAirtel = composer.G()
            if (airtelChanged || setAirtel == t0.l_2.a) {
                setAirtel = viewModel::setAirtel
                composer.a0(setAirtel)
            }
            val onAirtelChange = setAirtel as KFunction1<String, Unit>
            composer.p(false)
            CountedBalance.row("Airtel Money", countedAirtel, onAirtelChange, (current.value as DayCloseUi).countedAirtel.toIntOrNull(), expected?.airtel, composer, 6)

            val countedOrange = (current.value as DayCloseUi).countedOrange
            composer.Q(216998252)
            val orangeChanged = composer.h(viewModel)
            var setOrange = composer.G()
            if (orangeChanged || setOrange == t0.l_2.a) {
                setOrange = viewModel::setOrange
                composer.a0(setOrange)
            }
            val onOrangeChange = setOrange as KFunction1<String, Unit>
            composer.p(false)
            CountedBalance.row("Orange Money", countedOrange, onOrangeChange, (current.value as DayCloseUi).countedOrange.toIntOrNull(), expected?.orange, composer, 6)
            // This p(true) balances the column's U() opened before the four rows.
            composer.p(true)
        }
        return Unit
    }


    /**
     * Id 3 is the day close screen. context is the DayCloseViewModel and stateHolder the
     * MutableState holding DayCloseUi. Without a session only a fixed card appears. With a session
     * the screen shows the expected balances when known, the counted rows and the remark card,
     * then either the recap with a done button or the submit and cancel buttons.
     */
    private fun renderClientDetails(composer: t0.o_2, changed: Int): Any {
        val base = f1.n_2.a
        val viewModel = context as DayCloseViewModel
        val current = stateHolder as MutableState<Any?>
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val session: DaySessionEntity? = (current.value as DayCloseUi).session
            // Both session branches call composer.p(false) exactly once. The null branch calls it
            // after its card and the other branch calls it before drawing, so the rest of the
            // screen stays outside this group.
            composer.Q(-1132124807)
            if (session == null) {
                // A null session stops here, with no expected, counted or remark cards and no
                // buttons.
                SectionCard(null, DayCloseComposableSingletons.noSessionContent, composer, 48, 1)
                composer.p(false)
            } else {
                composer.p(false)
                val expected = (current.value as DayCloseUi).expected
                composer.Q(-1132118267)
                // The expected title and card need a non-null expected. The counted rows below
                // receive expected either way and handle null themselves.
                if (expected != null) {
                    SectionTitle("Attendu (soldes théoriques)", null, composer, 6)
                    SectionCard(null, b1.f_2.b(43215766, SummaryContentLambda(5, expected), composer), composer, 48, 1)
                }
                composer.p(false)
                SectionTitle("Soldes comptés réels", null, composer, 6)
                // current is a MutableState, which is also a State<Any?>, so this call resolves to
                // the State constructor. viewModel lands in state, current in stateHolder and
                // expected in context, which is exactly the layout renderToggle casts.
                SectionCard(null, b1.f_2.b(-1697270076, RenlavioScreenLambda(viewModel, current, expected, 2), composer), composer, 48, 1)
                SectionTitle("Remarque", null, composer, 6)
                // The remark card is CashScreenLambda with id 9, built over the same view model
                // and holder.
                SectionCard(null, b1.f_2.b(-997017221, CashScreenLambda(viewModel, 9, current), composer), composer, 48, 1)
                val summary = (current.value as DayCloseUi).summary
                // summary picks the button set. A non-null summary shows the recap card and a
                // single done button instead of submit and cancel.
                if (summary != null) {
                    composer.Q(-734491925)
                    SectionTitle("Récapitulatif", null, composer, 6)
                    SectionCard(null, b1.f_2.b(-1770576937, SummaryContentLambda(6, summary), composer), composer, 48, 1)
                    // state is cast to () -> Unit in both summary branches, so once a session
                    // exists this slot must hold a function; with a null session it is never read.
                    val onDone = state as () -> Unit
                    val modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 52f)
                    val shape = f0.e_2.a(14f)
                    s3_2.b(onDone, modifier, false, shape, q0.v_2.a(ColorPalette.colorAccent, 0L, 0L, 0L, composer, 14), null, null, null, DayCloseComposableSingletons.doneButtonContent, composer, 805306416, 484)
                    composer.p(false)
                } else {
                    // Two groups open here: an outer one for this branch and an inner one around
                    // the submit reference. The inner p(false) follows the reference and the outer
                    // one follows the cancel button.
                    composer.Q(-733709640)
                    composer.Q(-1132045717)
                    val viewModelChanged = composer.h(viewModel)
                    var submit = composer.G()
                    if (viewModelChanged || submit == t0.l_2.a) {
                        // viewModel::submit is bound to the view model of the pass that built it.
                        // It is rebuilt only when composer.h(viewModel) returns true or the stored
                        // value equals t0.l_2.a.
                        submit = viewModel::submit
                        composer.a0(submit)
                    }
                    val onSubmit = submit as KFunction0<Unit>
                    composer.p(false)
                    // Submit is enabled exactly when busy is false, read from current.value on
                    // this pass.
                    val btnEnabled = !(current.value as DayCloseUi).busy
                    val modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 52f)
                    val shape = f0.e_2.a(14f)
                    val colors = q0.v_2.a(ColorPalette.colorAccent, 0L, 0L, 0L, composer, 14)
                    s3_2.b(onSubmit, modifier, btnEnabled, shape, colors, null, null, null, DayCloseComposableSingletons.submitButtonContent, composer, 805306416, 480)
                    // The cancel button calls the same state callback the done button uses in the
                    // other branch. It is 44 high with a 12 corner, against 52 and 14 for submit.
                    s3_2.g(state as () -> Unit, androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 44f), false, f0.e_2.a(12f), null, null, null, DayCloseComposableSingletons.cancelButtonContent, composer, 805306416, 500)
                    composer.p(false)
                }
            }
        }
        return Unit
    }

    /**
     * Id 4 is the day open screen, with three mutually exclusive states. context is the
     * DayOpenViewModel and stateHolder a State<Any?> holding DayOpenUi.
     */
    private fun renderItemContent(composer: t0.o_2, changed: Int): Any {
        val base = f1.n_2.a
        val viewModel = context as DayOpenViewModel
        val current = stateHolder as State<Any?>
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            // The states are tested in order, and opened takes priority over alreadyClosedToday. A
            // DayOpenUi with both set to true shows the opened card; only when both are false does
            // the form with submit appear.
            composer.Q(-239882749)
            // Each branch closes this group. The opened branch calls p(false) after its button,
            // and the others call it before opening their next group.
            if ((current.value as DayOpenUi).opened) {
                SectionCard(null, b1.f_2.b(1342720865, StateContentLambda(current, 0), composer), composer, 48, 1)
                // state must be a () -> Unit in the opened and already-closed branches; the form
                // branch never reads it.
                val onDone = state as () -> Unit
                val modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 52f)
                val shape = f0.e_2.a(14f)
                s3_2.b(onDone, modifier, false, shape, q0.v_2.a(ColorPalette.colorAccent, 0L, 0L, 0L, composer, 14), null, null, null, DayOpenComposableSingletons.openedButtonContent, composer, 805306416, 484)
                composer.p(false)
            } else {
                composer.p(false)
                composer.Q(-239866681)
                if ((current.value as DayOpenUi).alreadyClosedToday) {
                    SectionCard(null, b1.f_2.b(1449127626, StateContentLambda(current, 1), composer), composer, 48, 1)
                    val onDone = state as () -> Unit
                    val modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 52f)
                    val shape = f0.e_2.a(14f)
                    s3_2.b(onDone, modifier, false, shape, q0.v_2.a(ColorPalette.colorAccent, 0L, 0L, 0L, composer, 14), null, null, null, DayOpenComposableSingletons.closedButtonContent, composer, 805306416, 484)
                    composer.p(false)
                } else {
                    composer.p(false)
                    // The form card is CashScreenLambda with id 10, built over the
                    // DayOpenViewModel and the same holder.
                    SectionCard(null, b1.f_2.b(-282123684, CashScreenLambda(viewModel, 10, current), composer), composer, 48, 1)
                    composer.Q(-239745631)
                    val viewModelChanged = composer.h(viewModel)
                    var submit = composer.G()
                    if (viewModelChanged || submit == t0.l_2.a) {
                        // As in the day close screen, the bound submit reference is rebuilt only
                        // when composer.h(viewModel) returns true or the stored value equals
                        // t0.l_2.a.
                        submit = viewModel::submit
                        composer.a0(submit)
                    }
                    val onSubmit = submit as KFunction0<Unit>
                    composer.p(false)
                    // busy true disables submit, but the message line below is still drawn
                    // whatever busy holds.
                    val btnEnabled = !(current.value as DayOpenUi).busy
                    val modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 52f)
                    val shape = f0.e_2.a(14f)
                    val colors = q0.v_2.a(ColorPalette.colorAccent, 0L, 0L, 0L, composer, 14)
                    s3_2.b(onSubmit, modifier, btnEnabled, shape, colors, null, null, null, DayOpenComposableSingletons.submitButtonContent, composer, 805306416, 480)
                    val message = (current.value as DayOpenUi).message
                    // The message colour follows messageIsError: colorDanger when set, colorSuccess
                    // otherwise.
                    if (message != null) {
                        k6_2.b(message, null, if (!(current.value as DayOpenUi).messageIsError) ColorPalette.colorSuccess else ColorPalette.colorDanger, e0_2.J(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Id 5 draws the operator dropdown. It passes d3_2.a the current expanded value, a setter for
     * it, and content built from OperatorDropdownContent over the dial state holder, the same flag
     * and the view model.
     */
    private fun renderSummary(composer: t0.o_2, changed: Int): Any {
        // For id 5, state is the expanded flag, stateHolder is the DialUiState holder and context
        // is the UssdViewModel. This matches the State<Any?> constructor call made in renderToastMessage.
        val expanded = state as MutableState<Any?>
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            // expanded.value is cast to Boolean, so the flag must hold a Boolean;
            // renderToastMessage creates it from false.
            val isExpanded = expanded.value as Boolean
            composer.Q(-1590624904)
            var onExpandedChange = composer.G()
            // Only a value equal to t0.l_2.a leads to building BooleanStateSetter with id 8 over
            // expanded. There is no dependency check, so later passes keep reusing the setter from
            // the first pass.
            if (onExpandedChange == t0.l_2.a) {
                onExpandedChange = BooleanStateSetter(expanded, 8)
                composer.a0(onExpandedChange)
            }
            val onToggle = onExpandedChange as (Boolean) -> Unit
            composer.p(false)
            // expanded is cast again, this time to MutableState<Boolean>, so the content and the
            // setter both work on the same flag object.
            d3_2.a(isExpanded, onToggle, null, b1.f_2.b(-603221960, OperatorDropdownContent(stateHolder as State<DialUiState>, expanded as MutableState<Boolean>, context as UssdViewModel), composer), composer, 3120)
        }
        return Unit
    }

    /**
     * For id 6, state is the UssdViewModel, context an Android Context and stateHolder the dialog
     * flag as MutableState<Any?>.
     */
    private fun renderJoinForm(composer: t0.o_2, changed: Int): Any {
        val appContext = context as Context
        val viewModel = state as UssdViewModel
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            composer.Q(-1590439627)
            // Both h calls run on every pass because or evaluates both operands. A true result
            // from either one rebuilds ConfirmActionLambda with id 6 over viewModel, appContext
            // and the dialog flag.
            val depsChanged = composer.h(viewModel) or composer.h(appContext)
            val showConfirm = stateHolder as MutableState<Any?>
            var onConfirm = composer.G()
            if (depsChanged || onConfirm == t0.l_2.a) {
                onConfirm = ConfirmActionLambda(viewModel, appContext, showConfirm, 6)
                composer.a0(onConfirm)
            }
            val onConfirmAction = onConfirm as () -> Unit
            composer.p(false)
            // s3_2.h receives the confirm action and
            // DialComposableSingletons.confirmButtonContent. This section is what
            // renderToastMessage puts in its dialog's confirm slot.
            s3_2.h(onConfirmAction, null, false, null, null, null, DialComposableSingletons.confirmButtonContent, composer, 805306368, 510)
        }
        return Unit
    }

    /**
     * Id 7 is the dial screen. state is the UssdViewModel and stateHolder a State<Any?> holding
     * DialUiState. context must be a Context, because the dialog below casts it.
     */
    private fun renderToastMessage(composer: t0.o_2, changed: Int): Any {
        // A structural equality policy is created on each invoke and passed when either flag below
        // is first created.
        val policy = structuralEqualityPolicy<Any?>()
        val base = f1.n_2.a
        val viewModel = state as UssdViewModel
        val current = stateHolder as State<Any?>
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            // Sections are drawn in a fixed order: operator, operation type, client details, SIM
            // when there are several, code preview, then the dial button, the optional dialog and
            // any error message.
            SectionTitle("Opérateur", null, composer, 6)
            composer.Q(-1234998285)
            var operatorMenu = composer.G()
            val empty = t0.l_2.a
            if (operatorMenu == empty) {
                // The flag is created from false only when the value from composer.G() equals
                // t0.l_2.a, so the same object is reused across passes; it becomes the state slot
                // of the id 5 child.
                operatorMenu = t0.d_2.K(false, policy)
                composer.a0(operatorMenu)
            }
            val operatorExpanded = operatorMenu as MutableState<Any?>
            composer.p(false)
            // current is statically a State<Any?>, so this call resolves to the State<Any?> constructor. current
            // goes to stateHolder and viewModel goes to context, which is exactly the layout
            // renderSummary casts to.
            SectionCard(null, b1.f_2.b(187985314, RenlavioScreenLambda(operatorExpanded, current, viewModel, 5), composer), composer, 48, 1)
            SectionTitle("Type d'opération", null, composer, 6)
            // DialScreenContent ids 0 and 1 draw from the same holder. The cast to
            // State<DialUiState> is unchecked and passes at run time because generics are erased.
            SectionCard(null, b1.f_2.b(318700235, DialScreenContent(viewModel, current as State<DialUiState>, 0), composer), composer, 48, 1)
            SectionTitle("Détails client", null, composer, 6)
            SectionCard(null, b1.f_2.b(1265867178, DialScreenContent(viewModel, current as State<DialUiState>, 1), composer), composer, 48, 1)
            composer.Q(-1234887656)
            // The SIM card appears only with two or more SIMs; a list of size 0 or 1 skips it. The
            // p(false) after the if closes the group in both cases.
            if ((current.value as DialUiState).sims.size > 1) {
                SectionTitle("SIM", null, composer, 6)
                // This card uses the two-argument DialScreenContent, taking the holder first and
                // the view model second.
                SectionCard(null, b1.f_2.b(1278009639, DialScreenContent(current as State<DialUiState>, viewModel), composer), composer, 48, 1)
            }
            composer.p(false)
            SectionTitle("Aperçu du code", null, composer, 6)
            SectionCard(null, b1.f_2.b(-2081933175, StateContentLambda(current, 4), composer), composer, 48, 1)
            composer.Q(-1234852717)
            var confirmFlag = composer.G()
            if (confirmFlag == empty) {
                // confirmFlag starts false and decides whether the dialog below is drawn. The
                // click handlers and the id 6 child all receive this same MutableState.
                confirmFlag = t0.d_2.K(false, policy)
                composer.a0(confirmFlag)
            }
            val showConfirm = confirmFlag as MutableState<Any?>
            composer.p(false)
            val canDial = (current.value as DialUiState).canDial
            val shape = f0.e_2.a(14f)
            val colors = q0.v_2.a(ColorPalette.colorAccent, 0L, 0L, 0L, composer, 14)
            val modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 52f)
            composer.Q(-1234850393)
            var openConfirm = composer.G()
            if (openConfirm == empty) {
                // StateFlagLambda ids 12 and 13 are each built only when the stored value equals
                // t0.l_2.a. Their only input, showConfirm, is itself created once and then reused.
                openConfirm = StateFlagLambda(showConfirm, 12)
                composer.a0(openConfirm)
            }
            val onDial = openConfirm as () -> Unit
            composer.p(false)
            // canDial enables the button, and pressing it runs StateFlagLambda id 12 over
            // showConfirm rather than any view model call.
            s3_2.b(onDial, modifier, canDial, shape, colors, null, null, null, DialComposableSingletons.dialButtonContent, composer, 805306422, 480)
            composer.Q(-1234838183)
            // The dialog is drawn only while showConfirm.value is true. Its inner group for the
            // dismiss handler closes before the dialog call, and the p(false) after the if closes
            // the outer group in both cases.
            if (showConfirm.value as Boolean) {
                composer.Q(-1234836920)
                var closeConfirm = composer.G()
                if (closeConfirm == empty) {
                    closeConfirm = StateFlagLambda(showConfirm, 13)
                    composer.a0(closeConfirm)
                }
                val onDismiss = closeConfirm as () -> Unit
                composer.p(false)
                // The confirm slot gets RenlavioScreenLambda with id 6. Because context is cast to
                // Context here and is not a State, the primary constructor applies: viewModel goes
                // to state, the Context to context and showConfirm to stateHolder, matching
                // renderJoinForm. DismissButtonContent gets the same flag, and StateContentLambda
                // with id 2 draws from the dial state.
                s3_2.a(onDismiss, b1.f_2.b(-468715454, RenlavioScreenLambda(viewModel, context as Context, showConfirm, 6), composer), null,
                        b1.f_2.b(1288911684, DismissButtonContent(showConfirm, 12), composer), DialComposableSingletons.dialogIconContent,
                        b1.f_2.b(1777868743, StateContentLambda(current, 2), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0,
                        16276)
            }
            composer.p(false)
            // message is read again from current.value at the end of the pass and drawn in
            // colorError at 13 when non-null.
            val message = (current.value as DialUiState).message
            if (message != null) {
                k6_2.b(message, null, ColorPalette.colorError, e0_2.J(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
            }
        }
        return Unit
    }

    /**
     * The remaining ids draw the import form. state is the FeedbackViewModel, stateHolder a State<Any?>
     * holding FeedbackUiState, and context the ManagedActivityResultLauncher<Any?, Any?> launcher.
     */
    private fun renderImportForm(composer: t0.o_2, changed: Int): Any {
        val base = f1.n_2.a
        val empty = t0.l_2.a
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val spacing = 12f
            val columnArrangement = y.j.g(spacing)
            // All three slots are cast only in the drawing branch, so a pass that ends in
            // composer.L() never checks them.
            val viewModel = state as FeedbackViewModel
            val current = stateHolder as State<Any?>
            val launcher = context as ManagedActivityResultLauncher<Any?, Any?>
            val columnPolicy = y.q_2.a(columnArrangement, f1.b_2.r, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = f1.a_2.c(base, composer)
            val factory = e2.i_2.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setPolicy = e2.i_2.e
            t0.d_2.R(columnPolicy, composer, setPolicy)
            val setLocals = e2.i_2.d
            t0.d_2.R(columnLocals, composer, setLocals)
            val setHash = e2.i_2.f
            if (composer.O || composer.G() != columnHash) {
                androidx.room.b_2.s(columnHash, composer, columnHash, setHash)
            }
            val setModifier = e2.i_2.c
            t0.d_2.R(columnModifier, composer, setModifier)
            // text is read once per pass and passed to h5_2.a together with onTextChange and the
            // colours built just above.
            val text = (current.value as FeedbackUiState).text
            val fieldModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 200f)
            composer.Q(1825697191)
            val accent = ColorPalette.colorAccent
            val border = ColorPalette.colorBorder
            val transparent = m1.w_2.c
            val fieldColors = w4_2.c(transparent, transparent, accent, accent, border, accent, composer)
            composer.p(false)
            composer.Q(1817538341)
            val viewModelChanged = composer.h(viewModel)
            var textChange = composer.G()
            // onTextChange is rebuilt when the view model changes, so edits reach the current
            // FeedbackViewModel.
            if (viewModelChanged || textChange == empty) {
                textChange = viewModel::updateText
                composer.a0(textChange)
            }
            val onTextChange = textChange as (String) -> Unit
            composer.p(false)
            h5_2.a(text, onTextChange, fieldModifier, false, false, null, ImportComposableSingletons.labelContent, ImportComposableSingletons.placeholderContent, null, null, false, null, null, null,
                    false, 12, 0, null, fieldColors, composer, 14156160, 100663296, 3931960)

            // Action row below the text field
            val centerVertically = f1.b_2.p
            val rowPolicy = y.n0.a(y.j.a, centerVertically, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = f1.a_2.c(base, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            t0.d_2.R(rowPolicy, composer, setPolicy)
            t0.d_2.R(rowLocals, composer, setLocals)
            if (composer.O || composer.G() != rowHash) {
                androidx.room.b_2.s(rowHash, composer, rowHash, setHash)
            }
            t0.d_2.R(rowModifier, composer, setModifier)
            // The pick button takes the p0_2.a weighting with a height of 44, while the clear
            // button uses base with the same 44, so only the pick button is weighted.
            val shape = f0.e_2.a(spacing)
            val weighted = p0_2.a(p0_2.a, base)
            val buttonHeight = 44f
            val pickModifier = androidx.compose.foundation.layout.c_2.d(weighted, buttonHeight)
            // Pick and clear both read sending separately, so while it is true both buttons are
            // disabled.
            val btnEnabled = !(current.value as FeedbackUiState).sending
            composer.Q(-1272090307)
            val launcherChanged = composer.h(launcher)
            var launch = composer.G()
            // LaunchActionLambda with id 3 wraps the launcher. It is rebuilt only when
            // composer.h(launcher) returns true or the stored value equals t0.l_2.a.
            if (launcherChanged || launch == empty) {
                launch = LaunchActionLambda(launcher, 3)
                composer.a0(launch)
            }
            val onPick = launch as () -> Unit
            composer.p(false)
            // The pick button's content is SubmitButtonContent with id 1, built over the same
            // holder current.
            s3_2.g(onPick, pickModifier, btnEnabled, shape, null, null, null, b1.f_2.b(-1110315976, SubmitButtonContent(current, 1), composer), composer, 805306368,
                    496)
            composer.Q(-1272057821)
            // The spacer and clear button are drawn only while attachment is non-null; with a null
            // attachment the row holds only the pick button.
            if ((current.value as FeedbackUiState).attachment != null) {
                y.c_2.a(androidx.compose.foundation.layout.c_2.k(base, 8f), composer)
                val clearShape = f0.e_2.a(spacing)
                val clearModifier = androidx.compose.foundation.layout.c_2.d(base, buttonHeight)
                val clearEnabled = !(current.value as FeedbackUiState).sending
                composer.Q(-1272053178)
                val clearChanged = composer.h(viewModel)
                var clear = composer.G()
                if (clearChanged || clear == empty) {
                    // ViewModelActionLambda with id 5 over the view model is rebuilt when
                    // composer.h(viewModel) returns true or the stored value equals t0.l_2.a.
                    clear = ViewModelActionLambda(5, viewModel)
                    composer.a0(clear)
                }
                val onClear = clear as () -> Unit
                composer.p(false)
                s3_2.g(onClear, clearModifier, clearEnabled, clearShape, null, null, null, ImportComposableSingletons.clearButtonContent, composer, 805306416, 496)
            }
            // p(false) closes the attachment group. The two p(true) calls then balance the row's
            // U() and the column's U(), in that order.
            composer.p(false)
            composer.p(true)
            composer.p(true)
        }
        return Unit
    }
}
