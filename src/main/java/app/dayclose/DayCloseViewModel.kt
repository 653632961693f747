package app.dayclose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.DaySessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DayCloseViewModel(private val repo: DaySessionRepository) : ViewModel() {

    internal val _uiState = MutableStateFlow(DayCloseUi())
    val uiState: StateFlow<DayCloseUi> = _uiState

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished getCurrentBalances when a newer session arrives,
            // so balances from an earlier session are never written.
            repo.openSessionFlow.collectLatest { session ->
                _uiState.update { it.copy(session = session) }
                // On a null session only session is cleared; expected keeps its last value.
                if (session != null) {
                    val expected = repo.getCurrentBalances()
                    _uiState.update { it.copy(expected = expected) }
                }
            }
        }
    }
}
