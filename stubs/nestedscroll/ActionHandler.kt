// Stand-in (renamed library internal foundation's scrollable drag action lambda, named by StateMachineSuspendBlock case 9): only the members those lines use; the app never runs them.
package nestedscroll

class ActionHandler(node: ScrollNode, session: NestedScrollSession, config: ScrollConfig, kind: Int)
