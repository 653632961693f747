// Stand-in (renamed library API): ui-graphics Color.Companion under its R8 name, c = Color.White.
package m1;

/**
 * Stand-in for the R8 name of Color and Color.Companion: c = Color.White, as the packed Color value (long); an instance
 * boxes a packed colour in a; b(alpha, color) = color.copy(alpha = alpha).
 */
public final class w_2 {
    public static final long c = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);

    public final long a;

    public w_2(long value) { this.a = value; }

    /** An sRGB colour (the palette's) packs its ARGB in the high 32 bits. */
    public static long b(float alpha, long color) {
        long argb = (color >>> 32) & 0x00FFFFFFL | ((long) Math.round(alpha * 255) << 24);
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
