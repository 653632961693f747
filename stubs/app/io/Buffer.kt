// Stand-in (renamed library API): okio.Buffer under an R8 name.
package app.io

typealias Buffer = okio.Buffer
