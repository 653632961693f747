/*
 * Immutable pair of horizontal scale and skew for text, compared field by field.
 */
package text.style;

/**
 * Holds the geometric transformations that can be applied to a text.
 */
public final class TextGeometricTransform {

    /**
     * A scale of 1 and a skew of 0 leave text unchanged.
     */
    public static final TextGeometricTransform Identity = new TextGeometricTransform(1.0f, 0.0f);

    /**
     * The amount of horizontal scaling.
     */
    public final float scaleX;

    /**
     * The amount of horizontal skewing.
     */
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TextGeometricTransform)) {
            return false;
        }

        TextGeometricTransform otherTransform = (TextGeometricTransform) other;
        // Exact float comparison with no tolerance applied.
        return (scaleX == otherTransform.scaleX && skewX == otherTransform.skewX);
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes with the usual factor of 31.
        int result = Float.hashCode(scaleX);
        result = 31 * result + Float.hashCode(skewX);
        return result;
    }

    @Override
    public final String toString() {
        return "TextGeometricTransform(scaleX=" + scaleX + ", skewX=" + skewX + ')';
    }
}
