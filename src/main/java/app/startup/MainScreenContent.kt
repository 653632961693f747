/*
 * Builds the main screen as three nested composable layers chosen by kind. Any kind other than 0
 * or 1 applies AppTheme around kind 1, and kind 1 places kind 0 inside f6_2.a at full size. Kind 0
 * emits the content: a full-size column with an optional soft-update dialog, a full-size box with
 * the home content, link handler and startup prompt, overlay and notice, and finally an optional
 * hard-update dialog.
 */
package app.startup

import app.renlavio.common.StaticAction
import app.renlavio.home.HomeContent
import app.renlavio.setup.SoftUpdateDismissAction
import app.theme.AppTheme
import app.renlavio.update.UpdateInfo
import app.renlavio.update.UpdateType
import app.renlavio.updatedialog.UpdateDialog
import com.cysarel.renlavio.ui.LinkRequestHandler
import com.cysarel.renlavio.ui.MainActivity
import com.cysarel.renlavio.ui.StartupNotice
import com.cysarel.renlavio.ui.StartupOverlay
import com.cysarel.renlavio.ui.StartupPrompt
import q0.f6_2
import t0.o_2
import y.q_2

/**
 * Each instance renders one layer, and the same activity is handed down to the inner layers.
 */
class MainScreenContent(private val activity: MainActivity, private val kind: Int) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int): Unit {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and composer.x() is true, only
                // composer.L() runs and nothing below is emitted; the other kinds use the same
                // test.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val updateChecker = activity.updateChecker

                    val updateState = t0.d_2.v(updateChecker.updates, composer)

                    val fullSize = androidx.compose.foundation.layout.c_2.b

                    // Full-size column node
                    val column = q_2.a(y.j.c, f1.b_2.r, composer, 0)
                    // The key hash and locals are read before composer.U() and written into the
                    // node below; the box repeats this same sequence.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = f1.a_2.c(fullSize, composer)
                    val createNode = e2.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = e2.i_2.e
                    t0.d_2.R(column, composer, setMeasurePolicy)
                    val setLocals = e2.i_2.d
                    t0.d_2.R(columnLocals, composer, setLocals)
                    val setKeyHash = e2.i_2.f
                    // The key hash is written only when O is set or the stored value differs from
                    // columnKeyHash.
                    if (composer.O || composer.G() != columnKeyHash) {
                        androidx.room.b_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = e2.i_2.c
                    t0.d_2.R(columnModifier, composer, setModifier)

                    // No update, or an update whose type is not SOFT, leaves softUpdate null, so
                    // this dialog appears only for soft updates.
                    var softUpdate = updateState.getValue() as UpdateInfo?
                    if (softUpdate == null || softUpdate.type != UpdateType.SOFT) {
                        softUpdate = null
                    }
                    // Each Q call here is matched by its own p(false) on every path; keep them
                    // paired when adding content.
                    composer.Q(-1443280069)
                    val empty = t0.l_2.a
                    if (softUpdate != null) {
                        composer.Q(-1591399733)
                        val activityChanged = composer.h(activity)
                        var remembered = composer.G()
                        // The dismiss action is rebuilt when h(activity) is true or when G()
                        // returns the empty sentinel, then stored with a0 for later passes to
                        // reuse.
                        if (activityChanged || remembered == empty) {
                            remembered = SoftUpdateDismissAction(activity)
                            composer.a0(remembered)
                        }
                        val action = remembered as Function0<Unit>
                        composer.p(false)
                        UpdateDialog(softUpdate, action, composer, 0)
                    }
                    composer.p(false)

                    // Full-size box node holding the screen and its overlays
                    val box = y.n_2.e(f1.b_2.f, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = f1.a_2.c(fullSize, composer)
                    composer.U()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.d0()
                    }
                    t0.d_2.R(box, composer, setMeasurePolicy)
                    t0.d_2.R(boxLocals, composer, setLocals)
                    if (composer.O || composer.G() != boxKeyHash) {
                        androidx.room.b_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    t0.d_2.R(boxModifier, composer, setModifier)

                    // Children go into the box in this order: home content, the link handler with
                    // the activity's event bus and graphQl, then the prompt, the overlay and the
                    // notice.
                    HomeContent(null, composer, 0)
                    val eventBus = activity.linkEventBus
                    val graphQl = activity.graphQl
                    LinkRequestHandler(eventBus, graphQl, composer, 72)

                    StartupPrompt(0, composer)

                    StartupOverlay(0, composer)

                    StartupNotice(0, composer)
                    // These two p(true) calls pair with the box and column openings above, so the
                    // hard-update dialog below is emitted after both.
                    composer.p(true)
                    composer.p(true)

                    // The state is read again and only a HARD update is kept, so at most one of
                    // the two dialogs is shown for a given value.
                    var hardUpdate = updateState.getValue() as UpdateInfo?
                    if (hardUpdate == null || hardUpdate.type != UpdateType.HARD) {
                        hardUpdate = null
                    }
                    if (hardUpdate != null) {
                        composer.Q(-1443257403)
                        var remembered = composer.G()
                        // Unlike the soft dismiss action, StaticAction(3) is not keyed on the
                        // activity; it is created only when G() returns the empty sentinel.
                        if (remembered == empty) {
                            remembered = StaticAction(3)
                            composer.a0(remembered)
                        }
                        val action = remembered as Function0<Unit>
                        composer.p(false)
                        UpdateDialog(hardUpdate, action, composer, 48)
                    }
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val fullSize = androidx.compose.foundation.layout.c_2.b
                    // Kind 1 places kind 0's content inside f6_2.a at full size.
                    f6_2.a(
                        fullSize,
                        null,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        b1.f_2.b(221281882, MainScreenContent(activity, 0), composer),
                        composer,
                        12582918,
                        126
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Kind 1 is wrapped in b1.f_2.b with its own key and passed to
                    // AppTheme.themed.
                    val lambda = b1.f_2.b(1707384149, MainScreenContent(activity, 1), composer)
                    AppTheme.themed(lambda, composer, 6)
                }
            }
        }
    }
}
