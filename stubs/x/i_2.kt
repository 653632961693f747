// Stand-in (renamed library internal foundation's InteractionSource, named by CoroutineBlock kind 10): only the members those lines use; the app never runs them.
package x

interface i_2 {
    /** a = interactions */
    fun a(): n8.g_2
}
