// Stand-in (renamed library internal animation's transition state under seeking, named by CoroutineBlock kind 17): only the members those lines use; the app never runs them.
package q5

abstract class d_2 {
    /** c = targetState */
    abstract fun c(): Any?
}
