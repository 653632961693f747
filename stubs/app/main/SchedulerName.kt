// Stand-in (renamed library API): work-runtime's Schedulers log tag under an R8 name.
package app.main

import androidx.work.Logger

object SchedulerName {
    val tag: String = Logger.tagWithPrefix("Schedulers")
}
