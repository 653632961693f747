// Stand-in (renamed library API): an unidentified array-backed flow source under an R8 name; holds its items.
package app.tasks

/** The items a flow is made from. */
class ArrayFlowSource(val items: Array<Any?>)
