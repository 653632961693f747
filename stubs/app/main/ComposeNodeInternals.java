// Stand-in helper (renamed library API): Compose UI node members published only for compiled code (Kotlin-internal), read from Java.
package app.main;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;

public final class ComposeNodeInternals {
    private ComposeNodeInternals() {}
    public static int kindSet(Modifier.Node node) { return node.getKindSet$ui_release(); }
    public static int aggregateChildKindSet(Modifier.Node node) { return node.getAggregateChildKindSet$ui_release(); }
    public static Modifier.Node child(Modifier.Node node) { return node.getChild$ui_release(); }
    public static Object coordinator(Modifier.Node node) { return node.getCoordinator$ui_release(); }
    public static Modifier.Node delegate(DelegatingNode node) { return node.getDelegate$ui_release(); }
}
