/*
 * Draws the partner network's home and its pieces: a banner, the network title, single figure
 * tiles, numbered steps and the sent-request line. revenueBanner feeds a fixed NetworkUiState(0L)
 * state into JoinFormContent inside a scrolling column. numberedStep takes an explicit composer
 * and runs its row through Facade.call; the other functions are ordinary composables.
 */
package app.renlavio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import facade.Facade
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.theme.ThemeColors

/**
 * The partner network's home: its header, how it works, three figures and the sign-up button, whose click is
 * [onOpenTransactions] (the route to the join form).
 */
@Composable
fun revenueBanner(onOpenTransactions: () -> Unit) {
    // No earlier request is recorded on the device, so the home always offers the sign-up.
    val state = remember { mutableStateOf<Any>(NetworkUiState(0L)) }
    // verticalScroll comes before padding, so the 16 dp padding scrolls with the content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // The first call builds the content from the fixed state, and the trailing call draws it.
        JoinFormContent(false, onOpenTransactions, state, 0)()
    }
}

/** The network home's title. */
@Composable
fun RenlavioHeader() {
    Text("Réseau Vela", color = ThemeColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
}

/** One figure of the network home: the value, and what it is under it. */
@Composable
fun ChevronRowItem(modifier: Modifier, first: String, second: String) {
    // The background is drawn before the padding, so the rounded surface also covers the 10 dp
    // padding.
    Column(
        modifier.background(ThemeColors.surface, RoundedCornerShape(12.dp)).padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(first, color = ThemeColors.primary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(second, color = ThemeColors.textSecondary, fontSize = 11.sp)
    }
}

/** One numbered step of "how it works" (ComposableLambdaSet's steps): the number in a circle, a title and its text. */
fun numberedStep(number: Int, title: String, text: String, composer: Composer, changed: Int) = Facade.call(composer) {
    // Alignment.Top keeps the circle level with the title when the text wraps.
    Row(verticalAlignment = Alignment.Top) {
        // The number is centred in a 26 dp primary circle, so step 2 shows "2".
        Box(Modifier.size(26.dp).background(ThemeColors.primary, CircleShape), contentAlignment = Alignment.Center) {
            Text(number.toString(), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(10.dp))
        // The title and the text stack in one column beside the circle.
        Column {
            Text(title, color = ThemeColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(text, color = ThemeColors.textSecondary, fontSize = 12.sp)
        }
    }
}

/** The network home once a request is on record: when it was sent. */
@Composable
fun submittedScreen(timestamp: Long) {
    // Day, month, four-digit year, then 24-hour time, formatted in the device's default time zone
    // with a fixed French locale.
    val sent = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE).format(Date(timestamp))
    Text("Demande envoyée le $sent", color = ThemeColors.textSecondary, fontSize = 13.sp)
}
