/*
 * Holds the operator editor's state in a single MutableStateFlow and moves it between that flow
 * and OperatorDao. loadOperator replaces the whole state from the stored row and decodes its three
 * JSON maps. Edits replace the state with modified copies. save encodes the maps back to JSON and
 * upserts one row under whatever operatorId the state holds, so it targets the operator last
 * loaded.
 */
package app.forfait.ui

import androidx.lifecycle.ViewModel
import app.operators.OperatorMapper
import app.operators.OperatorModel
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

class OperatorsViewModel(private val operatorDao: OperatorDao, private val json: Json) : ViewModel() {
    /**
     * The flow is internal, so code in this module can write the state. Outside the module only
     * uiState is visible, and it is the same flow seen as read-only.
     */
    internal val mutableState = MutableStateFlow(EditorUi())
    val uiState: StateFlow<EditorUi> = mutableState

    /** The operator's stored config into the editor; an unknown id leaves the editor empty with that id. */
    suspend fun loadOperator(id: String) {
        val op = operatorDao.getOperator(id) ?: return run { mutableState.value = EditorUi(operatorId = id) }
        // Fields not passed here, such as fixtureBody and saveMessage, go back to their EditorUi
        // defaults on every load.
        mutableState.value = EditorUi(
            operatorId = op.operatorId,
            name = op.name,
            senderFragmentsCsv = op.senderFragmentsCsv,
            windowMinutes = op.windowMinutes,
            ussdPrefix = op.ussdPrefix.orEmpty(),
            ussdTemplates = OperatorMapper.parseMap(json, op.ussdTemplatesJson),
            patterns = OperatorMapper.parseMap(json, op.patternsJson),
            patternsBonus = OperatorMapper.parseMap(json, op.patternsBonusJson),
        )
    }

    fun setUssdPrefix(prefix: String) {
        mutableState.value = mutableState.value.copy(ussdPrefix = prefix)
    }

    /** Writes the edited config over the stored operator, keeping the fields the editor does not show. */
    suspend fun save() {
        val ui = mutableState.value
        // For an id with no stored row, old is null, so balanceUssd and balancePattern are written
        // as null.
        val old = operatorDao.getOperator(ui.operatorId)
        operatorDao.upsertAll(listOf(OperatorEntity(
            operatorId = ui.operatorId,
            name = ui.name,
            senderFragmentsCsv = ui.senderFragmentsCsv,
            windowMinutes = ui.windowMinutes,
            ussdPrefix = ui.ussdPrefix.ifBlank { null },
            balanceUssd = old?.balanceUssd,
            balancePattern = old?.balancePattern,
            ussdTemplatesJson = json.encodeToString(OperatorModel.MapSerializer, ui.ussdTemplates),
            patternsJson = json.encodeToString(OperatorModel.MapSerializer, ui.patterns),
            patternsBonusJson = json.encodeToString(OperatorModel.MapSerializer, ui.patternsBonus),
            updatedAt = System.currentTimeMillis(),
        )))
        // Copies the current value rather than ui, so edits made while the DAO calls were
        // suspended are kept. If upsertAll throws, no message is set.
        mutableState.value = mutableState.value.copy(saveMessage = "Enregistré.")
    }
}
