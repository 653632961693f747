// Stand-in (renamed library API: runtime's State, named by CoroutineBlock kind 7 and the screens): hands on to the real one, with the members those lines use.
package t0

import androidx.compose.runtime.State

interface b2 : State<Any?>
