/*
 * Builds the SMS journal's export pieces and empty state. The header button launches a document
 * request that suggests the name journal_sms.csv. The launcher's result goes to a CsvExporter
 * built from the journal's rows state. The unchecked casts mean callers must pass a launcher that
 * takes a String and a state that holds a list.
 */
package app.export

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import facade.Facade

// The SMS journal screen's parts, under the names JournalUiKt and JournalContentLambda use.

/** The export's result callback: the CSV of the journal's rows written to the created document (CsvExporter 0). */
@Suppress("UNCHECKED_CAST")
fun LauncherResultLambda(context: Context, logs: State<*>, mode: Int): CsvExporter = CsvExporter(context, logs as State<List<Any>>, mode)

/** The journal header's "Exporter en CSV" button: it asks where to create the CSV document. */
class LauncherActionsLambda(private val launcher: ManagedActivityResultLauncher<Any?, Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = Facade.call(composer) {
        // The click passes journal_sms.csv as the input. The label is drawn in
        // ThemeColors.onPrimary.
        OutlinedButton(
            onClick = { (launcher as androidx.activity.compose.ManagedActivityResultLauncher<String, *>).launch("journal_sms.csv") },
            colors = ButtonDefaults.outlinedButtonColors(contentColor = ThemeColors.onPrimary),
        ) { ExportButtonContent() }
    }
}

/** The journal's empty state. */
object JournalLambdas {
    /**
     * Kept as a field, so the same lambda instance is reused on every composition.
     */
    @JvmField val emptyState: (Composer, Int) -> Unit = { composer, _ ->
        Facade.call(composer) {
            Text("Aucun SMS traité pour l'instant.", Modifier.padding(16.dp), color = ThemeColors.textSecondary, fontSize = 13.sp)
        }
    }
}
