// Stand-in (renamed library API): runtime MutableState under its R8 name; a type alias, so every real MutableState is one.
package t0

/** Decompiled code reads and writes `.value` and casts it, so the alias fixes the value type to Any?. */
typealias t0_2 = androidx.compose.runtime.MutableState<Any?>
