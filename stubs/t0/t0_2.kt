// Stand-in (renamed library API: runtime's MutableState, named by CoroutineBlock kinds 5, 11, 12 and the screens): hands on to the real one, with the members those lines use.
package t0

import androidx.compose.runtime.MutableState

interface t0_2 : b2, MutableState<Any?>
