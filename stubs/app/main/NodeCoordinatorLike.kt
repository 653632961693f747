// Stand-in (renamed library API): ui SemanticsNode's constructor arguments (internal), as AppHelpers.resolveNodeCoordinator returns them.
package app.main

import androidx.compose.ui.semantics.SemanticsConfiguration

class NodeCoordinatorLike(val coordinator: Any?, val mergingEnabled: Boolean, val layoutNode: LayoutNode, val configuration: SemanticsConfiguration)
