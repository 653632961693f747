// Stand-in (renamed library API): ui SemanticsModifierNode under an R8 name, with the node members AppHelpers reads.
package app.main

import androidx.compose.ui.Modifier

typealias TrackingModifierNode = androidx.compose.ui.node.SemanticsModifierNode

/** The node's coordinator (an internal ui type, so untyped here). */
val TrackingModifierNode.coordinator: Any? get() = ComposeNodeInternals.coordinator(this as Modifier.Node)

/** Whether the node is attached to a layout. */
fun TrackingModifierNode.isActive(): Boolean = (this as Modifier.Node).isAttached
