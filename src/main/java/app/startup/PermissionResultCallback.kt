/*
 * Casts target, argument and input differently for each kind, so an instance must be built with
 * the types its kind expects, or invoke throws a ClassCastException.
 */
package app.startup

import android.content.Context
import app.renlavio.setup.SetupCoroutine
import androidx.compose.ui.layout.LayoutCoordinates
import c2.u0_2
import k8.z_2
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 handles a permission result map; any other kind stores coordinates in a map keyed by
 * argument.
 */
class PermissionResultCallback(private val target: Any, private val kind: Int, private val argument: Any?) : Function1<Any?, Unit> {
    override fun invoke(input: Any?): Unit {
        when (kind) {
            0 -> {
                val scope = target as CoroutineScope
                val context = argument as Context
                val results = input as Map<*, *>
                // Setup starts only when both SMS permissions map to exactly true; a missing key
                // or a false value launches nothing.
                if (results["android.permission.RECEIVE_SMS"] == true) {
                    if (results["android.permission.READ_SMS"] == true) {
                        z_2.r(scope, null, SetupCoroutine(context, null, 4), 3)
                    }
                }
            }
            else -> {
                val coordinates = input as LayoutCoordinates
                val bounds = (target as MutableMap<String?, Any?>)
                // A later call with the same argument overwrites the stored value, and a null
                // argument is a valid key.
                bounds[(argument as String?)] = (u0_2.f(coordinates).U(coordinates, true))
            }
        }
        return Unit
    }
}
