// Stand-in (renamed library internal ui's scroll-capture / float animation holder, named by app/settings/ActionLambda kind 1): only the members those lines use; the app never runs them.
package f2

abstract class d2_2 {
    abstract val f: Target

    interface Target {
        fun h(value: Float)
    }
}
