// Stand-in (renamed library internal: a ComposeUiFlags switch, which Compose 1.7 does not have; named by StateMachineSuspendBlock case 4): off, as in this version.
package flags

object FeatureFlags {
    val enabled: Boolean = false
}
