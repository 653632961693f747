/*
 * Exposes the given OperatorSync's operator DAO observeAll() result as uiState.
 */
package app.forfait.ui

import androidx.lifecycle.ViewModel
import app.sync.OperatorSync

class EditorViewModel(
    repo: OperatorSync,
) : ViewModel() {

    val uiState = repo.operatorDao.observeAll()
}
