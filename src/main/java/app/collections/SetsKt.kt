/*
 * Returns a new LinkedHashSet with the receiver's items in their order and the element last, or
 * not added again if already present.
 */
package app.collections

import app.ui.SelectableItem
import java.util.LinkedHashSet

public operator fun Set<SelectableItem>.plus(element: SelectableItem): LinkedHashSet<SelectableItem> {
    val result = LinkedHashSet<SelectableItem>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
