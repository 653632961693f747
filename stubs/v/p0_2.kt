// Stand-in (renamed library internal foundation's PressGestureScope, named by CoroutineBlock kind 27 and ActionContinuation): only the members those lines use; the app never runs them.
package v

class p0_2(val scope: Any?)
