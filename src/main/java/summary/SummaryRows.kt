/*
 * Draws two-column rows, with the label at the start and the value at the end, through Facade.call
 * with a Composer the caller supplies.
 */
package summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import facade.Facade

/** Label and value rows of the day summaries (UiContentLambda selectors 5 and 6), called with an explicit composer. */
object SummaryRows {
    /**
     * The value is printed as is with a suffix: 5000 shows as "5000 MGA", with no thousands
     * grouping.
     */
    fun BalanceRow(label: String, value: Int, composer: Composer, changed: Int) = Facade.call(composer) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) { Text(label); Text("$value MGA") }
    }

    /** A missing count shows as a dash. */
    fun CountRow(label: String, count: Int?, composer: Composer, changed: Int) = Facade.call(composer) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) { Text(label); Text(count?.toString() ?: "—") }
    }
}
