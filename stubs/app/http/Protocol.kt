// Stand-in (renamed library API): okhttp3.Protocol under an R8 name.
package app.http

typealias Protocol = okhttp3.Protocol
