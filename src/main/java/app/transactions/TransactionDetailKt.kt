/*
 * Compose screen for one transaction. It asks the view model to load the id and collects
 * currentState, showing loading text while the state is null. Once loaded, it shows a card with
 * the details and a share button. The back button is shown in both cases. DetailRow stacks a small
 * label above its value.
 */
@file:JvmName("TransactionDetailKt")

package app.transactions

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import facade.Facade
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day/month/four-digit year with 24-hour time and seconds, formatted in the device's default
 * locale.
 */
val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())

@Composable
fun DetailRow(label: String, value: String) {
    Column {
        Text(text = label, style = MaterialTheme.typography.labelSmall)
        Text(text = value)
    }
}

@Composable
fun TransactionDetailScreen(
    transactionId: Long,
    onBack: () -> Unit,
    viewModel: TransactionViewModel = hiltViewModel()
) {
    val tx by viewModel.currentState.collectAsState()
    // Read during composition because LocalContext cannot be read inside the onClick lambda, which
    // runs outside composition.
    val snackbarContext = LocalContext.current

    // Keyed on transactionId, so it runs on first composition and again, cancelling the previous
    // run, whenever the id changes.
    LaunchedEffect(transactionId) {
        viewModel.load(transactionId)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = "Détail opération", style = MaterialTheme.typography.headlineSmall)

        // Copied into a local val so the null check smart-casts; the delegated tx property cannot
        // be smart-cast.
        val transaction = tx
        if (transaction == null) {
            Text(text = "Chargement…")
        } else {
            Card(modifier = Modifier.fillMaxWidth()) {
                // Card's content lambda has a ColumnScope receiver, and that scope is passed here
                // as this.
                CardContent(CardContent.TX_DETAILS, transaction)(this)
            }

            // Sends the receipt as plain text through the system chooser (TaskLambda 5).
            Button(
                onClick = {
                    app.renlavio.ui.TaskLambda(snackbarContext, 5, transaction)()
                },
                modifier = Modifier.fillMaxWidth(),
                content = Facade.rowSlot(ButtonContent.SHARE)!!,
            )
        }

        // Sits outside the if, so going back is possible while still loading. A null slot makes
        // the !! throw.
        OutlinedButton(onClick = onBack, content = Facade.rowSlot(ButtonContent.BACK)!!)
    }
}
