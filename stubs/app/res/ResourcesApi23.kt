// Stand-in (renamed library API): androidx.core ResourcesCompat's API 23 helper (private) under an R8 name.
package app.res

import android.content.res.ColorStateList
import android.content.res.Resources

/** The platform's themed colour-state-list lookup. */
object ResourcesApi23 {
    fun getColorStateList(resources: Resources, id: Int, theme: Resources.Theme?): ColorStateList =
        resources.getColorStateList(id, theme)
}
