/*
 * Draws the counted-balance field of the close-day screen through an explicit composer. It is an
 * outlined, single-line numeric field. Its supporting text, built by CashScreenLambda kind 8 from
 * the parsed count and the expected amount, shows the gap under the field.
 */
package app.balance

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.renlavio.ui.CashScreenLambda
import facade.Facade

/** The counted-balance row of the close-day screen. */
object CountedBalance {
    /** [label]'s counted amount, its gap to [expected] under the field (CashScreenLambda kind 8). */
    @JvmStatic
    fun row(label: String, counted: String, onChange: (String) -> Unit, parsed: Int?, expected: Int?, composer: Composer, changed: Int) =
        Facade.call(composer) { CountedBalanceRow(label, counted, onChange, parsed, expected) }
}

/**
 * The caller owns the text and its parsing. The field shows counted as given and hands every edit,
 * unparsed, to onChange; parsed is whatever the caller derived from that text. The number keyboard
 * only suggests digits and does not filter them.
 */
@Composable
private fun CountedBalanceRow(label: String, counted: String, onChange: (String) -> Unit, parsed: Int?, expected: Int?) {
    OutlinedTextField(
        value = counted,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        supportingText = Facade.slot0(CashScreenLambda(parsed, 8, expected)),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        shape = RoundedCornerShape(10.dp),
        colors = dayFieldColors(),
    )
}
