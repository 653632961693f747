/*
 * Composes the SMS journal screen. JournalScreen resolves an SmsLogViewModel, collects its logs,
 * and keeps a LauncherResultLambda built from the context and logs as the launcher's result
 * handler. It then gives ScreenScaffold the text Journal SMS, an event count, actions from
 * LauncherActionsLambda and content from JournalContentLambda case 0, which draws SmsLogItem for
 * each entry. LevelBadge maps a log level to two colors and shows the level's name on a rounded
 * background. Each function ends by handing a non-null composer.r() a RestartLambda that carries
 * its own arguments and a selector: 2, 3 or 4.
 */
package app.export

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.cards.CardContentLambda
import app.common.CommonComposables
import model.SmsLogLevel as LogLevel
import app.scopes.RestartLambda
import app.theme.ColorPalette
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import f1.n_2
import java.text.SimpleDateFormat
import java.util.Locale
import m1.w_2
import q0.k6_2
import s2.l_2
import app.balance.e0_2
import t0.o_2

/**
 * Formats day, month and 24-hour time with seconds, with no year. It is built once with
 * Locale.getDefault() when the property is initialized, so later locale changes do not reach it.
 */
val dateFormat: SimpleDateFormat =
    SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault())

fun LevelBadge(level: LogLevel, composer: o_2, changed: Int) {
    composer.S(1858759912)
    // The level's bits are ORed into changed before the test: with changed 0, a false
    // composer.f(level) gives 2 and consults composer.x(), while a true one gives 4, so the masked
    // value is 0 and the body runs.
    if (((changed or (if (composer.f(level)) 4 else 2)) and 3) == 2 && composer.x()) {
        composer.L()
    } else {
        // Pair of (translucent background, solid foreground) per level
        val colors: Pair<Any?, Any?> = when (level.ordinal) {
            // Ordinal 0 uses alpha 0.12 for the background, while ordinals 1 to 3 use 0.15; an
            // ordinal of 4 or more throws NoWhenBranchMatchedException.
            0 -> {
                val primary = ColorPalette.colorPrimary
                Pair(w_2(w_2.b(0.12f, primary)), w_2(primary))
            }
            1 -> {
                val success = ColorPalette.colorSuccess
                Pair(w_2(w_2.b(0.15f, success)), w_2(success))
            }
            2 -> {
                val warning = ColorPalette.colorWarning
                Pair(w_2(w_2.b(0.15f, warning)), w_2(warning))
            }
            3 -> {
                val error = ColorPalette.colorError
                Pair(w_2(w_2.b(0.15f, error)), w_2(error))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The pair holds wrapped w_2 values, so each side is cast back and read through .a before
        // use.
        val background = (colors.first as w_2).a
        val foreground = (colors.second as w_2).a
        // badgeModifier applies the background with the 6f shape to n_2.a and then passes 8f and
        // 2f to androidx.compose.foundation.layout.b_2.i; the node below receives it through
        // f1.a_2.c.
        val shape = f0.e_2.a(6f)
        val badgeModifier = androidx.compose.foundation.layout.b_2.i(
            androidx.compose.foundation.a_2.b(n_2.a, background, shape), 8f, 2f
        )
        val measurePolicy = y.n_2.e(f1.b_2.f, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val modifier = f1.a_2.c(badgeModifier, composer)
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
        // Shows level.name, the enum constant's name exactly as declared, in the foreground color
        // with e0_2.J(10) and l_2.j.
        k6_2.b(
            level.name, null, foreground, e0_2.J(10), l_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
            131026
        )
        composer.p(true)
    }
    // Runs after either path. The RestartLambda keeps level, the original changed value and
    // selector 4; SmsLogItem and JournalScreen do the same with selectors 3 and 2.
    val scope = composer.r()
    if (scope != null) {
        scope.d = RestartLambda(level, changed, 4)
    }
}

fun SmsLogItem(entity: SmsLogEntity, composer: o_2, changed: Int) {
    composer.S(809443798)
    // Uses the same bit test as LevelBadge with the operands swapped. The card body comes from
    // CardContentLambda(1, entity), wrapped by b1.f_2.b under its own key.
    if ((((if (composer.f(entity)) 4 else 2) or changed) and 3) == 2 && composer.x()) {
        composer.L()
    } else {
        CommonComposables.ThemedSurface(
            null, b1.f_2.b(-1528521364, CardContentLambda(1, entity), composer), composer, 48, 1
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = RestartLambda(entity, changed, 3)
    }
}

fun JournalScreen(vm: SmsLogViewModel?, composer: o_2, changed: Int) {
    var viewModel = vm
    composer.S(-1037173902)
    // changed or 2 forces bit 1 on, so only bit 0 decides: changed 0 gives 2 and consults
    // composer.x(), while changed 1 gives 3 and always enters the body.
    if (((changed or 2) and 3) == 2 && composer.x()) {
        composer.L()
    } else {
        composer.N()
        // With bit 0 of changed set and composer.w() false, the vm argument is kept. Otherwise it
        // is replaced by the view model resolved below, even when vm is non-null.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.L()
        } else {
            composer.R(1890788296)
            val owner = g4.b_2.a(composer)
            // A missing owner stops composition with IllegalStateException before any factory is
            // looked up.
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val viewModelFactory = j9.l_2.p(owner, composer)
            composer.R(1729797275)
            // Extras come from the owner only when it has a default factory; any other owner gets CreationExtras.Empty.
            val creationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val created = w1.c_2.W(SmsLogViewModel::class.java, owner, viewModelFactory, creationExtras, composer)
            composer.p(false)
            composer.p(false)
            viewModel = created as SmsLogViewModel
        }
        composer.q()
        // viewModel!! throws NullPointerException when vm was null and the resolving branch was
        // not taken.
        val logs = t0.d_2.u(viewModel!!.logs, emptyList<Any?>(), null, composer, 48, 2)
        val context = composer.k(LocalContext) as Context
        val contract = g.b_2(0)
        composer.Q(428532037)
        // Using or rather than || makes both composer.h(context) and composer.f(logs) run each
        // time. A change in either, or a t0.l_2.a result from composer.G(), rebuilds
        // LauncherResultLambda.
        val inputsChanged = composer.h(context) or composer.f(logs)
        var remembered = composer.G()
        if (inputsChanged || remembered === t0.l_2.a) {
            remembered = LauncherResultLambda(context, logs, 0)
            composer.a0(remembered)
        }
        val onResult = remembered as (android.net.Uri?) -> Unit
        composer.p(false)
        val launcher = b8.a_2.a0(contract, onResult, composer)
        // The count drops the plural s for 0 and 1: 0 gives 0 événement, 1 gives 1 événement, and
        // 2 gives 2 événements.
        CommonComposables.ScreenScaffold(
            "Journal SMS",
            (logs.value as List<*>).size.toString() + " événement" +
                (if ((logs.value as List<*>).size > 1) "s" else ""),
            b1.f_2.b(-601351849, LauncherActionsLambda(facade.Casts.unchecked(launcher), 0), composer),
            b1.f_2.b(624893942, JournalContentLambda(logs, 0), composer), composer, 3462, 0
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = RestartLambda(viewModel, changed, 2)
    }
}

/** The SMS journal screen as a composable: JournalScreen with the screen's view model when [vm] is null. */
@androidx.compose.runtime.Composable
fun JournalScreen(vm: SmsLogViewModel?) = JournalScreen(vm, o_2.wrap(androidx.compose.runtime.currentComposer), 0)
