// Stand-in (renamed library API): lifecycle ViewModelKt under its R8 name, i(vm) = vm.viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object u0_2 {
    @JvmStatic fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
