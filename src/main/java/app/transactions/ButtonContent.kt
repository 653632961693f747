package app.transactions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

/**
 * Label content shown inside the transaction screen buttons.
 */
enum class ButtonContent:
    (@Composable (RowScope) -> Unit){
    /**
     * Each constant is itself the composable lambda. invoke receives the RowScope receiver as
     * scope, and no label uses it.
     */
    SHARE {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Partager le reçu")
        }
    },
    BACK {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Retour")
        }
    },
    EXPORT {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Exporter en CSV", fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
    }
}
