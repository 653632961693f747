// Stand-in (renamed library internal foundation's MutableInteractionSource, named by CoroutineBlock kind 18): only the members those lines use; the app never runs them.
package x

interface j {
    /** b = emit */
    suspend fun b(interaction: h_2)
}
