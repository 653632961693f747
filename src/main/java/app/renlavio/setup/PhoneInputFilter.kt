/*
 * Keeps only the digits of the typed local number, at most twelve, and stores them as phoneLocal.
 */
package app.renlavio.setup

internal class PhoneInputFilter(private val viewModel: OnboardingViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        val digits = input.filter(Char::isDigit).take(12)
        viewModel.uiState.value = viewModel.uiState.value.copy(phoneLocal = digits)
    }
}
