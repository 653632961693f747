// Stand-in (renamed library API): kotlinx.serialization's Json under its R8 name y8.c_2.
package y8

typealias c_2 = kotlinx.serialization.json.Json
