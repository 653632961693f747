/*
 * Runs one submit: it flags loading, clears the outcome, and passes the two strings and a
 * completion callback to onSubmit. onSubmit must be a three-argument function of that shape.
 */
package app.form

import androidx.compose.runtime.MutableState

/**
 * The click of a code-submit button: marks it loading, clears the last result and error, and hands the two code strings
 * to [onSubmit] with the callback that reports the result or the error and ends the loading.
 */
class SubmitCodeAction(
    private val onSubmit: Function3<*, *, *, *>,
    private val first: String,
    private val second: String,
    private val isLoading: MutableState<Boolean>,
    private val result: MutableState<String?>,
    private val error: MutableState<String?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Result and error are reset before the call, so a stale message never shows beside a new
        // request.
        isLoading.value = true
        result.value = null
        error.value = null
        (onSubmit as Function3<String, String, (String?, String?) -> Unit, Any?>).invoke(first, second) { answer, failure ->
            result.value = answer
            // The callback sets both values, so a success clears an old error and a failure clears
            // the old result.
            error.value = failure
            // Loading ends only when onSubmit calls back.
            isLoading.value = false
        }
    }
}
