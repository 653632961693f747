/*
 * Returns a view parent's own parent, one step up the hierarchy, through a shared instance.
 */
package app.view

import android.view.ViewParent

class ParentGetter : Function1<ViewParent, ViewParent?> {
    override fun invoke(viewParent: ViewParent): ViewParent? {
        return viewParent.parent
    }

    companion object {
        val parentGetter = ParentGetter()
    }
}
