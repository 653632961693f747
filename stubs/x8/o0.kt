// Stand-in (renamed library internal): kotlinx.serialization's PluginGeneratedSerialDescriptor under its R8 name: e = element names, i(index) = element descriptor.
package x8

import kotlinx.serialization.descriptors.SerialDescriptor

class o0(@JvmField val real: SerialDescriptor) {
    @JvmField val e: Array<String> = Array(real.elementsCount) { real.getElementName(it) }
    fun i(index: Int): v8.f_2 = v8.f_2(real.getElementDescriptor(index))
}
