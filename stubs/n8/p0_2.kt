// Stand-in: kotlinx.coroutines' MutableStateFlow under its renamed name n8.p0_2; a type alias, so every MutableStateFlow is one.
package n8

typealias p0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
