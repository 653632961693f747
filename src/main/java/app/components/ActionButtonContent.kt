/*
 * Chooses a code-submit button's content from its loading flag: an 18 dp spinner with a 2 dp
 * stroke while the flag is true, else the action's label.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.UssdActionType

/** A code-submit button's content: a spinner while the action runs, else the action's label. */
@Composable
fun ActionButtonContent(action: UssdActionType, isLoading: MutableState<Boolean>) {
    // Reading the state's value here makes the button recompose when the flag flips.
    if (isLoading.value) {
        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    } else {
        Text(action.label)
    }
}
