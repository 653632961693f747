// Stand-in (renamed library API: kotlinx.coroutines' Dispatchers, named by CoroutineBlock): hands on to the real one, with the members those lines use.
package k8

import kotlinx.coroutines.Dispatchers

object g0_2 {
    /** b = Dispatchers.IO */
    @JvmField val b = Dispatchers.IO
}
