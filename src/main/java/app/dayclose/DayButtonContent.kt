/*
 * Supplies reusable button bodies for the day screens: each companion value is a DayButtonContent
 * whose composable invoke emits its label, usually as semibold Text, into the caller's row.
 */
package app.dayclose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ussdIcon

/**
 * The RowScope receiver means invoke can only be called inside a row, which lays out its children
 * horizontally.
 */
fun interface DayButtonContent {
  @Composable
  operator fun RowScope.invoke()

  companion object {
    @JvmField val endDayButton = DayButtonContent {
      Text("Terminer", fontWeight = FontWeight.SemiBold)
    }
    @JvmField val closeDayButton = DayButtonContent {
      Text("Clôturer la journée", fontWeight = FontWeight.SemiBold)
    }
    @JvmField val cancelButton = DayButtonContent {
      Text("Annuler")
    }
    @JvmField val backToDashboardButton = DayButtonContent {
      Text("Retour au Dashboard", fontWeight = FontWeight.SemiBold)
    }
    @JvmField val returnToDashboardButton = DayButtonContent {
      Text("Retour au Dashboard", fontWeight = FontWeight.SemiBold)
    }
    @JvmField val openDayButton = DayButtonContent {
      Text("Ouvrir la journée", fontWeight = FontWeight.SemiBold)
    }
    // The 14 dp icon, 6 dp gap and 11 sp label sit side by side; the null content description
    // leaves the label to speak for the icon.
    @JvmField val ussdButton = DayButtonContent {
      Icon(ussdIcon(), null, modifier = Modifier.size(14.dp))
      Spacer(Modifier.width(6.dp))
      Text("Récupérer via USSD", fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
  }
}
