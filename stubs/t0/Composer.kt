// Stand-in (renamed library API): runtime Composer under a t0 name.
package t0

typealias Composer = androidx.compose.runtime.Composer
