// Stand-in (renamed library API): kotlinx.serialization's JsonElement under its R8 name; a type alias.
package y8

typealias k_2 = kotlinx.serialization.json.JsonElement
