// Facade helper for the stand-ins: the library's RowScopeInstance (an internal object Kotlin sources cannot name).
package facade;

import androidx.compose.foundation.layout.RowScope;

/** The library's RowScope instance, reached from Java. */
public final class RowScopes {
    private RowScopes() {}
    public static RowScope instance() {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
    }
}
