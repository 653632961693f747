package app.dayclose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.ActionContinuation
import app.sync.DaySessionRepository
import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DayCloseViewModel(val repo: DaySessionRepository) : ViewModel() {

    internal val _uiState = MutableStateFlow(DayCloseUi())
    val uiState: StateFlow<DayCloseUi> = _uiState

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished getCurrentBalances when a newer session arrives,
            // so balances from an earlier session are never written.
            repo.openSessionFlow.collectLatest { session -> onSession(session) }
        }
    }

    /** Shows the open [session] and its expected balances (ActionContinuation case 8 is this collector). */
    suspend fun onSession(session: DaySessionEntity?) {
        // While closing, and once closed here, the session stays so that the summary shows.
        _uiState.update { if (it.busy || it.summary != null) it else it.copy(session = session) }
        // On a null session only session is cleared; expected keeps its last value.
        if (session != null) {
            val expected = repo.getCurrentBalances()
            _uiState.update { it.copy(expected = expected) }
        }
    }

    /** The counted amounts keep digits only, e.g. "12 000 Ar" becomes "12000". */
    fun setCash(value: String) = _uiState.update { it.copy(countedCash = value.filter(Char::isDigit)) }
    fun setMvola(value: String) = _uiState.update { it.copy(countedMvola = value.filter(Char::isDigit)) }
    fun setAirtel(value: String) = _uiState.update { it.copy(countedAirtel = value.filter(Char::isDigit)) }
    fun setOrange(value: String) = _uiState.update { it.copy(countedOrange = value.filter(Char::isDigit)) }
    fun setNote(value: String) = _uiState.update { it.copy(note = value) }

    /** Closes the day with the counted amounts and the note (ActionContinuation case 11). */
    fun submit() {
        _uiState.update { it.copy(busy = true) }
        viewModelScope.launch { ActionContinuation(11, this@DayCloseViewModel, _uiState.value).invoke(null) }
    }
}
