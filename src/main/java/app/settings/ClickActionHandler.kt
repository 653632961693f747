/*
 * Wraps three untyped slots and an action code into one no-argument callback, so one class stands
 * in for many click lambdas. invoke casts target, value and state back to the types its branch
 * expects. Codes 0 to 7 pick fixed branches, and any other code, including the 8 set by the
 * secondary constructor, takes the else branch. Slots of the wrong type fail with
 * ClassCastException only when the callback runs.
 */
package app.settings

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsPreset
import analytics.ReportViewModel
import app.dial.UssdViewModel
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickActionHandler(
    val target: Any?,
    val value: Any?,
    val state: Any?,
    val action: Int,
) : Function0<Unit> {
    /**
     * The else branch reads these back as follows: target is the String state to set, value is the
     * chosen id, and state is the dialog flag to close.
     */
    constructor(
        value: String,
        target: androidx.compose.runtime.MutableState<String>,
        state: androidx.compose.runtime.MutableState<Boolean>,
    ) : this(target, value, state, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit {
      when (action) {
        // The language is saved to preferences and copied into the view model's state, then the
        // activity is recreated so it is redrawn. A null activity skips the recreate but still
        // keeps the saved value.
        0 -> {
          val vm = target as AccountViewModel
          val lang = value as String
          val ctx = state as Activity?
          val editor = vm.prefs.prefs.edit()
          editor.putString("language", lang)
          editor.apply()
          vm._state.value = vm._state.value.copy(language = lang)
          ctx?.recreate()
        }
        1 -> {
          val pagerState = target as PagerState
          val onFinish = value as () -> Unit
          val scope = state as CoroutineScope
          // On the last page, for example currentPage 2 of pageCount 3, the finish callback runs.
          // Otherwise the pager animates one page on, which needs a coroutine because
          // animateScrollToPage suspends.
          if (pagerState.currentPage == pagerState.pageCount - 1) {
            onFinish()
          } else {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
          }
        }
        2 -> {
          val prefs = target as app.prefs.AppPreferences
          val tutorialSeen = value as androidx.compose.runtime.MutableState<Boolean>
          val showTutorial = state as androidx.compose.runtime.MutableState<Boolean>
          val editor = prefs.prefs.edit()
          editor.putBoolean("welcome_tutorial_seen", true)
          editor.apply()
          tutorialSeen.value = true
          showTutorial.value = false
        }
        3 -> {
          val steps = target as List<Any?>
          val onDone = value as () -> Unit
          val step = state as androidx.compose.runtime.MutableState<Int>
          // steps is used only for its size. With 4 steps, step 3 calls onDone and steps 0 to 2
          // advance by one.
          if (step.value == steps.size - 1) {
            onDone()
          } else {
            step.value = step.value + 1
          }
        }
        4 -> {
          val vm = target as ReportViewModel
          val currentPreset = value as AnalyticsPreset
          val pendingPreset = state as androidx.compose.runtime.MutableState<AnalyticsPreset?>
          // The report build is only launched; the pending preset is cleared at once, without
          // waiting for the build to finish.
          vm.viewModelScope.launch { vm.buildReport(currentPreset) }
          pendingPreset.value = null
        }
        5 -> {
          val vm = target as UssdViewModel
          val op = value as OperatorEntity
          val showOperatorDialog = state as androidx.compose.runtime.MutableState<Boolean>
          vm.selectOperator(op.operatorId)
          showOperatorDialog.value = false
        }
        6 -> {
          val vm = target as UssdViewModel
          val context = value as Context
          val showActionDialog = state as androidx.compose.runtime.MutableState<Boolean>
          // The dialog closes first. Dialing starts only when both operatorId and type are set, so
          // otherwise the click just closes the dialog.
          showActionDialog.value = false
          val uiState = vm.uiState.value
          val operatorId = uiState.operatorId
          if (operatorId != null) {
            val type = uiState.type
            if (type != null) {
              vm.viewModelScope.launch { vm.dial(context, operatorId, type, uiState) }
            }
          }
        }
        7 -> {
          val type = target as OperatorEntity
          val selectedOperatorId = value as androidx.compose.runtime.MutableState<String?>
          val showOperatorDialog = state as androidx.compose.runtime.MutableState<Boolean>
          selectedOperatorId.value = type.operatorId
          showOperatorDialog.value = false
        }
        else -> {
          val selectedActionTypeId = target as androidx.compose.runtime.MutableState<String>
          val id = value as String
          val showActionDialog = state as androidx.compose.runtime.MutableState<Boolean>
          selectedActionTypeId.value = id
          showActionDialog.value = false
        }
      }
    }
}
