/*
 * Builds panel bodies for the day and dial screens. Each companion factory takes a Compose State
 * and returns a DayPanelContent that reads state.value inside its composable invoke. One instance
 * therefore shows the latest values and recomposes when they change. The open and message panels
 * show the state's message or a fixed fallback, and the dial panels render DialUiState fields.
 */
package app.dayclose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.dial.DialUiState
import app.format.AmountFormatter
import model.OperationType

fun interface DayPanelContent {
  @Composable
  operator fun invoke()

  companion object {
    // A null message falls back to the already-open text; otherwise the message is shown as it is.
    fun openDescription(state: State<DayOpenUi>): DayPanelContent = DayPanelContent {
      Text(state.value.message ?: "Journée déjà ouverte. Rendez-vous sur le Dashboard.")
    }
    fun messageDescription(state: State<DayOpenUi>): DayPanelContent = DayPanelContent {
      Text(state.value.message ?: "La journée d’aujourd’hui est déjà clôturée.")
    }
    fun dialDescription(state: State<DialUiState>): DayPanelContent = DayPanelContent {
      val ui = state.value
      Column {
        // The header joins the type label and the client number; a null type and a blank number
        // give "Opération · —".
        Text(
          "${ui.type?.let(AmountFormatter::typeLabel) ?: "Opération"} · ${ui.numeroClient.ifBlank { "—" }}",
        )
        Text("${ui.montant} MGA", fontWeight = FontWeight.SemiBold)
        ui.feePreview?.let { Text(it, fontSize = 12.sp) }
        Spacer(Modifier.height(6.dp))
        Text(
          "Cet appel déclenche l'opération réelle auprès de l'opérateur. " +
              "Vérifiez le numéro et le montant.",
          color = ThemeColors.colorSubtle, fontSize = 12.sp,
        )
      }
    }
    fun menuDescription(state: State<DialUiState>): DayPanelContent = DayPanelContent {
      // RETRAIT asks for the distributor number; every other type, including null, asks for the
      // client number.
      Text(if (state.value.type == OperationType.RETRAIT) "Numéro distributeur" else "Numéro client")
    }
    fun previewDescription(state: State<DialUiState>): DayPanelContent = DayPanelContent {
      val ui = state.value
      Column {
        Text(ui.preview.ifBlank { "—" }, color = ThemeColors.colorPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        // The spacer sits inside the let, so no gap appears when there is no fee preview.
        ui.feePreview?.let {
          Spacer(Modifier.height(6.dp))
          Text(it, color = ThemeColors.colorMuted, fontSize = 12.sp)
        }
      }
    }
  }
}
