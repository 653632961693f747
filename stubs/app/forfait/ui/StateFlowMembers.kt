// Stand-in (renamed library API): kotlinx.coroutines StateFlowImpl's members under their R8 names, as the files of app.forfait.ui call them.
package app.forfait.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** k(expect, value) = StateFlowImpl.updateState(null, value): sets the value. */
internal fun <T> MutableStateFlow<T>.k(@Suppress("UNUSED_PARAMETER") expect: Any?, value: T) {
    // Ignores expect; StateFlowImpl sets only when a non-null one matches.
    this.value = value
}

/** i(expect, update) = compareAndSet(expect, update). */
@Suppress("UNCHECKED_CAST")
internal fun <T> MutableStateFlow<T>.i(expect: Any?, update: T): Boolean = compareAndSet(expect as T, update)
