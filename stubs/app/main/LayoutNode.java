// Stand-in (renamed library API): ui LayoutNode (internal) as AppHelpers reads it: its node chain's head and its merged semantics.
package app.main;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsConfiguration;

public final class LayoutNode {
    private final androidx.compose.ui.node.LayoutNode real;

    public LayoutNode(androidx.compose.ui.node.LayoutNode real) { this.real = real; }

    public Nodes getNodes() { return new Nodes(); }

    public SemanticsConfiguration mergedConfiguration() { return real.getCollapsedSemantics$ui_release(); }

    /** The node's modifier chain. */
    public final class Nodes {
        public Modifier.Node getHead() { return real.getNodes$ui_release().getHead$ui_release(); }
    }
}
