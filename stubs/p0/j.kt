// Stand-in (renamed library internal material's ripple animation, named by CoroutineBlock kind 9): only the members those lines use; the app never runs them.
package p0

interface j {
    suspend fun a()
}
