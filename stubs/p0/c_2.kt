// Stand-in (renamed library internal material's ripple node, named by CoroutineBlock kind 9): only the members those lines use; the app never runs them.
package p0

abstract class c_2 {
    abstract val C: Animations

    interface Animations {
        fun g(interaction: x.l_2)
    }
}
