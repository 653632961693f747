// Stand-in (renamed library internal ui's autofill handle, named by app/settings/ActionLambda kind 2): only the members those lines use; the app never runs them.
package i0

abstract class p_2 {
    abstract val b: Any?
    abstract fun a(): Any?
}
