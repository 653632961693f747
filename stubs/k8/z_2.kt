// Stand-in: kotlinx.coroutines' builders (BuildersKt) under their renamed name k8.z_2; r = launch.
package k8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object z_2 {
    /** r(scope, context, block, $default) = scope.launch(context, block = block); bit 0 set = no context, bit 1 = default start. */
    @JvmStatic
    fun r(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, default: Int): Job =
        scope.launch(if (default and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)
}
