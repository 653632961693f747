// Stand-in (renamed library API): lifecycle-viewmodel-compose ViewModelKt under its R8 name, W = viewModel(modelClass, ...).
package w1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import facade.Facade

object c_2 {
    /** W(modelClass, owner, factory, extras, composer) = viewModel(modelClass, owner, key = null, factory, extras) */
    @JvmStatic fun <VM : ViewModel> W(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer,
    ): VM = Facade.call(composer) { viewModel(modelClass, owner, null, factory, extras) }
}
