/*
 * Keeps the permission prompt's confirm label as one stored value.
 */
package app.renlavio.widgets

import app.startup.PermissionDialogButton
import b1.a_2

/** The startup permission prompt's confirm label (CashScreenLambda kind 6): PermissionDialogButton's "Autoriser". */
object LauncherButtonSlots {
    /**
     * Created once, when the object is initialised.
     */
    @JvmField val content = a_2(-1416318187, PermissionDialogButton(0), false)
}
