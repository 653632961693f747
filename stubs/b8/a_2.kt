// Stand-in: Kotlin's collection functions and activity-compose's rememberLauncherForActivityResult merged by R8 as b8.a_2: T(x) = listOf(x), a0 = rememberLauncherForActivityResult.
package b8

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import facade.Facade

object a_2 {
    @JvmStatic fun T(item: Any?): List<Any?> = listOf(item)

    /** a0(contract, onResult, composer) = rememberLauncherForActivityResult(contract, onResult) */
    @JvmStatic fun <I, O> a0(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer): ManagedActivityResultLauncher<I, O> =
        Facade.call(composer) { rememberLauncherForActivityResult(contract, onResult) }
}
