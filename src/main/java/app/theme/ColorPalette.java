/*
 * Defines the app's colours as longs produced by n0.d from fixed literals, plus five float sizes,
 * all assigned in the static block; AppTheme and ThemeDefaults read them. A later group of fields
 * re-exports the same values under other names. Several literals repeat, so onPrimary,
 * onSecondary, titleText, surface and cardBackground hold equal values, as do secondaryContainer,
 * surfaceVariant, cardBorder and outlineVariant.
 */
package app.theme;

import m1.n0;

public abstract class ColorPalette {
   public static final long primary = n0.d(4284704497L);
   public static final long primaryContainer = n0.d(4292929535L);
   public static final long onPrimary = n0.d(4294967295L);
   public static final long onPrimaryContainer = n0.d(4280163147L);
   public static final long secondary = n0.d(4284773515L);
   public static final long secondaryContainer = n0.d(4293060848L);
   public static final long onSecondary = n0.d(4294967295L);
   public static final long darkNavy = n0.d(4279638586L);
   public static final long darkGray = n0.d(4279310375L);
   /**
    * These are blank finals, each assigned exactly once in the static block below; reading one
    * before that assignment does not compile.
    */
   public static final long titleText;
   public static final long lightSlate;
   public static final long background;
   public static final long surface;
   public static final long surfaceVariant;
   public static final long paleBlue;
   public static final long textPrimary;
   public static final long textSecondary;
   public static final long cardBackground;
   public static final long cardBorder;
   public static final long amber;
   public static final long error;
   public static final long green;
   public static final long outline;
   public static final long outlineVariant;
   public static final float largeSpacing;
   public static final float tileSize;
   public static final float cornerRadius;
   public static final float borderWidth;
   public static final float smallSpacing;

   static {
      // result not kept
      n0.d(4279046694L);
      titleText = n0.d(4294967295L);
      lightSlate = n0.d(4291548641L);
      background = n0.d(4294507260L);
      surface = n0.d(4294967295L);
      surfaceVariant = n0.d(4293060848L);
      paleBlue = n0.d(4294638847L);
      // result not kept
      n0.d(4294638847L);
      textPrimary = n0.d(4279179050L);
      textSecondary = n0.d(4284773515L);
      cardBackground = n0.d(4294967295L);
      cardBorder = n0.d(4293060848L);
      amber = n0.d(4292441862L);
      error = n0.d(4292617766L);
      green = n0.d(4280258122L);
      outline = n0.d(4291548641L);
      outlineVariant = n0.d(4293060848L);
      // Plain float sizes. cornerRadius feeds AppTheme's middle shape and borderWidth feeds
      // ThemeDefaults.border, and both are read once, at class load.
      largeSpacing = 22;
      tileSize = 110;
      cornerRadius = 16;
      borderWidth = 1;
      smallSpacing = 10;
   }

   // The names other files read these colours under, set after the static block above.
   // the primary colour
   public static final long colorPrimary = primary;
   public static final long colorAccent = primary;
   public static final long accent = primary;
   public static final long selected = primary;
   public static final long NavSelected = primary;
   public static final long outlinedContent = primary;
   public static final long RecyclerView = primary;
   // muted text
   public static final long colorMuted = textSecondary;
   public static final long textMuted = textSecondary;
   public static final long colorSubtle = textSecondary;
   public static final long colorIdle = textSecondary;
   public static final long NavUnselected = textSecondary;
   public static final long colorSecondary = textSecondary;
   // body text
   public static final long colorText = textPrimary;
   public static final long colorHeading = textPrimary;
   public static final long colorOnSurface = textPrimary;
   public static final long inputText = textPrimary;
   public static final long colorDivider = textPrimary;
   public static final long onSelected = onPrimary;
   // states
   public static final long colorError = error;
   public static final long colorDanger = error;
   public static final long colorSuccess = green;
   public static final long success = green;
   public static final long successDark = green;
   public static final long colorWarning = amber;
   public static final long warning = amber;
   // surfaces and lines
   public static final long colorSurface = surface;
   public static final long inputBackground = surfaceVariant;
   public static final long colorOutline = outline;
   public static final long colorInfo = outline;
   public static final long colorBorder = cardBorder;
   public static final long colorHighlight = cardBorder;
   // soft accents
   public static final long NavIndicator = primaryContainer;
   public static final long colorAccentLight = primaryContainer;
   public static final long colorAccentSoft = primaryContainer;
}
