/*
 * Renders one of two settings blocks from a shared account view model and its UI state: a row of
 * language chips, or an operator sync button with its result message. The `type` given at
 * construction decides which block `invoke()` draws. Both blocks read `uiState.value` during
 * composition, so they redraw when that state changes. User actions go back to the view model
 * through `setLanguage` and `syncOperators`.
 */
package app.settings

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.languages
import app.theme.ThemeColors

/**
 * The holder is fixed at construction, so a given instance always renders the same block. Callers
 * draw it by calling the instance itself.
 */
class LanguagePickerContent(
    private val viewModel: AccountViewModel,
    private val uiState: State<AccountUiState>,
    private val type: Int,
) {

    /**
     * Draws one `FilterChip` per entry in `languages`. A chip is selected when its code equals
     * `uiState.value.language`, so at most one chip shows as selected at a time.
     */
    @Composable
    fun LanguagePicker() {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Langue de l'app",
            color = ThemeColors.colorDivider,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
            val context = LocalContext.current
            // This is a safe cast, so `activity` is null when the composition's context is not an
            // `Activity`. It is passed to `setLanguage` as is.
            val activity = context as? Activity
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                languages.forEach { lang ->
                    val selected = uiState.value.language == lang
                    FilterChip(
                        selected = selected,
                        onClick = {
                            viewModel.setLanguage(lang, activity)
                        },
                        label = {
                            Text(if (lang == "fr") "Français (officiel)" else "English")
                        },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = ThemeColors.colorSecondary,
                            selectedLabelColor = ThemeColors.colorDanger
                        )
                    )
                }
            }
        }
    }

    /**
     * Draws the sync explanation, a full-width sync button and the last sync message.
     */
    @Composable
    fun LanguageDescription() {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Synchronisez les opérateurs, leurs codes USSD et les forfaits depuis le serveur.",
            color = ThemeColors.colorMuted,
            fontSize = 12.sp
        )
            Button(
                onClick = viewModel::syncOperators,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.colorPrimary
                ),
            ) { Text("Synchroniser opérateurs & forfaits") }
            // Nothing is drawn below the button until `syncMessage` is non-null.
            uiState.value.syncMessage?.let {
                Text(it, color = ThemeColors.colorMuted, fontSize = 12.sp)
            }
        }
    }

    // Type 0 shows the language chips, any other type the operator sync section.
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> LanguagePicker()
            else -> LanguageDescription()
        }
    }
}
