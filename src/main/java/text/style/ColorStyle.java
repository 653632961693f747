/*
 * Foreground style for one solid color stored as a packed long. Alpha is derived from that value,
 * there is no brush, and equality follows TextColors.isEqual.
 */
package text.style;

import graphics.Brush;
import graphics.TextColors;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        // 16 is the unspecified color value
        if (value == 16) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
        this.value = value;
    }

    @Override
    public final float getAlpha() {
        // Derived from the packed value on each call, not stored separately.
        return TextColors.alpha(value);
    }
    @Override
    public final long getColor() {
        return value;
    }
    @Override
    public final Brush getBrush() {
        // A solid color has no brush, so this always returns null.
        return null;
    }

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof ColorStyle)) {
            return false;
        }
        ColorStyle other = (ColorStyle) _other;
        if (!(TextColors.isEqual(this.value, other.value))) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + TextColors.format(value) + ')';
    }

}
