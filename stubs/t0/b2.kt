// Stand-in (renamed library API): runtime State under its R8 name; a type alias, so every real State is one.
package t0

/** Decompiled code reads `.value` and casts it, so the alias fixes the value type to Any?. */
typealias b2 = androidx.compose.runtime.State<Any?>
