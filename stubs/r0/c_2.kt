// Stand-in (renamed library internal ui's pointer-input cancellation, named by CoroutineBlock kind 13): only the members those lines use; the app never runs them.
package r0

import kotlinx.coroutines.CancellationException

class c_2 : CancellationException("pointer input cancelled")
