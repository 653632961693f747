package app.startup

import android.content.Context
import app.renlavio.setup.SetupCoroutine
import androidx.compose.ui.layout.LayoutCoordinates
import c2.u0_2
import k8.z_2
import kotlinx.coroutines.CoroutineScope
/**
 * Kind 0 handles a permission result map; any other kind stores coordinates in a map keyed by
 * kind3.
 */
class PermissionResultCallback(private val kind2: Any, private val kind: Int, private val kind3: Any?) : Function1<Any?, Unit> {
    override fun invoke(input: Any?): Unit {
        when (kind) {
            0 -> {
                val scope = kind2 as CoroutineScope
                val context = kind3 as Context
                val results = input as Map<*, *>
                val k0 = results["android.permission.RECEIVE_SMS"]
                // Setup starts only when both SMS permissions map to true; a missing key or false
                // skips it.
                if (k0 == true) {
                    val k1 = results["android.permission.READ_SMS"]
                    if (k1 == true) {
                        z_2.r(scope, null, SetupCoroutine(context, null, 4), 3)
                    }
                }
            }
            else -> {
                val coordinates = input as LayoutCoordinates
                val bounds = (kind2 as MutableMap<String?, Any?>)
                // Overwrites any earlier entry under the same key.
                bounds[(kind3 as String?)] = (u0_2.f(coordinates).U(coordinates, true))
            }
        }
        return Unit
    }
}
