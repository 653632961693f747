// Stand-in (renamed library internal): kotlinx.serialization's AbstractJsonTreeEncoder under its R8 name: a = the tag stack, K(tag, element) = putElement.
package z8

import kotlinx.serialization.json.JsonElement

open class m_2 {
    @JvmField val a = ArrayList<Any?>()
    val content = LinkedHashMap<String, JsonElement>()
    /**
     * The library's version is abstract; here it stores.
     */
    open fun K(tag: String, element: JsonElement) {
        content[tag] = element
    }
}
