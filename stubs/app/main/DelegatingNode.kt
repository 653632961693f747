// Stand-in (renamed library API): ui DelegatingNode under its unqualified R8 name.
package app.main

typealias DelegatingNode = androidx.compose.ui.node.DelegatingNode
