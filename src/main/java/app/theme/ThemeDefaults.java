/*
 * Supplies card styling: a border built once from borderWidth and cardBorder, plus colors and
 * shapes helpers. Each helper wraps one s3_2 lookup between parent.Q and parent.p(false), so those
 * two calls stay paired whenever it returns.
 */
package app.theme;

import q0.e0_2;
import q0.f0_2;
import q0.s3_2;

import app.balance.m_2;

import t0.o_2;

import work.y_2;

public abstract class ThemeDefaults {
   public static final m_2 border = y_2.a(ColorPalette.borderWidth, ColorPalette.cardBorder);

   public static final e0_2 colors(o_2 parent) {
      parent.Q(1788850339);
      e0_2 colors$default = s3_2.i(ColorPalette.cardBackground, ColorPalette.textPrimary, parent, 54, 12);
      parent.p(false);
      return colors$default;
   }

   public static final f0_2 shapes(o_2 parent) {
      parent.Q(-642109787);
      f0_2 shapes = s3_2.j(62, 0);
      parent.p(false);
      return shapes;
   }
}
