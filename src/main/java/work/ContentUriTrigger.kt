/*
 * Value type for a content URI trigger, compared on both fields. Two triggers are equal only when
 * their uri and triggerForDescendants both match, and hashCode combines the same two fields.
 */
package work

import android.net.Uri

/**
 * The trigger for content URI updates.
 */
class ContentUriTrigger(
    val triggerForDescendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return triggerForDescendants == other.triggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggerForDescendants.hashCode()
        return result
    }
}
