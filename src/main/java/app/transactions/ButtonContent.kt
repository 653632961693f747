/*
 * Supplies the fixed French labels for the transaction screen buttons. Each constant is a
 * Function3 over RowScope, Composer and an Int flag, so it can be passed where such row content is
 * expected. Each one hands its composer and a Text block to Facade.call.
 */
package app.transactions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import facade.Facade
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

/**
 * Label content shown inside the transaction screen buttons.
 */
enum class ButtonContent:
    Function3<RowScope, Composer, Int, Unit> {
    SHARE {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = Facade.call(composer) {
            Text("Partager le reçu")
        }
    },
    BACK {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = Facade.call(composer) {
            Text("Retour")
        }
    },
    EXPORT {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = Facade.call(composer) {
            // Only EXPORT sets an explicit size of 13 sp and medium weight; the other labels keep
            // Text's defaults.
            Text("Exporter en CSV", fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
    }
}
