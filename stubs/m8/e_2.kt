// Stand-in (renamed library API): kotlinx.coroutines' Channel under its R8 name; a type alias.
package m8

typealias e_2 = kotlinx.coroutines.channels.Channel<Any?>
