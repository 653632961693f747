/*
 * Holds reusable lambda values: option builders for navigate calls, empty string callbacks, a byte
 * formatter, a descriptor builder with five Json element kinds, and a map-entry formatter. The
 * file-level suppression lets it call printQuoted, which kotlinx.serialization keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.destinations

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import serialization.DescriptorSupplier

val POP_SAVE_STATE: PopUpToBuilder.() -> Unit = { saveState = true }
/**
 * Besides the pop, launchSingleTop stops a second dashboard from stacking on top of an existing
 * one.
 */
val ON_ONBOARD_DONE: NavOptionsBuilder.() -> Unit = {
    popUpTo("onboarding", POP_ONBOARDING)
    launchSingleTop = true
}
val POP_ONBOARDING: PopUpToBuilder.() -> Unit = { inclusive = true }
val ON_NIA_THANKS: NavOptionsBuilder.() -> Unit = { popUpTo("nia-join", POP_NIA_JOIN) }
val POP_NIA_JOIN: PopUpToBuilder.() -> Unit = { inclusive = true }
val ON_OP_FEEDBACK: (String) -> Unit = { }
/**
 * A byte of 10 gives "0A", and a byte of -1 gives "FF" because the formatter treats a negative
 * Byte as unsigned.
 */
val BYTE_HEX: (Byte) -> String = { "%02X".format(it) }
val ON_FB_HOURS: (String) -> Unit = { }
val JSON_ELEMENT_DESCRIPTOR: ClassSerialDescriptorBuilder.() -> Unit = {
    element("JsonPrimitive", y8.n_2(DescriptorSupplier(8)))
    element("JsonNull", y8.n_2(DescriptorSupplier(9)))
    element("JsonLiteral", y8.n_2(DescriptorSupplier(10)))
    element("JsonObject", y8.n_2(DescriptorSupplier(11)))
    element("JsonArray", y8.n_2(DescriptorSupplier(12)))
}
/**
 * The entry ("a", 1) gives "a":1, where printQuoted adds the quotes around the key and escapes it.
 */
val MAP_FMT: (Map.Entry<String, JsonElement>) -> String = { (key, value) ->
    buildString {
        printQuoted(key)
        append(':')
        append(value)
    }
}
