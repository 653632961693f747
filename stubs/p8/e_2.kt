// Stand-in (renamed library API): kotlinx.coroutines' CoroutineScope under its R8 name.
package p8

typealias e_2 = kotlinx.coroutines.CoroutineScope
