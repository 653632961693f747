/*
 * Renders one fixed piece of form content per instance. Twelve branches each pass a constant
 * French label string to k6_2.b, and one draws a delete icon through j3_2.b. The thirteen shared
 * constants differ only in $id, which invoke switches on after casting its first argument to the
 * o_2 composer and its second to a Number of change flags. Every branch applies the same skip test
 * before drawing and returns Unit. OperatorFormLambdas wraps most of these constants in a_2 slots.
 */
package ussd.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;

import app.theme.ColorPalette;
import app.ui.NetworkComposeUtils;

import b9.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.u0_2;
import m1.w_2;

import q0.j3_2;
import q0.k6_2;

import s1.e_2;

import app.balance.e0_2;

import t0.o_2;

// One composable content lambda per form label, selected by id.
public final class FormContent implements Function2 {
    /**
     * Ids 0 to 11 match the switch cases one to one; GROUP_LABEL's id 12 has no case of its own
     * and is served by the default branch.
     */
    public static final FormContent NO_OPERATOR_LABEL = new FormContent(0);
    public static final FormContent TYPE_OR_CHOOSE_LABEL = new FormContent(1);
    public static final FormContent FIXED_AMOUNT_LABEL = new FormContent(2);
    public static final FormContent ZERO_LABEL = new FormContent(3);
    public static final FormContent USSD_CODE_LABEL = new FormContent(4);
    public static final FormContent USSD_EXAMPLE_LABEL = new FormContent(5);
    public static final FormContent PHONE_NUMBER_LABEL = new FormContent(6);
    public static final FormContent AMOUNT_LABEL = new FormContent(7);
    public static final FormContent STAR_LABEL = new FormContent(8);
    public static final FormContent DELETE_ICON = new FormContent(9);
    public static final FormContent OPERATOR_LABEL = new FormContent(10);
    public static final FormContent NAME_LABEL = new FormContent(11);
    public static final FormContent GROUP_LABEL = new FormContent(12);
    /**
     * Fixed at construction and the only field, so each constant always renders the same branch.
     */
    public final int $id;

    public FormContent(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the low two bits of these flags are read, and only by the skip test in each branch.
        Number changed = (Number) obj2;
        switch (this.$id) {
            case 0:
                o_2 composer = (o_2) obj;
                // Draws unless the low bits equal 2 and composer.x() returns true; in that case
                // composer.L() is called instead. Example: flags 6 give 6 & 3 = 2, so x() decides;
                // flags 7 give 3, so the label is drawn regardless of x().
                if ((changed.intValue() & 3) != 2 || !composer.x()) {
                    // Unlike the other labels, this one passes ColorPalette.colorMuted as the
                    // third argument, and its last argument is 131066 instead of 131070.
                    k6_2.b("Aucun opérateur disponible.", null, ColorPalette.colorMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            case 1:
                o_2 composer2 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer2.x()) {
                    k6_2.b("Taper ou choisir dans la liste", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.L();
                }
                return Unit.INSTANCE;
            case 2:
                o_2 composer3 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer3.x()) {
                    k6_2.b("Montant fixe MGA (optionnel)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.L();
                }
                return Unit.INSTANCE;
            case 3:
                o_2 composer4 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer4.x()) {
                    k6_2.b("0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.L();
                }
                return Unit.INSTANCE;
            case 4:
                o_2 composer5 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer5.x()) {
                    k6_2.b("Code USSD", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.L();
                }
                return Unit.INSTANCE;
            case 5:
                o_2 composer6 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer6.x()) {
                    // The braces are part of the displayed example text and are shown literally;
                    // nothing here substitutes them.
                    k6_2.b("ex. #111*1*2*{num}*1*{montant}#", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.L();
                }
                return Unit.INSTANCE;
            case 6:
                o_2 composer7 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer7.x()) {
                    // Cases 6 to 8 also pass e0_2.J(11) as the fourth argument and use 3078 and
                    // 131062 where the other labels use 6 and 131070, so these three labels differ
                    // from the rest in that argument.
                    k6_2.b("+ \ud83d\udcf1 Numéro", null, 0L, e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 3078, 0, 131062);
                } else {
                    composer7.L();
                }
                return Unit.INSTANCE;
            case 7:
                o_2 composer8 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer8.x()) {
                    k6_2.b("+ \ud83d\udcb0 Montant", null, 0L, e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 3078, 0, 131062);
                } else {
                    composer8.L();
                }
                return Unit.INSTANCE;
            case 8:
                o_2 composer9 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer9.x()) {
                    k6_2.b("+ *", null, 0L, e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 3078, 0, 131062);
                } else {
                    composer9.L();
                }
                return Unit.INSTANCE;
            case 9:
                o_2 composer10 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer10.x()) {
                    // The icon is kept in the static NetworkComposeUtils.cachedIconTwo field, so
                    // it is built only while that field is still null, and later draws reuse the
                    // stored ImageVector.
                    ImageVector deleteIcon = NetworkComposeUtils.cachedIconTwo;
                    // Builds the Filled.Delete icon once and caches it.
                    if (deleteIcon == null) {
                        // Declares a 24 by 24 vector named Filled.Delete; the path commands below
                        // go into n_2 and are handed, with the u0_2 fill, to e_2.a before
                        // builder.b() produces the ImageVector.
                        e_2 builder = new e_2("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        u0_2 fill = new u0_2(w_2.b);
                        n_2 path = new n_2(2);
                        path.k(6.0F, 19.0F);
                        path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.h(8.0F);
                        path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.p(7.0F);
                        path.g(6.0F);
                        path.q(12.0F);
                        path.d();
                        path.k(19.0F, 4.0F);
                        path.h(-3.5F);
                        path.j(-1.0F, -1.0F);
                        path.h(-5.0F);
                        path.j(-1.0F, 1.0F);
                        path.g(5.0F);
                        path.q(2.0F);
                        path.h(14.0F);
                        path.p(4.0F);
                        path.d();
                        e_2.a(builder, path.f, fill);
                        deleteIcon = builder.b();
                        NetworkComposeUtils.cachedIconTwo = deleteIcon;
                    }
                    // Passes the icon, the string "Supprimer" and ColorPalette.colorIdle to
                    // j3_2.b.
                    j3_2.b(deleteIcon, "Supprimer", null, ColorPalette.colorIdle, composer10, 48, 4);
                } else {
                    composer10.L();
                }
                return Unit.INSTANCE;
            case 10:
                o_2 composer11 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer11.x()) {
                    k6_2.b("Opérateur", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.L();
                }
                return Unit.INSTANCE;
            case 11:
                o_2 composer12 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer12.x()) {
                    k6_2.b("Nom (ex. Pass 1Go, Dépôt rapide…)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.L();
                }
                return Unit.INSTANCE;
            // Reached by GROUP_LABEL (id 12) and by any other id not listed above.
            default:
                o_2 composer13 = (o_2) obj;
                if ((changed.intValue() & 3) != 2 || !composer13.x()) {
                    k6_2.b("Groupe (optionnel, ex. Achat forfait)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.L();
                }
                return Unit.INSTANCE;
        }
    }
}
