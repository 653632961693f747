/*
 * Builds the colour scheme, corner shapes and text styles once, when the class loads, from
 * ColorPalette values. themed then hands all three, along with the caller's content, to l3_2.a.
 * Every themed call shares these static fields, so the theme changes only when the ColorPalette
 * constants change.
 */
package app.theme;

import b1.a_2;

import app.settings.h_2;

import f0.e_2;

import m1.w_2;

import n2.i0_2;

import q0.l3_2;
import q0.l6_2;
import q0.p0_2;
import q0.r0_2;
import q0.v5_2;

import s2.l_2;

import app.balance.e0_2;

import t0.h1_2;
import t0.o_2;

public abstract class AppTheme {
   public static final p0_2 colorScheme;
   public static final v5_2 shapes;
   public static final l6_2 typography;

   static {
      // Several on-colour slots reuse textPrimary, and the trailing int is passed through
      // unchanged.
      colorScheme = r0_2.e(ColorPalette.primary, ColorPalette.onPrimary, ColorPalette.primaryContainer, ColorPalette.onPrimaryContainer, ColorPalette.secondary, ColorPalette.onSecondary, ColorPalette.secondaryContainer, ColorPalette.textPrimary, ColorPalette.background, ColorPalette.textPrimary, ColorPalette.surface, ColorPalette.textPrimary, ColorPalette.surfaceVariant, ColorPalette.textSecondary, ColorPalette.error, w_2.c, ColorPalette.outline, ColorPalette.outlineVariant, -214426096);
      // read only for its class initialisation
      int shapeDefaults = s0.a_2.a;
      // Five sizes in rising order. The middle one comes from ColorPalette.cornerRadius (16), so
      // editing that constant changes only this slot.
      shapes = new v5_2(e_2.a(8), e_2.a(12), e_2.a(ColorPalette.cornerRadius), e_2.a(20), e_2.a(28));
      // Eleven styles, sized 32 down to 11. The first two use titleText and three use
      // textSecondary; the others pass 0L for colour.
      typography = new l6_2(new i0_2(ColorPalette.titleText, e0_2.J(32), l_2.j, 0L, 0, 0L, 16777208), new i0_2(ColorPalette.titleText, e0_2.J(24), l_2.j, 0L, 0, 0L, 16777208), new i0_2(0L, e0_2.J(20), l_2.j, 0L, 0, 0L, 16777209), new i0_2(0L, e0_2.J(16), l_2.j, 0L, 0, 0L, 16777209), new i0_2(ColorPalette.textSecondary, e0_2.J(14), l_2.j, 0L, 0, 0L, 16777208), new i0_2(0L, e0_2.J(16), null, 0L, 0, 0L, 16777213), new i0_2(0L, e0_2.J(14), null, 0L, 0, 0L, 16777213), new i0_2(ColorPalette.textSecondary, e0_2.J(12), null, 0L, 0, 0L, 16777212), new i0_2(0L, e0_2.J(14), l_2.i, 0L, 0, 0L, 16777209), new i0_2(0L, e0_2.J(12), l_2.i, 0L, 0, 0L, 16777209), new i0_2(ColorPalette.textSecondary, e0_2.J(11), l_2.i, 0L, 0, 0L, 16777208), 29);
   }

   public static final void themed(a_2 content, o_2 parent, int $changed) {
      parent.S(-1852026615);
      // For example, $changed 6 gives 6 & 3 = 2, so when parent.x() is also true, parent.L() runs
      // in place of the theme call. $changed 3 always reaches l3_2.a.
      if(($changed & 3) == 2 && parent.x()) {
         parent.L();
      } else {
         l3_2.a(colorScheme, shapes, typography, content, parent, 3510);
      }

      h1_2 scope = parent.r();
      if(scope != null) {
         // Only when parent.r() returns a scope does its d field get an h_2 built from the same
         // content and $changed.
         scope.d = new h_2(content, $changed, 5);
      }

   }
}
