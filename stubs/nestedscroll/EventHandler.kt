// Stand-in (renamed library internal foundation's scrollable drag event lambda, named by StateMachineSuspendBlock case 9): only the members those lines use; the app never runs them.
package nestedscroll

import kotlinx.coroutines.Job

class EventHandler(node: ScrollNode, job: Job, host: ReceiverHost, kind: Int)
