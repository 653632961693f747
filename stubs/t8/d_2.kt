// Stand-in (renamed library internal): kotlinx.serialization's internal JsonException under its R8 name.
package t8

import kotlinx.serialization.SerializationException

class d_2(message: String) : SerializationException(message)
