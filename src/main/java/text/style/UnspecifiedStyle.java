/*
 * Single shared foreground style with no color: NaN alpha, the TextColors unspecified color, and
 * no brush.
 */
package text.style;

import graphics.Brush;
import graphics.TextColors;

public final class UnspecifiedStyle implements ForegroundStyle {
    public static final UnspecifiedStyle Unspecified = new UnspecifiedStyle();


    @Override
    public final float getAlpha() {
        return Float.NaN;
    }
    @Override
    public final long getColor() {
        return TextColors.UNSPECIFIED;
    }
    @Override
    public final Brush getBrush() {
        return null;
    }
}
