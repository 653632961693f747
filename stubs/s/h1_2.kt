// Stand-in (renamed library internal animation's SeekableTransitionState companion, named by CoroutineBlock kind 17): only the members those lines use; the app never runs them.
package s

object h1_2 {
    /** The lazily made snapshot observer. */
    @JvmField val a: Any? = lazy { throw UnsupportedOperationException("library internal: not run by the app") }
}
