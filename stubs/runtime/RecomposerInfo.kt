// Stand-in (renamed library internal runtime's RecomposerInfoImpl and its removal from the running set, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package runtime

interface RecomposerInfo {
    companion object {
        /**
         * Throws, unlike the library's removal.
         */
        fun unregister(info: RecomposerInfo): Unit = throw UnsupportedOperationException("library internal: not run by the app")
    }
}
