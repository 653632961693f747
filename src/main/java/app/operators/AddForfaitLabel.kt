/*
 * A one-line composable that draws the fixed French label of the add-code button in semibold.
 */
package app.operators

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The label of the button that adds a custom USSD code to an operator. */
@Composable
fun AddForfaitLabel() {
    Text("+ Ajouter un code", fontWeight = FontWeight.SemiBold)
}
