package app.export

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import app.csv.dateFormat
import app.csv.escape
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import java.io.OutputStreamWriter
import java.util.Date

/**
 * Callback for SAF "Create document" results — writes the current [items] as CSV to the document
 * at the returned uri. [mode] 0 writes SMS log entries, any other value transactions.
 */
class CsvExporter(
    private val context: Context,
    private val items: State<List<Any>>,
    private val mode: Int
) : (Uri?) -> Unit {

    /**
     * A null uri comes back when no document was created, and nothing is written.
     */
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        // openOutputStream can return null, and the export is then skipped without notice.
        val out = context.contentResolver.openOutputStream(uri) ?: return
        // The nested use blocks flush and close the writer and the stream, even when a write
        // throws.
        out.use { os ->
            OutputStreamWriter(os, Charsets.UTF_8).use { w ->
                when (mode) {
                    0 -> {
                        w.append("id,ts,level,message,sender,body").append('\n')
                        // The cast is unchecked, so an element that is not an SmsLogEntity throws
                        // ClassCastException inside the loop.
                        @Suppress("UNCHECKED_CAST")
                        for (e in items.value as List<SmsLogEntity>) {
                            // Free-text fields go through escape. Ids, enum names and dates are
                            // written raw. Column order must match the header above.
                            w.append(e.id.toString()).append(',')
                                .append(dateFormat.format(Date(e.timestamp))).append(',')
                                .append(e.level.name).append(',')
                                .append(escape(e.message)).append(',')
                                .append(escape(e.sender)).append(',')
                                .append(escape(e.body)).append('\n')
                        }
                    }
                    else -> {
                        // Header names are part of the file format, and each row below must follow
                        // the same twelve-column order.
                        w.append("id,operatorId,operatorName,type,numeroClient,montant,frais,commission,solde,reference,status,createdAt")
                            .append('\n')
                        @Suppress("UNCHECKED_CAST")
                        for (t in items.value as List<TransactionEntity>) {
                            // Null frais, commission and solde become empty cells, so every row
                            // keeps twelve columns.
                            w.append(t.id.toString()).append(',')
                                .append(escape(t.operatorId)).append(',')
                                .append(escape(t.operatorName)).append(',')
                                .append(escape(t.type.name)).append(',')
                                .append(escape(t.numeroClient)).append(',')
                                .append(t.montant.toString()).append(',')
                                .append(t.frais?.toString() ?: "").append(',')
                                .append(t.commission?.toString() ?: "").append(',')
                                .append(t.solde?.toString() ?: "").append(',')
                                .append(escape(t.reference)).append(',')
                                .append(t.status.name).append(',')
                                .append(dateFormat.format(Date(t.createdAt))).append('\n')
                        }
                    }
                }
            }
        }
    }
}
