// Stand-in (renamed library API): activity-compose ManagedActivityResultLauncher under its R8 name.
package d

typealias j = androidx.activity.compose.ManagedActivityResultLauncher<*, *>
