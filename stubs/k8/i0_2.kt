// Stand-in (renamed library internal kotlinx.coroutines' DisposableHandle, named by CoroutineBlock kind 18): only the members those lines use; the app never runs them.
package k8

interface i0_2 {
    /** a = dispose */
    fun a()
}
