// Stand-in (renamed library internal foundation's scrolling drag node, named by CoroutineBlock kinds 25, 26): only the members those lines use; the app never runs them.
package v

abstract class h1_2 {
    abstract var h: q0_2?
    abstract val i: Any?
}
