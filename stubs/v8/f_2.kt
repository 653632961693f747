// Stand-in (renamed library internal): kotlinx.serialization's SerialDescriptorImpl under its R8 name: e = element names, f = element descriptors, b() = serial name.
package v8

import kotlinx.serialization.descriptors.SerialDescriptor

class f_2(@JvmField val real: SerialDescriptor) {
    @JvmField val e: Array<String> = Array(real.elementsCount) { real.getElementName(it) }
    /**
     * Rebuilt on each read; the library keeps one array.
     */
    val f: Array<f_2> get() = Array(real.elementsCount) { f_2(real.getElementDescriptor(it)) }
    fun b(): String = real.serialName
}
