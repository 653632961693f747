/*
 * Re-exposes the shared kit's outlined-button label under this package for the export composables.
 */
package app.export

import app.renlavio.ui2.HelpSingletons

/** Button contents of app.export's composables: the outlined button's label is the kit's outlined-button label. */
object ExportComposables {
    val outlinedButtonContent = HelpSingletons.outlinedButtonContent
}
