// Stand-in (renamed library API): ui's private MutableVector<Modifier.Node>.pop() of its node walks.
package app.main

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/** The last node pushed, removed; null when the stack is null or empty. */
fun pop(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
    if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
