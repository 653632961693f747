/*
 * Looks up, once at object init, a public Throwable method named addSuppressed taking exactly one
 * Throwable; the field stays null when none exists.
 */
package suppressed

import java.lang.reflect.Method

object SuppressedMethods {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        // Throwable.addSuppressed(Throwable), if the runtime provides it.
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.firstOrNull { method ->
            method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
        }
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
