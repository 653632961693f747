// Stand-in (renamed library internal foundation's bring-into-view request, named by CoroutineBlock kind 0): only the members those lines use; the app never runs them.
package v

import kotlinx.coroutines.CancellableContinuation

class h_2(val a: () -> Any?, continuation: CancellableContinuation<Unit>) {
    val b = Waiter(continuation)

    class Waiter(private val continuation: CancellableContinuation<Unit>) {
        /** f = cancel */
        fun f(cause: Throwable?) = continuation.cancel(cause)
    }
}
