// Stand-in (renamed library API): the internal fields of ui Modifier.Node / DelegatingNode that AppHelpers' node walks read.
package app.main

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode

val Modifier.Node.kindSet: Int get() = ComposeNodeInternals.kindSet(this)
val Modifier.Node.aggregateChildMask: Int get() = ComposeNodeInternals.aggregateChildKindSet(this)
val Modifier.Node.child: Modifier.Node? get() = ComposeNodeInternals.child(this)
val DelegatingNode.delegate: Modifier.Node? get() = ComposeNodeInternals.delegate(this)
