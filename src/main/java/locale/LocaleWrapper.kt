package locale

import java.util.Locale

/**
 * Enveloppe autour d'une [Locale] dont l'égalité, le hash et le texte
 * reposent sur sa balise de langue.
 */
class LocaleWrapper(val locale: Locale) {
    /**
     * Two wrappers are equal when their language tags match, even if the Locale objects differ.
     */
    override fun equals(other: Any?): Boolean =
        other is LocaleWrapper && locale.toLanguageTag() == other.locale.toLanguageTag()
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()
    override fun toString(): String = locale.toLanguageTag()
}
