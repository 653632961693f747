/*
 * Turns a view model and mode into an id callback. Mode 0 calls respondToRequest with true, mode 1
 * with false, and any other mode calls unlinkAccount, each launched in viewModelScope.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StringActionHandler(
    val viewModel: AccountViewModel,
    val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(id: String): Unit {
      when (mode) {
        0 -> viewModel.viewModelScope.launch { viewModel.respondToRequest(id, true) }
        1 -> viewModel.viewModelScope.launch { viewModel.respondToRequest(id, false) }
        else -> viewModel.viewModelScope.launch { viewModel.unlinkAccount(id) }
      }
    }
}
