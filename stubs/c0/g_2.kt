// Stand-in (renamed library internal foundation's tap-and-drag gesture block, named by CoroutineBlock kind 6): only the members those lines use; the app never runs them.
package c0

import kotlin.coroutines.Continuation

class g_2(state: a0.i0_2, detector: b0.e1_2, field: g0.a1_2, completion: Continuation<*>?)
