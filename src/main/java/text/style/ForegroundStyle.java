/*
 * Contract for a text foreground: a packed color, its alpha, and a brush.
 */
package text.style;

import graphics.Brush;

public interface ForegroundStyle {
    long getColor();
    float getAlpha();
    Brush getBrush();
}
