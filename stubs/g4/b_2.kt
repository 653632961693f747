// Stand-in (renamed library API): lifecycle-viewmodel-compose LocalViewModelStoreOwner under its R8 name, a = current.
package g4

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import facade.Facade

object b_2 {
    /** a(composer) = LocalViewModelStoreOwner.current */
    @JvmStatic fun a(composer: Composer): ViewModelStoreOwner? = Facade.call(composer) { LocalViewModelStoreOwner.current }
}
