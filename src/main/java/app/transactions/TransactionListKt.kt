/*
 * Compose screen listing saved transactions. It collects the view model's flow, starting from an
 * empty list, and draws each entry as a clickable card. The header shows the count, and an export
 * action opens the system create-document picker for a CSV file. When the picker returns,
 * CsvExporter is invoked, and a toast shows the count and file name if a file was chosen.
 */
@file:JvmName("TransactionListKt")

package app.transactions

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.AppCard
import app.ui.AppScreen
import app.export.CsvExporter
import app.forfait.ui.UiContentLambda
import facade.Facade
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day/month and 24-hour time, with no year.
 */
val shortDateFormat = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())

@Composable
fun TransactionItem(
    tx: TransactionEntity,
    onClick: () -> Unit,
) {
    // The whole card is the click target.
    AppCard(Modifier.clickable(onClick = onClick)) {
        Facade.slot0(UiContentLambda(2, tx))!!()
    }
}

@Composable
fun TransactionListScreen(
    onTxClick: (TransactionEntity) -> Unit,
    viewModel: TransactionListViewModel = hiltViewModel(),
) {
    // The State object is kept so that CsvExporter receives the State itself, while transactions
    // below unwraps its value.
    val transactionsState = viewModel.transactions.collectAsState(initial = emptyList())
    val transactions by transactionsState

    val context: Context = LocalContext.current

    val exportLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
            CsvExporter(context, transactionsState, 1)(uri)
            // The uri is null when the picker is dismissed, so only then is the toast skipped;
            // CsvExporter is called either way.
            if (uri != null) {
                Toast.makeText(context, "${transactions.size} transaction(s) → ${uri.lastPathSegment}", Toast.LENGTH_SHORT).show()
            }
        }

    // Plurals apply only above one: 3 gives "3 transactions enregistrées", while 0 and 1 stay
    // singular.
    AppScreen(
        "Opérations",
        "${transactions.size} transaction${
            if (transactions.size > 1) "s" else ""
        } enregistrée${if (transactions.size > 1) "s" else ""}",
        {
            // The suggested file name can be changed by the user in the picker.
            TextButton(onClick = { exportLauncher.launch("transactions.csv") }, content = Facade.rowSlot(ButtonContent.EXPORT)!!)
        },
    ) {
        // Each item's click passes its own entity to onTxClick.
        transactions.forEach { tx ->
            TransactionItem(tx = tx, onClick = { onTxClick(tx) })
        }
    }
}
