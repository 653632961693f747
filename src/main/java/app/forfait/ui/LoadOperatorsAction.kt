package app.forfait.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Lance [OperatorLoader] dans le `viewModelScope` du ViewModel. */
internal class LoadOperatorsAction(private val viewModel: OperatorsViewModel) : () -> Unit {
    /**
     * The load is cancelled when the ViewModel is cleared.
     */
    override fun invoke() {
        viewModel.viewModelScope.launch(block = OperatorLoader(viewModel, 1))
    }
}
