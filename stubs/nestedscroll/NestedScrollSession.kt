// Stand-in (renamed library internal foundation's scrolling logic of a drag, named by StateMachineSuspendBlock case 9): only the members those lines use; the app never runs them.
package nestedscroll

interface NestedScrollSession {
    var settings: Any?

    suspend fun dispatch(events: EventHandler, actions: ActionHandler)
}
