// Stand-in (renamed library API): kotlinx-serialization-json's deferred descriptor (private `defer`) under its R8 name.
package y8

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** A descriptor built on first use from [original], so descriptors that refer to each other can be declared. */
@OptIn(ExperimentalSerializationApi::class)
class n_2(original: () -> SerialDescriptor) : SerialDescriptor {
    private val real by lazy(original)

    override val serialName: String get() = real.serialName
    override val kind: SerialKind get() = real.kind
    override val elementsCount: Int get() = real.elementsCount
    override fun getElementName(index: Int): String = real.getElementName(index)
    override fun getElementIndex(name: String): Int = real.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = real.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = real.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = real.isElementOptional(index)
}
