package fontscale

/**
 * A converter that maps sp values to dp values, and back, for non-linear font scaling.
 *
 * Values between the given points are found by linear interpolation.
 */
class FontScaleConverter(
    /** The sp values of the mapping's points.  */
    val fromSpValues: FloatArray,
    /** The dp values that correspond to [fromSpValues].  */
    val toDpValues: FloatArray
) : a3.a_2 {
    override fun b(sp: Float): Float {
        // We are using linear interpolation between points to map sp to dp.
        return a0.e0_2.e(sp, fromSpValues, toDpValues)
    }

    /**
     * The same table serves the reverse mapping, with the two arrays swapped in the call.
     */
    override fun a(dp: Float): Float {
        // We are using linear interpolation between points to map dp to sp.
        return a0.e0_2.e(dp, toDpValues, fromSpValues)
    }

    init {
        // Each index pairs fromSpValues[i] with toDpValues[i], so the arrays must match in length,
        // and interpolation needs at least one point.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.size == 0)) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        // Arrays are compared by content, so two converters built from equal tables are equal.
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Hashes the contents, in step with equals.
     */
    override fun hashCode(): Int {
        return (java.util.Arrays.hashCode(fromSpValues) * 31) + java.util.Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + java.util.Arrays.toString(fromSpValues) +
                ", toDpValues=" + java.util.Arrays.toString(
            toDpValues
        ) +
                '}'
    }
}
