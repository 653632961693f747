// Stand-in (renamed library internal animation's SeekableTransitionState callbacks, named by CoroutineBlock kind 17): only the members those lines use; the app never runs them.
package s

object w0_2 {
    @JvmField val i: Any? = null
}
