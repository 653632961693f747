// Stand-in: kotlinx.serialization's Json under the name `json.JsonCodec` that the project's files use.
package json

typealias JsonCodec = kotlinx.serialization.json.Json
