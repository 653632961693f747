/*
 * Renders one of several Compose content bodies, chosen by kind, from two untyped values. Each
 * branch casts payload and state itself, so whoever builds an instance must pair each kind with
 * the objects that branch expects, or a ClassCastException is thrown when that branch runs. Kinds
 * 0 to 9 are handled inline in invoke, kind 10 is handed to dayOpenBalances, and any other value
 * falls to a final branch. Each body first checks the changed flags, then emits layout nodes and
 * text fields or buttons whose callbacks are cached through composer.G() and composer.a0(), so the
 * same callback object is reused until its receiver is reported as changed.
 */
package app.renlavio.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.balance.BalanceComposables
import app.balance.BaseEncoder
import app.forfait.ui.InputHandler
import app.ui.NetworkComposeUtils
import app.dayclose.DayOpenViewModel
import app.dayclose.DayCloseUi
import app.dayclose.DayCloseViewModel
import app.dayclose.DayOpenUi
import app.dayclose.JournalComposables
import app.renlavio.feedback.FeedbackSlots
import app.settings.FeedbackSummary
import app.transactions.TransactionItem
import facade.Facade
import app.transactions.UssdPlaceholders
import app.renlavio.onboarding.OnboardingLambda
import app.renlavio.onboarding.OnboardingSlots
import app.renlavio.onboarding.OnboardingStyles
import app.renlavio.setup.OnboardingViewModel
import app.renlavio.setup.OnboardingUiState
import app.renlavio.setup.PhoneInputFilter
import app.renlavio.setup.PhonePrefixFilter
import app.theme.ColorPalette
import app.renlavio.widgets.LauncherButtonSlots
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import kotlin.reflect.KFunction

/**
 * Composable content lambdas shared by several screens; [kind] selects which one runs.
 */
class CashScreenLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
    @JvmField val state: Any?,
) : z7.e_2 {

    /** Opening balances: cash plus each enabled operator's balance, then the summed total. */
    private fun dayOpenBalances(composerArg: Any?, changedArg: Any?): Any? {
        // composerArg and changedArg arrive untyped from invoke. These casts throw if kind 10 is
        // ever paired with anything other than the composer type and a Number.
        val composer = composerArg as t0.o_2
        // Only the low two bits of the changed flags are tested. When they equal 2 and
        // composer.x() returns true, only composer.L() runs and nothing below is read or emitted
        // on that pass. Every branch in invoke repeats this same gate before touching its content.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val spacing = y.j.g(10f)
            // payload must be the DayOpenViewModel and state a State whose value is a DayOpenUi.
            // Every read below goes through uiState.value again rather than a saved copy, so each
            // read sees whatever the State holds at that moment.
            val viewModel = payload as DayOpenViewModel
            val uiState = state as State<Any?>
            val columnPolicy = y.q_2.a(spacing, f1.b_2.r, composer, 6)
            // columnHash and columnLocals are captured before the node is emitted and written into
            // it after. The hash is written only on the condition tested further down.
            val columnHash = composer.P
            val columnLocals = composer.m()
            val modifierCompanion = f1.n_2.a
            val columnModifier = f1.a_2.c(modifierCompanion, composer)
            val nodeFactory = e2.i_2.b
            // Emit the column node: create it on first composition, reuse it afterwards.
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            val setMeasurePolicy = e2.i_2.e
            t0.d_2.R(columnPolicy, composer, setMeasurePolicy)
            val setLocals = e2.i_2.d
            t0.d_2.R(columnLocals, composer, setLocals)
            val setHash = e2.i_2.f
            // The measure policy, locals and modifier are written through t0.d_2.R on every pass.
            // setHash is applied only when composer.O is true or the value from composer.G()
            // differs from columnHash.
            if (composer.O || composer.G() != columnHash) {
                androidx.room.b_2.s(columnHash, composer, columnHash, setHash)
            }
            val setModifier = e2.i_2.c
            t0.d_2.R(columnModifier, composer, setModifier)
            // startCash is handed to the field as raw text. The total row below parses the same
            // string again with toIntOrNull.
            val cash = (uiState.value as DayOpenUi).startCash
            // Every composer.Q call in this method is matched by a later composer.p(false), and
            // each call site passes its own integer. Around the operator blocks, Q runs before the
            // activeOperators test and p(false) after it, whether or not the field is shown, so
            // the pairs stay balanced in both cases.
            composer.Q(-680543520)
            val cashChanged = composer.h(viewModel)
            var cashSetter: Any? = composer.G()
            val empty = t0.l_2.a
            // The cached setter from composer.G() is reused unless composer.h(viewModel) returns
            // true or the slot still holds the empty marker. In that case a new InputHandler is
            // built and stored with composer.a0, so the same callback object is handed to
            // BalanceField on later passes.
            if (cashChanged || cashSetter === empty) {
                // The strings name setCash and its JVM signature, taking a String and returning
                // void. The operator setters below follow the same shape with their own names and
                // their own final integers.
                val reference = InputHandler(1, viewModel, DayOpenViewModel::class.java, "setCash", "setCash(Ljava/lang/String;)V", 0, 13)
                composer.a0(reference)
                cashSetter = reference
            }
            // The stored object is cast first to KFunction and then to Function1 for BalanceField,
            // so InputHandler must satisfy both casts at runtime.
            val onCashChange = cashSetter as KFunction<Any?>
            composer.p(false)
            // The cash field passes false in the fourth position, where the operator fields pass
            // their mvolaFromSms, orangeFromSms or airtelFromSms flags.
            BalanceComposables.BalanceField("Cash en caisse", "Billets + pi\u00e8ces dans le tiroir", cash, false, onCashChange as Function1<Any?, Unit>, composer, 199734)
            BalanceComposables.FieldGap(0, composer)
            // The hint text is emitted whatever operators are active. It sits between the cash
            // field and the first operator field.
            val secondaryText = ColorPalette.textSecondary
            q0.k6_2.b("Les champs se remplissent automatiquement \u00e0 partir des soldes extraits des SMS (transactions et consultations). Vous pouvez aussi saisir manuellement.",
                null, secondaryText, t.e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
            composer.Q(-680529724)
            // Each operator field appears only when activeOperators contains its exact key: mvola,
            // orange_money or airtel_money; any other spelling hides that field. Fields appear in
            // the order MVola, Orange Money, Airtel Money. Only the Orange and Airtel blocks call
            // FieldGap first, so the MVola field follows the hint text directly.
            if ((uiState.value as DayOpenUi).activeOperators.contains("mvola")) {
                val mvola = (uiState.value as DayOpenUi).startMvola
                val mvolaFromSms = (uiState.value as DayOpenUi).mvolaFromSms
                composer.Q(-680520319)
                // Same caching rule as the cash setter, with its own Q key, so the MVola handler
                // is cached apart from the cash handler.
                val mvolaChanged = composer.h(viewModel)
                var mvolaSetter: Any? = composer.G()
                if (mvolaChanged || mvolaSetter === empty) {
                    val reference = InputHandler(1, viewModel, DayOpenViewModel::class.java, "setMvola", "setMvola(Ljava/lang/String;)V", 0, 14)
                    composer.a0(reference)
                    mvolaSetter = reference
                }
                val onMvolaChange = mvolaSetter as KFunction<Any?>
                composer.p(false)
                BalanceComposables.BalanceField("Solde MVola", "Pr\u00e9-rempli depuis les SMS", mvola, mvolaFromSms, onMvolaChange as Function1<Any?, Unit>, composer, 196662)
            }
            composer.p(false)
            composer.Q(-680516360)
            if ((uiState.value as DayOpenUi).activeOperators.contains("orange_money")) {
                BalanceComposables.FieldGap(0, composer)
                val orange = (uiState.value as DayOpenUi).startOrange
                val orangeFromSms = (uiState.value as DayOpenUi).orangeFromSms
                composer.Q(-680505374)
                // The Orange handler is rebuilt only when composer.h(viewModel) is true or its
                // slot holds the empty marker, exactly like the MVola and cash handlers.
                val orangeChanged = composer.h(viewModel)
                var orangeSetter: Any? = composer.G()
                if (orangeChanged || orangeSetter === empty) {
                    val reference = InputHandler(1, viewModel, DayOpenViewModel::class.java, "setOrange", "setOrange(Ljava/lang/String;)V", 0, 15)
                    composer.a0(reference)
                    orangeSetter = reference
                }
                val onOrangeChange = orangeSetter as KFunction<Any?>
                composer.p(false)
                BalanceComposables.BalanceField("Solde Orange Money", "Pr\u00e9-rempli depuis les SMS", orange, orangeFromSms, onOrangeChange as Function1<Any?, Unit>, composer, 196662)
            }
            composer.p(false)
            composer.Q(-680501384)
            if ((uiState.value as DayOpenUi).activeOperators.contains("airtel_money")) {
                BalanceComposables.FieldGap(0, composer)
                val airtel = (uiState.value as DayOpenUi).startAirtel
                val airtelFromSms = (uiState.value as DayOpenUi).airtelFromSms
                composer.Q(-680490398)
                val airtelChanged = composer.h(viewModel)
                var airtelSetter: Any? = composer.G()
                if (airtelChanged || airtelSetter === empty) {
                    val reference = InputHandler(1, viewModel, DayOpenViewModel::class.java, "setAirtel", "setAirtel(Ljava/lang/String;)V", 0, 16)
                    composer.a0(reference)
                    airtelSetter = reference
                }
                val onAirtelChange = airtelSetter as KFunction<Any?>
                composer.p(false)
                BalanceComposables.BalanceField("Solde Airtel Money", "Pr\u00e9-rempli depuis les SMS", airtel, airtelFromSms, onAirtelChange as Function1<Any?, Unit>, composer, 196662)
            }
            composer.p(false)
            // One FieldGap always separates the last shown balance field from the total row, even
            // when no operator is active.
            BalanceComposables.FieldGap(0, composer)
            val centerVertically = f1.b_2.p
            // A row node is emitted inside the column using the same nodeFactory and setters. Its
            // measure policy comes from y.n0.a with centerVertically.
            val rowPolicy = y.n0.a(y.j.a, centerVertically, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = f1.a_2.c(modifierCompanion, composer)
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            t0.d_2.R(rowPolicy, composer, setMeasurePolicy)
            t0.d_2.R(rowLocals, composer, setLocals)
            if (composer.O || composer.G() != rowHash) {
                androidx.room.b_2.s(rowHash, composer, rowHash, setHash)
            }
            t0.d_2.R(rowModifier, composer, setModifier)
            q0.k6_2.b("Total pots", y.p0_2.a(y.p0_2.a, modifierCompanion), secondaryText, t.e0_2.J(12), s2.l_2.i, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 199686, 0, 131024)
            // toIntOrNull returns null for blank text, for text containing spaces or a decimal
            // point, and for numbers outside the Int range. The values are summed in the order
            // cash, MVola, Airtel, Orange, which differs from the display order.
            val cashAmount = (uiState.value as DayOpenUi).startCash.toIntOrNull()
            val cashTotal = cashAmount ?: 0
            val mvolaAmount = (uiState.value as DayOpenUi).startMvola.toIntOrNull()
            val withMvola = cashTotal + (mvolaAmount ?: 0)
            val airtelAmount = (uiState.value as DayOpenUi).startAirtel.toIntOrNull()
            val withAirtel = withMvola + (airtelAmount ?: 0)
            val orangeAmount = (uiState.value as DayOpenUi).startOrange.toIntOrNull()
            // The total adds all four values, including mvola, airtel and orange, whether or not
            // that operator's field is shown above. Each toIntOrNull result that is null counts as
            // 0. For example, results 15000, 2500, null and 1000 give the text "18500 MGA".
            val totalText = (withAirtel + (orangeAmount ?: 0)).toString() + " MGA"
            val totalColor = ColorPalette.primary
            val totalWeight = s2.l_2.k
            q0.k6_2.b(totalText, null, totalColor, t.e0_2.J(16), totalWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
            // These two composer.p(true) calls pair with the row's composer.U() and then the
            // column's, in that order.
            composer.p(true)
            composer.p(true)
        }
        // The same m7.y_2.a value is returned on both paths. invoke passes it straight through for
        // kind 10.
        return m7.y_2.a
    }

    /**
     * Runs the body chosen by kind. Kinds 0 to 9 are inline, kind 10 goes to dayOpenBalances, and
     * every other Int, negative ones included, reaches the else branch. Each path returns done.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // These four values are read once and shared by the branches. empty is the marker that
        // every cached-callback check compares against by identity with ===.
        val weightScope = y.p0_2.a
        val modifierCompanion = f1.n_2.a
        val empty = t0.l_2.a
        val done = m7.y_2.a
        return when (kind) {
            // Kind 0: payload must be a JoinViewModel and state a State holding NiaJoinUiState. In
            // order, it lays out the first name, last name and location text fields, then a row
            // with a +261 box beside the phone field, then the email field.
            0 -> {
                val composer = composerArg as t0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val cornerSize = 12f
                    val spacing = y.j.g(cornerSize)
                    val viewModel = payload as JoinViewModel
                    val formState = state as State<Any?>
                    val columnPolicy = y.q_2.a(spacing, f1.b_2.r, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f1.a_2.c(modifierCompanion, composer)
                    val nodeFactory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = e2.i_2.e
                    t0.d_2.R(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = e2.i_2.d
                    t0.d_2.R(columnLocals, composer, setLocals)
                    val setHash = e2.i_2.f
                    // Same conditional hash write as in dayOpenBalances: only when composer.O is
                    // true or the stored value differs from columnHash.
                    if (composer.O || composer.G() != columnHash) {
                        androidx.room.b_2.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = e2.i_2.c
                    t0.d_2.R(columnModifier, composer, setModifier)
                    val fieldPattern = JoinFieldStyles.inputRegex
                    val firstName = (formState.value as NiaJoinUiState).firstName
                    val firstNameModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val firstNameColors = JoinFieldStyles.fieldColors(composer)
                    // Each field's updater is cached under its own Q key. It is replaced only when
                    // composer.h(viewModel) is true or the slot still holds empty.
                    composer.Q(-1060681916)
                    val firstNameChanged = composer.h(viewModel)
                    var firstNameUpdater: Any? = composer.G()
                    if (firstNameChanged || firstNameUpdater === empty) {
                        // Each field builds its TextFieldUpdater with its own index: 0 first name,
                        // 1 last name, 2 location text, 3 phone, 4 email. When adding a field,
                        // give it an index and a Q key distinct from these.
                        firstNameUpdater = TextFieldUpdater(viewModel, 0)
                        composer.a0(firstNameUpdater)
                    }
                    val onFirstNameChange = firstNameUpdater as Function1<Any?, Unit>
                    composer.p(false)
                    // Each of the five fields passes a different ControlTokens entry in the same
                    // argument position. The location field also passes
                    // ControlTokens.disabledStyle in the next position and uses its own trailing
                    // integers.
                    q0.h5_2.a(firstName, onFirstNameChange, firstNameModifier, false, false, null, ControlTokens.defaultStyle, null, null, null, false, null, null, null, true,
                        0, 0, null, firstNameColors, composer, 1573248, 12582912, 4063160)
                    val lastName = (formState.value as NiaJoinUiState).lastName
                    val lastNameModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val lastNameColors = JoinFieldStyles.fieldColors(composer)
                    composer.Q(-1060670877)
                    val lastNameChanged = composer.h(viewModel)
                    var lastNameUpdater: Any? = composer.G()
                    if (lastNameChanged || lastNameUpdater === empty) {
                        lastNameUpdater = TextFieldUpdater(viewModel, 1)
                        composer.a0(lastNameUpdater)
                    }
                    val onLastNameChange = lastNameUpdater as Function1<Any?, Unit>
                    composer.p(false)
                    q0.h5_2.a(lastName, onLastNameChange, lastNameModifier, false, false, null, ControlTokens.pressedStyle, null, null, null, false, null, null, null, true,
                        0, 0, null, lastNameColors, composer, 1573248, 12582912, 4063160)
                    val shopName = (formState.value as NiaJoinUiState).locationText
                    val shopNameModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val shopNameColors = JoinFieldStyles.fieldColors(composer)
                    composer.Q(-1060659837)
                    val shopNameChanged = composer.h(viewModel)
                    var shopNameUpdater: Any? = composer.G()
                    if (shopNameChanged || shopNameUpdater === empty) {
                        shopNameUpdater = TextFieldUpdater(viewModel, 2)
                        composer.a0(shopNameUpdater)
                    }
                    val onShopNameChange = shopNameUpdater as Function1<Any?, Unit>
                    composer.p(false)
                    q0.h5_2.a(shopName, onShopNameChange, shopNameModifier, false, false, null, ControlTokens.focusedStyle, ControlTokens.disabledStyle, null, null, false, null, null, null,
                        true, 0, 0, null, shopNameColors, composer, 14156160, 12582912, 4063032)
                    // The prefix box and the phone field share this row. It is opened here and
                    // closed by the composer.p(true) after the phone field, before the email field
                    // is laid out.
                    val centerVertically = f1.b_2.p
                    val rowPolicy = y.n0.a(y.j.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = f1.a_2.c(modifierCompanion, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(rowPolicy, composer, setMeasurePolicy)
                    t0.d_2.R(rowLocals, composer, setLocals)
                    if (composer.O || composer.G() != rowHash) {
                        androidx.room.b_2.s(rowHash, composer, rowHash, setHash)
                    }
                    t0.d_2.R(rowModifier, composer, setModifier)
                    val fieldHeight = 56f
                    // Country-code box, rounded on the left to join the phone field.
                    val prefixModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                        fieldHeight), ColorPalette.inputBackground, f0.e_2.b(cornerSize, 0.0f, 0.0f, cornerSize, 6)), 14f, 0.0f, 2)
                    // The box is a third nested node built the same way. Its measure policy comes
                    // from y.n_2.e(f1.b_2.j, false).
                    val prefixPolicy = y.n_2.e(f1.b_2.j, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = f1.a_2.c(prefixModifier, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(prefixPolicy, composer, setMeasurePolicy)
                    t0.d_2.R(boxLocals, composer, setLocals)
                    if (composer.O || composer.G() != boxHash) {
                        androidx.room.b_2.s(boxHash, composer, boxHash, setHash)
                    }
                    t0.d_2.R(boxModifier, composer, setModifier)
                    // +261 is fixed text in kind 0 and is never edited here. Kind 2, by contrast,
                    // reads phonePrefix from its own state into an editable field.
                    q0.k6_2.b("+261", null, ColorPalette.inputText, t.e0_2.J(14), s2.l_2.i, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 200070, 0, 131026)
                    // This composer.p(true) pairs with the box's composer.U(), so the phone field
                    // below comes after the box inside the row.
                    composer.p(true)
                    val phone = (formState.value as NiaJoinUiState).phoneLocal
                    // phoneKeyboard and emailKeyboard differ only in the first argument, 4 versus
                    // 6. Each goes to its field in the same argument slot.
                    val phoneKeyboard = g0.s0_2(4, 123)
                    // fieldHeight goes to c_2.d for both the prefix box and the phone field, so
                    // change the two together. The phone field also takes the modifier from
                    // y.p0_2.a(weightScope, ...).
                    val phoneModifier = androidx.compose.foundation.layout.c_2.d(y.p0_2.a(weightScope, modifierCompanion), fieldHeight)
                    val phoneColors = JoinFieldStyles.fieldColors(composer)
                    composer.Q(-437094529)
                    val phoneChanged = composer.h(viewModel)
                    var phoneUpdater: Any? = composer.G()
                    if (phoneChanged || phoneUpdater === empty) {
                        phoneUpdater = TextFieldUpdater(viewModel, 3)
                        composer.a0(phoneUpdater)
                    }
                    val onPhoneChange = phoneUpdater as Function1<Any?, Unit>
                    composer.p(false)
                    q0.h5_2.a(phone, onPhoneChange, phoneModifier, false, false, null, ControlTokens.errorStyle, null, null, null, false, null, phoneKeyboard, null, true,
                        0, 0, null, phoneColors, composer, 1572864, 12779520, 4030392)
                    // Pairs with the row's composer.U(), so the email field that follows is
                    // emitted in the column, not in the row.
                    composer.p(true)
                    val email = (formState.value as NiaJoinUiState).email
                    val emailKeyboard = g0.s0_2(6, 123)
                    val emailModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val emailColors = JoinFieldStyles.fieldColors(composer)
                    composer.Q(-1060610688)
                    val emailChanged = composer.h(viewModel)
                    var emailUpdater: Any? = composer.G()
                    if (emailChanged || emailUpdater === empty) {
                        emailUpdater = TextFieldUpdater(viewModel, 4)
                        composer.a0(emailUpdater)
                    }
                    val onEmailChange = emailUpdater as Function1<Any?, Unit>
                    composer.p(false)
                    q0.h5_2.a(email, onEmailChange, emailModifier, false, false, null, ControlTokens.selectedStyle, null, null, null, false, null, emailKeyboard, null, true,
                        0, 0, null, emailColors, composer, 1573248, 12779520, 4030392)
                    // Pairs with the column's composer.U() from the start of kind 0.
                    composer.p(true)
                }
                done
            }
            // Kind 1: state must be a String, passed to HeaderLambda with index 0 inside
            // SectionCard. payload must be the Function0 handed to q0.s3_2.b along with
            // buttonShape, buttonColors and TypographyTokens.bodyStyle.
            1 -> {
                val composer = composerArg as t0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    NetworkComposeUtils.SectionCard(null, b1.f_2.b(-1902903134, HeaderLambda(state as String, 0), composer), composer, 48, 1)
                    val buttonShape = f0.e_2.a(14f)
                    val buttonPadding = q0.v_2.a
                    val buttonColors = q0.v_2.a(ColorPalette.primary, 0L, 0L, 0L, composer, 14)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                        1.0f), 52f)
                    q0.s3_2.b(payload as Function0<Unit>, buttonModifier, false, buttonShape, buttonColors, null, null, null, TypographyTokens.bodyStyle, composer, 805306416, 484)
                }
                done
            }
            // Kind 2: payload must be an OnboardingViewModel and state a State holding
            // OnboardingUiState. The state cast runs before the gate, so a wrong state type fails
            // even on a skipped pass.
            2 -> {
                val composer = composerArg as t0.o_2
                val changedFlags = (changedArg as Number).toInt()
                val phoneState = state as State<Any?>
                if ((changedFlags and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val centerVertically = f1.b_2.p
                    val viewModel = payload as OnboardingViewModel
                    val rowPolicy = y.n0.a(y.j.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = f1.a_2.c(modifierCompanion, composer)
                    val nodeFactory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(rowPolicy, composer, e2.i_2.e)
                    t0.d_2.R(rowLocals, composer, e2.i_2.d)
                    val setHash = e2.i_2.f
                    if (composer.O || composer.G() != rowHash) {
                        androidx.room.b_2.s(rowHash, composer, rowHash, setHash)
                    }
                    t0.d_2.R(rowModifier, composer, e2.i_2.c)
                    // The dial code is read from phonePrefix and edited in its own 92f-wide field.
                    // This differs from kind 0, which shows a fixed +261.
                    val dialCode = (phoneState.value as OnboardingUiState).phonePrefix
                    val dialCodeKeyboard = g0.s0_2(4, 123)
                    val dialCodeWidth = androidx.compose.foundation.layout.c_2.o(92f)
                    val fieldHeight = 56f
                    val dialCodeModifier = androidx.compose.foundation.layout.c_2.d(dialCodeWidth, fieldHeight)
                    val cornerSize = 12f
                    // dialCodeShape puts cornerSize in the first and fourth positions, the same
                    // arguments kind 0 uses for its prefix box. numberShape below puts it in the
                    // second and third, so the two shapes are mirror images.
                    val dialCodeShape = f0.e_2.b(cornerSize, 0.0f, 0.0f, cornerSize, 6)
                    val dialCodeColors = OnboardingStyles.fieldColors(composer)
                    composer.Q(1086362053)
                    val dialCodeChanged = composer.h(viewModel)
                    var dialCodeFilter: Any? = composer.G()
                    // PhonePrefixFilter and PhoneInputFilter each wrap the view model and are
                    // cached under separate Q keys. Each is rebuilt only when
                    // composer.h(viewModel) is true or its slot holds empty.
                    if (dialCodeChanged || dialCodeFilter === empty) {
                        dialCodeFilter = PhonePrefixFilter(viewModel)
                        composer.a0(dialCodeFilter)
                    }
                    val onDialCodeChange = dialCodeFilter as Function1<Any?, Unit>
                    composer.p(false)
                    q0.h5_2.a(dialCode, onDialCodeChange, dialCodeModifier, false, false, null, OnboardingSlots.dialCodeLabel, null, null, null, false, null, dialCodeKeyboard, null,
                        true, 0, 0, dialCodeShape, dialCodeColors, composer, 1573248, 12779520, 1933240)
                    val phoneNumber = (phoneState.value as OnboardingUiState).phoneLocal
                    val numberKeyboard = g0.s0_2(4, 123)
                    val numberModifier = androidx.compose.foundation.layout.c_2.d(y.p0_2.a(weightScope, modifierCompanion), fieldHeight)
                    val numberShape = f0.e_2.b(0.0f, cornerSize, cornerSize, 0.0f, 9)
                    val numberColors = OnboardingStyles.fieldColors(composer)
                    composer.Q(1086382436)
                    val numberChanged = composer.h(viewModel)
                    var numberFilter: Any? = composer.G()
                    if (numberChanged || numberFilter === empty) {
                        numberFilter = PhoneInputFilter(viewModel)
                        composer.a0(numberFilter)
                    }
                    val onNumberChange = numberFilter as Function1<Any?, Unit>
                    composer.p(false)
                    q0.h5_2.a(phoneNumber, onNumberChange, numberModifier, false, false, null, null, OnboardingSlots.numberPlaceholder, null, null, false, null, numberKeyboard, null,
                        true, 0, 0, numberShape, numberColors, composer, 12582912, 12779520, 1933176)
                    // Pairs with the row's composer.U(), so the error text below is emitted after
                    // the row rather than inside it.
                    composer.p(true)
                    val error = (phoneState.value as OnboardingUiState).phoneError
                    // The spacer and the error text are emitted only while phoneError is not null.
                    // The error string is shown as given.
                    if (error != null) {
                        y.c_2.a(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 6f), composer)
                        q0.k6_2.b(error, null, m1.n0.d(4292617766L), t.e0_2.J(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3456, 0, 131058)
                    }
                }
                done
            }
            // Kind 3: payload is an optional message and state an optional preview string. Either,
            // both or neither may be shown.
            3 -> {
                val composer = composerArg as t0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val message = payload as String?
                    val preview = state as String?
                    val columnPolicy = y.q_2.a(y.j.c, f1.b_2.r, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f1.a_2.c(modifierCompanion, composer)
                    val nodeFactory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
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
                    composer.Q(-2048229903)
                    // The message text is emitted only when payload is not null. It is wrapped in
                    // its own Q and p(false) pair so the slot stays balanced when the text is
                    // absent.
                    if (message != null) {
                        q0.k6_2.b(message, null, m1.w_2.d, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                            131066)
                    }
                    composer.p(false)
                    composer.Q(-2048226809)
                    // The preview is shown with the prefix "Preview : " only when state is not
                    // null. Its style comes from field l of composer.k(q0.m6_2.a), cast to
                    // q0.l6_2.
                    if (preview != null) {
                        q0.k6_2.b("Preview : " + preview, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(q0.m6_2.a) as q0.l6_2).l, composer, 0, 0, 65534)
                    }
                    composer.p(false)
                    // Pairs with the column's composer.U() opened at the start of kind 3.
                    composer.p(true)
                }
                done
            }
            // Kind 4: payload must be the Function0 run by the send button, and state a List of
            // FeedbackSummary values. It shows two heading texts beside each other, the button,
            // and, when the list is not empty, a divider, a count line and entries.
            4 -> {
                val composer = composerArg as t0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val cornerSize = 12f
                    val spacing = y.j.g(cornerSize)
                    val onSend = payload as Function0<Unit>
                    val sent = state as List<*>
                    val start = f1.b_2.r
                    val columnPolicy = y.q_2.a(spacing, start, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f1.a_2.c(modifierCompanion, composer)
                    val nodeFactory = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = e2.i_2.e
                    t0.d_2.R(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = e2.i_2.d
                    t0.d_2.R(columnLocals, composer, setLocals)
                    val setHash = e2.i_2.f
                    if (composer.O || composer.G() != columnHash) {
                        androidx.room.b_2.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = e2.i_2.c
                    t0.d_2.R(columnModifier, composer, setModifier)
                    val centerVertically = f1.b_2.p
                    val rowPolicy = y.n0.a(y.j.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = f1.a_2.c(modifierCompanion, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(rowPolicy, composer, setMeasurePolicy)
                    t0.d_2.R(rowLocals, composer, setLocals)
                    if (composer.O || composer.G() != rowHash) {
                        androidx.room.b_2.s(rowHash, composer, rowHash, setHash)
                    }
                    t0.d_2.R(rowModifier, composer, setModifier)
                    // The inner text column takes the modifier from y.p0_2.a(weightScope, ...) and
                    // stacks its two texts with y.j.c spacing.
                    val textWeight = y.p0_2.a(weightScope, modifierCompanion)
                    val textPolicy = y.q_2.a(y.j.c, start, composer, 0)
                    val textHash = composer.P
                    val textLocals = composer.m()
                    val textModifier = f1.a_2.c(textWeight, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(textPolicy, composer, setMeasurePolicy)
                    t0.d_2.R(textLocals, composer, setLocals)
                    if (composer.O || composer.G() != textHash) {
                        androidx.room.b_2.s(textHash, composer, textHash, setHash)
                    }
                    t0.d_2.R(textModifier, composer, setModifier)
                    q0.k6_2.b("Un bug, une suggestion ?", null, ColorPalette.textPrimary, t.e0_2.J(13), s2.l_2.j, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 199686, 0, 131026)
                    val secondaryText = ColorPalette.textSecondary
                    q0.k6_2.b("\u00c9crivez-nous \u2014 vous pouvez joindre une capture d'\u00e9cran.", null, secondaryText,
                        t.e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                    // These two composer.p(true) calls pair with the inner text column's and the
                    // row's composer.U(), in that order. The button that follows belongs to the
                    // outer column.
                    composer.p(true)
                    composer.p(true)
                    val buttonShape = f0.e_2.a(cornerSize)
                    val buttonPadding = q0.v_2.a
                    val buttonColors = q0.v_2.a(ColorPalette.primary, 0L, 0L, 0L, composer, 14)
                    // onSend is passed straight through as the click callback with no caching, and
                    // FeedbackSlots.sendButtonContent supplies what is drawn inside.
                    q0.s3_2.b(onSend,
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), 42f), false, buttonShape, buttonColors, null, null, null, FeedbackSlots.sendButtonContent, composer, 805306416, 484)
                    composer.Q(-1159723623)
                    composer.p(false)
                    composer.Q(-1159720485)
                    // Nothing below the button is emitted for an empty list. The Q and p(false)
                    // pair around this block stays balanced either way.
                    if (!sent.isEmpty()) {
                        // Thin divider above the list of sent reports.
                        y.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), 1f), m1.w_2.b(0.4f, ColorPalette.outline), m1.n0.a_3), composer, 0)
                        // The count passed to r.j0_2.f is the full size of sent, not the number of
                        // entries drawn below.
                        q0.k6_2.b(r.j0_2.f(sent.size, "Vos envois (", ")"), null, secondaryText, t.e0_2.J(11), s2.l_2.i, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                        // Each element taken from n7.l_2.L0(sent, 5) is cast to FeedbackSummary,
                        // so sent must hold only FeedbackSummary values, or the cast throws while
                        // drawing.
                        val recent = n7.l_2.L0(sent, 5).iterator()
                        while (recent.hasNext()) {
                            NetworkComposeUtils.FeedbackItem(recent.next() as FeedbackSummary, composer, 0)
                        }
                    }
                    composer.p(false)
                    composer.p(true)
                }
                done
            }
            5 -> {
                val composer = composerArg as t0.o_2
                val changedFlags = (changedArg as Number).toInt()
                // payload must be a MutableState<Any?> whose value is a List. The same value is read once for
                // the empty check and again for the rows.
                val transactions: State<Any?> = payload as MutableState<Any?>
                // Same gate as the other kinds. When it skips, the list is not read at all.
                if ((changedFlags and 3) == 2 && composer.x()) {
                    composer.L()
                } else if ((transactions.value as List<*>).isEmpty()) {
                    composer.Q(-201073369)
                    NetworkComposeUtils.SectionCard(null, UssdPlaceholders.emptyContent, composer, 48, 1)
                    composer.p(false)
                } else {
                    composer.Q(-200930676)
                    NetworkComposeUtils.SectionTitle("Historique r\u00e9cent", null, composer, 6)
                    @Suppress("UNCHECKED_CAST")
                    val entries = transactions.value as List<*> as Iterable<TransactionEntity>
                    // state must be the Function1<Any?, Unit> each row hands its entity to, by way of TaskLambda.
                    val onSelect = state as Function1<Any?, Unit>
                    // Every row's handler uses the same Q key 732616932, with a matching
                    // composer.p(false) inside the loop, so the pairs stay balanced per iteration.
                    for (entity in entries) {
                        composer.Q(732616932)
                        // `or` does not short-circuit, so both composer.f calls run on every row.
                        // Using `||` would skip the entity call whenever the onSelect call
                        // returned true.
                        val changed = composer.f(onSelect) or composer.f(entity)
                        var onClick: Any? = composer.G()
                        if (changed || onClick === empty) {
                            // TaskLambda receives onSelect, the selector 6 and the row's entity.
                            // The handler is rebuilt only when a check above is true or the slot
                            // holds empty.
                            onClick = TaskLambda(onSelect, 6, entity)
                            composer.a0(onClick)
                        }
                        val onEntityClick = onClick as Function0<Unit>
                        composer.p(false)
                        Facade.call(composer) { TransactionItem(entity, onEntityClick) }
                    }
                    composer.p(false)
                }
                done
            }
            // Kind 6: payload must be a ManagedActivityResultLauncher and state a MutableState.
            // Both go into a TaskLambda with selector 7, which becomes the click handler.
            6 -> {
                val composer = composerArg as t0.o_2
                val changedFlags = (changedArg as Number).toInt()
                val launcher = payload as ManagedActivityResultLauncher<Any?, Any?>
                if ((changedFlags and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-134161858)
                    // Only composer.h(launcher) decides whether the cached handler is rebuilt. The
                    // pendingState cast happens inside the Q and p(false) pair.
                    val launcherChanged = composer.h(launcher)
                    val pendingState = state as MutableState<Any?>
                    var onClick: Any? = composer.G()
                    if (launcherChanged || onClick === empty) {
                        onClick = TaskLambda(launcher, 7, pendingState)
                        composer.a0(onClick)
                    }
                    val onButtonClick = onClick as Function0<Unit>
                    composer.p(false)
                    // LauncherButtonSlots.content supplies what is drawn inside, and the cached
                    // handler is the click callback.
                    q0.s3_2.h(onButtonClick, null, false, null, null, null, LauncherButtonSlots.content, composer, 805306368, 510)
                }
                done
            }
            // Kind 7: payload must be the Function0 and state a MutableState. Both go into a
            // TaskLambda with selector 10, and the same dialogState also feeds OnboardingLambda
            // with index 2 for the drawn content.
            7 -> {
                val composer = composerArg as t0.o_2
                val changedFlags = (changedArg as Number).toInt()
                val dialogState = state as MutableState<Any?>
                val onConfirm = payload as Function0<Unit>
                if ((changedFlags and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-1592887406)
                    // Rebuilding here depends only on composer.f(onConfirm). The handler is cached
                    // under its own Q key.
                    val confirmChanged = composer.f(onConfirm)
                    var onClick: Any? = composer.G()
                    if (confirmChanged || onClick === empty) {
                        onClick = TaskLambda(onConfirm, 10, dialogState)
                        composer.a0(onClick)
                    }
                    val onButtonClick = onClick as Function0<Unit>
                    composer.p(false)
                    q0.s3_2.h(onButtonClick, null, false, null, null, null, b1.f_2.b(-1806863535, OnboardingLambda(dialogState, 2), composer), composer,
                        805306368, 510)
                }
                done
            }
            // Kind 8: payload is the actual value and state the expected one, both optional Ints.
            // Nothing is drawn unless both are present.
            8 -> {
                val composer = composerArg as t0.o_2
                val changedFlags = (changedArg as Number).toInt()
                val expected = state as Int?
                if ((changedFlags and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val actual = payload as Int?
                    if (actual != null && expected != null) {
                        // difference chooses the text and the color. Zero gives "aligné" in the
                        // success color. A positive value goes through r.j0_2.f with "+" and " vs
                        // attendu". A negative value uses toString, which already carries the
                        // minus sign, so 40 minus 55 gives "-15 vs attendu". Any nonzero
                        // difference uses the warning color.
                        val difference = actual - expected
                        q0.k6_2.b(if (difference == 0) "align\u00e9"
                            else if (difference > 0) r.j0_2.f(difference, "+", " vs attendu") else difference.toString() + " vs attendu", null,
                            if (difference == 0) ColorPalette.success else ColorPalette.warning, t.e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3072, 0, 131058)
                    }
                }
                done
            }
            // Kind 9: state must be a MutableState holding DayCloseUi and payload a
            // DayCloseViewModel. The note field is bound to setNote through an InputHandler,
            // cached like the balance setters.
            9 -> {
                val composer = composerArg as t0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val note = ((state as MutableState<Any?>).value as DayCloseUi).note
                    val viewModel = payload as DayCloseViewModel
                    composer.Q(-1312003381)
                    val noteChanged = composer.h(viewModel)
                    var noteSetter: Any? = composer.G()
                    if (noteChanged || noteSetter === empty) {
                        // Same construction as the balance setters, naming setNote with a String
                        // parameter and a void return. The cached object must also satisfy both
                        // the KFunction and the Function1 casts below.
                        noteSetter = InputHandler(1, viewModel, DayCloseViewModel::class.java, "setNote", "setNote(Ljava/lang/String;)V", 0, 12)
                        composer.a0(noteSetter)
                    }
                    val onNoteChange = noteSetter as KFunction<Any?>
                    composer.p(false)
                    val noteModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val noteColors = BaseEncoder.noteFieldColors(composer)
                    // The note field passes JournalComposables.journalLambda2 in the slot where
                    // the join fields pass ControlTokens entries. It passes false where those
                    // fields pass true.
                    q0.h5_2.a(note, onNoteChange as Function1<Any?, Unit>, noteModifier, false, false, null, JournalComposables.journalLambda2, null, null, null, false, null, null,
                        null, false, 0, 0, null, noteColors, composer, 1573248, 0, 4194232)
                }
                done
            }
            // Kind 10 is handed to dayOpenBalances, which runs its own gate and returns the same
            // done value.
            10 -> dayOpenBalances(composerArg, changedArg)
            else -> {
                // Any other kind: payload must be a List and state a MutableState holding a
                // Boolean or null. q0.y2_2.a.a is called with that value only when the list is not
                // empty; an empty list emits nothing.
                val composer = composerArg as t0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else if (!(payload as List<*>).isEmpty()) {
                    q0.y2_2.a.a((state as MutableState<Any?>).value as Boolean?, null, composer, 0)
                }
                done
            }
        }
    }
}
