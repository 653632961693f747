// Stand-in (renamed library API): R8-merged statics under w1.c_2: d holds the account icon once built; I(event) = the key event's type; W = viewModel(modelClass, ...).
package w1

import android.view.KeyEvent
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import facade.Facade
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField var d: ImageVector? = null

    /** KeyEventType: 2 KeyDown, 1 KeyUp, 0 Unknown. */
    @JvmStatic fun I(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    /** W(modelClass, owner, factory, extras, composer) = viewModel(modelClass, owner, key = null, factory, extras) */
    @JvmStatic fun <VM : ViewModel> W(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer,
    ): VM = Facade.call(composer) { viewModel(modelClass, owner, null, factory, extras) }
}
