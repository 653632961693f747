package app.forfait.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import facade.Facade

/**
 * The private constructor limits instances to the companion constants. Any kind outside 0 to 4
 * shows the history label.
 */
class ActionButtonContent private constructor(private val kind: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    companion object {
        @JvmField val APPLY_BUTTON       = ActionButtonContent(0)
        @JvmField val BACK_TEXT_BUTTON   = ActionButtonContent(1)
        @JvmField val BACK_BUTTON        = ActionButtonContent(2)
        @JvmField val SAVE_BUTTON        = ActionButtonContent(3)
        @JvmField val EDIT_BUTTON        = ActionButtonContent(4)
        @JvmField val HISTORY_BUTTON     = ActionButtonContent(5)
    }

    // A composable class supertype gets no erased invoke bridge from the Compose compiler, so the content is called with an
    // explicit composer.
    override fun invoke(receiver: RowScope, composer: Composer, changed: Int) = Facade.call(composer) { when(kind) {
        0 -> Text("Appliquer")
        // BACK_TEXT_BUTTON and BACK_BUTTON render the same label.
        1, 2 -> Text("Retour")
        3 -> Text("Enregistrer")
        4 -> Text("Éditer")
        else -> Text("Historique soldes")
    } }
}
