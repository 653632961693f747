// Stand-in (renamed library internal ui's API 34 autofill helper, named by app/settings/ActionLambda kind 2): only the members those lines use; the app never runs them.
package i0

object f_2 {
    @JvmField val a = Helper

    object Helper {
        fun a(view: Any?, value: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
    }
}
