// Stand-in (renamed library API): kotlinx.serialization SerialKind under its R8 name, c = SerialKind.ENUM.
package v8

import kotlinx.serialization.descriptors.SerialKind

object g_2 {
    @JvmField val c: SerialKind = SerialKind.ENUM
}
