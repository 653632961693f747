// Stand-in (renamed library internal foundation's PressGestureScopeImpl, named by StateMachineSuspendBlock cases 2, 10): only the members those lines use; the app never runs them.
package app.gesture

import androidx.compose.ui.unit.Density

class PressScope(density: Density)
