// Stand-in (renamed library internal foundation's bring-into-view responder node, named by CoroutineBlock kind 0): only the members those lines use; the app never runs them.
package d0

abstract class h_2 {
    /** The scrolling container that takes the request. */
    abstract val s: Responder

    interface Responder {
        val A: Long
        val w: Queue
        val B: Boolean
        fun F0(rect: l1.d_2, viewportSize: Long): Boolean
        fun G0()
    }

    interface Queue {
        val a: Requests
    }

    interface Requests {
        val h: Int
        val f: Array<Any?>
        fun a(index: Int, request: Any?)
    }
}
