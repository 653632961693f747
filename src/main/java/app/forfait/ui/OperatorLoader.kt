/*
 * A suspend block that saves the edited operator through OperatorsViewModel.save. The kind does
 * not change it.
 */
package app.forfait.ui

import kotlinx.coroutines.CoroutineScope

/** The editor's "Enregistrer": [LoadOperatorsAction] launches it to save the edited operator. */
internal class OperatorLoader(private val viewModel: OperatorsViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.save()
    }
}
