// Stand-in: kotlinx.serialization's JsonObject under the name `json.JsonValue` that the project's files use.
package json

typealias JsonValue = kotlinx.serialization.json.JsonObject
