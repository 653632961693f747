// Stand-in (renamed library internal foundation's text-input session release, named by StateMachineSuspendBlock case 0): only the members those lines use; the app never runs them.
package app.flow

object ResourceReleaser {
    /**
     * Always throws, unlike the library's release.
     */
    fun release(holder: SharedState): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
