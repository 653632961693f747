// Stand-in (renamed library API): work-runtime's PackageManagerHelper.setComponentEnabled under an R8 name.
package app.main

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

object SystemJobHelper {
    fun enable(context: Context, component: Class<*>, enabled: Boolean) = PackageManagerHelper.setComponentEnabled(context, component, enabled)
}
