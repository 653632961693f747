// Stand-in (renamed library internal foundation's scrollable drag event lambda, named by StateMachineSuspendBlock case 9): only the members those lines use; the app never runs them.
package handlers

import kotlinx.coroutines.Job
import nestedscroll.ReceiverHost
import nestedscroll.ScrollNode

class EventHandler(node: ScrollNode, job: Job, host: ReceiverHost, kind: Int)
