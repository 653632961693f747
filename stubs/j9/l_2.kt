// Stand-in (renamed library API): hilt-navigation-compose createHiltViewModelFactory (published internal) under its R8 name.
package j9

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import facade.Facade

object l_2 {
    /** p(owner, composer): Hilt's factory for a navigation entry, null (the owner's own) for any other owner. */
    @JvmStatic fun p(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = Facade.call(composer) {
        if (owner is NavBackStackEntry) HiltViewModelFactory(LocalContext.current, owner) else null
    }
}
