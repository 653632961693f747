// Stand-in (renamed library API): appcompat ResourceManagerInternal under an R8 name; hands on to androidx.core.
package app.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable loader: get() gives the one instance, getDrawable loads through ContextCompat. */
object AppCompatDrawables {
    fun get(): AppCompatDrawables = this

    /**
     * Loads through ContextCompat only, without appcompat's tinting and caching.
     */
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
