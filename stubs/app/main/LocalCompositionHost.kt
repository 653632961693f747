// Stand-in (renamed library API): runtime-saveable LocalSaveableStateRegistry under an R8 name.
package app.main

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry

val LocalCompositionHost = LocalSaveableStateRegistry
