// Stand-in (renamed library API): activity-compose ManagedActivityResultLauncher under its R8 name; a type alias.
package d

typealias j = androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
