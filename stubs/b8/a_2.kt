// Stand-in (renamed library API): activity-compose ActivityResultRegistryKt under its R8 name, a0 = rememberLauncherForActivityResult.
package b8

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import facade.Facade

object a_2 {
    /** a0(contract, onResult, composer) = rememberLauncherForActivityResult(contract, onResult) */
    @JvmStatic fun <I, O> a0(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer): ManagedActivityResultLauncher<I, O> =
        Facade.call(composer) { rememberLauncherForActivityResult(contract, onResult) }
}
