// Stand-in (renamed library API: navigation's NavBackStackEntry, named by CoroutineBlock kind 5): hands on to the real one, with the members those lines use.
package i4

typealias k_2 = androidx.navigation.NavBackStackEntry
