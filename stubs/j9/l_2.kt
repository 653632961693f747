// Stand-in (renamed library API): ui-geometry SizeKt and hilt-navigation-compose's createHiltViewModelFactory merged by R8 as j9.l_2: f(w, h) = Size(w, h) packed as a long, p = the factory.
package j9

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import facade.Facade

object l_2 {
    @JvmStatic fun f(width: Float, height: Float): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    /** p(owner, composer): Hilt's factory for a navigation entry, null (the owner's own) for any other owner. */
    @JvmStatic fun p(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = Facade.call(composer) {
        if (owner is NavBackStackEntry) HiltViewModelFactory(LocalContext.current, owner) else null
    }
}
