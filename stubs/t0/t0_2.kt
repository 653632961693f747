// Stand-in (renamed library API): runtime MutableState under its R8 name (decompiled code uses it without type argument).
package t0

typealias t0_2 = androidx.compose.runtime.MutableState<Any?>
