// Stand-in (renamed library API): androidx.core ColorStateListInflaterCompat under an R8 name.
package app.res

typealias ColorStateListInflater = androidx.core.content.res.ColorStateListInflaterCompat
