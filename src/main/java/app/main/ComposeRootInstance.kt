/*
 * Opens the download address of the release on offer when the mandatory update screen asks for an
 * update.
 */
package app.main

import android.content.Context
import app.renlavio.ui2.UrlOpener
import com.cysarel.renlavio.RenlavioApp
import links.HelpLink

/** The mandatory update screen's "Mettre à jour": opens the download address of the release on offer. */
object ComposeRootInstance {
    fun onRequestUpdate(context: Context) {
        // With no update on offer the value is null and the call returns without opening anything.
        val info = (context.applicationContext as RenlavioApp).updateChecker.updates.value ?: return
        UrlOpener(HelpLink(info.description), context, 0)()
    }
}
