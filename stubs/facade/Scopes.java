// Facade helper for the stand-ins: the layout scope instances that are published only for compiled code.
package facade;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** Java, because RowScopeInstance is internal to foundation-layout, which Kotlin sources cannot name. */
public final class Scopes {
    private Scopes() {}
    public static RowScope row() { return RowScopeInstance.INSTANCE; }
}
