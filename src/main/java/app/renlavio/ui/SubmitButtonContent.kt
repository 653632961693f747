/*
 * Supplies the inner content of three buttons, chosen by kind: the join submit label, the
 * attach-screenshot label, or the feedback send label. It implements Function3, so it can be
 * passed where a RowScope content lambda that takes scope, composer and changed is expected. That
 * entry casts the composer and goes through Facade.call to the typed RowScope invoke. The state is
 * read during composition, so each label follows the latest value.
 */
package app.renlavio.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feedback.FeedbackUiState
import app.theme.ThemeColors
import androidx.compose.runtime.Composer
import facade.Facade

class SubmitButtonContent(
    private val state: State<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /** RenlavioScreenLambda hands it to the runtime as a button's `RowScope.() -> Unit` content. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        Facade.call(composer as Composer) { invoke(scope as RowScope) }

    /**
     * scope is not used by any branch. It only sets the receiver type that the button content
     * expects.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                // Kind 0 expects NiaJoinUiState. The label reads "Envoi…" for as long as
                // submitting is true.
                val submitting = (state.value as NiaJoinUiState).submitting
                Text(
                    text = if (submitting) "Envoi…" else "Envoyer la demande",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            1 -> {
                // A null contentDescription makes the icon decorative, so accessibility services
                // announce only the text.
                Icon(
                    Icons.Outlined.AttachFile,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ThemeColors.colorPrimary,
                )
                // Leaves 6dp between the 16dp icon and its label.
                Spacer(Modifier.size(6.dp))
                // Kind 1 expects FeedbackUiState, and the label switches once an attachment is set.
                val hasAttachment = (state.value as FeedbackUiState).attachment != null
                Text(
                    text = if (hasAttachment) "Capture ajoutée ✓" else "Joindre une capture",
                    fontSize = 12.sp,
                )
            }

            else -> {
                // Every kind other than 0 and 1, including negative ones, shows the feedback send
                // label and expects FeedbackUiState.
                val sending = (state.value as FeedbackUiState).sending
                Text(
                    text = if (sending) "Envoi…" else "Envoyer le feedback",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
