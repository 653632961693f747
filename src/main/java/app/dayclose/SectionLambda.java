/*
 * One composable content lambda whose kind picks one of four fixed text renderings through k6_2.b.
 * Kind 0 is a message that no day is open, kind 1 is an optional note label, kind 2 is the text
 * "0" with e0_2.J(14), and kind 3 is an empty string in ColorPalette.colorMuted with e0_2.J(11)
 * and l_2.i. The four shared singletons cover kinds 0 to 3.
 */
package app.dayclose;

import m7.y_2;

import q0.k6_2;

import app.balance.e0_2;

import t0.o_2;

import app.theme.ColorPalette;

import s2.l_2;

import z7.e_2;

public final class SectionLambda implements e_2 {

    public static final SectionLambda ZERO  = new SectionLambda(0);
    public static final SectionLambda ONE   = new SectionLambda(1);
    public static final SectionLambda TWO   = new SectionLambda(2);
    public static final SectionLambda THREE = new SectionLambda(3);

    public final int kind;

    public SectionLambda(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object o1, Object o2) {
        o_2 composer = (o_2) o1;
        int changed = ((Number) o2).intValue();
        // Any kind other than 0, 1 or 2 goes to default and draws kind 3's text, so new
        // SectionLambda(7) behaves like THREE.
        switch (kind) {
            case 0:
                // When the two low bits of changed equal 2 and composer.x() is true, composer.L()
                // is called and no text is emitted. For example, changed 6 (binary 110) has low
                // bits 2. Every case uses this same test.
                if ((changed & 3) == 2 && composer.x()) { composer.L(); } else {
                    k6_2.b("Aucune journée ouverte. Ouvrez-en une depuis le Dashboard.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y_2.a;
            case 1:
                if ((changed & 3) == 2 && composer.x()) { composer.L(); } else {
                    k6_2.b("Note (optionnel)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y_2.a;
            case 2:
                if ((changed & 3) == 2 && composer.x()) { composer.L(); } else {
                    k6_2.b("0", null, 0L, e0_2.J(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return y_2.a;
            default:
                if ((changed & 3) == 2 && composer.x()) { composer.L(); } else {
                    k6_2.b("", null, ColorPalette.colorMuted, e0_2.J(11), l_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                }
                return y_2.a;
        }
    }
}
