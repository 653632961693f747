/*
 * Passes one fixed text to k6_2.b, choosing the text by the index given at construction. Ten
 * shared instances cover indices 0 to 9. invoke takes the composer and a changed-flags number as
 * its two arguments. Every branch passes the same arguments apart from the text, and every call
 * returns Unit whether it emits the text or skips.
 */
package app.forfait.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import q0.k6_2;
import t0.o_2;

/**
 * Composable text labels for the operator settings form, one instance per label.
 */
public final class SettingLabel implements Function2 {
    /**
     * Each constant's index picks its case in invoke; index 9 has no case of its own and lands in
     * the default branch.
     */
    public static final SettingLabel AMOUNT = new SettingLabel(0);
    public static final SettingLabel REASON = new SettingLabel(1);
    public static final SettingLabel NAME = new SettingLabel(2);
    public static final SettingLabel FRAGMENTS_CSV = new SettingLabel(3);
    public static final SettingLabel WINDOW_MINUTES = new SettingLabel(4);
    public static final SettingLabel USSD_PREFIX = new SettingLabel(5);
    public static final SettingLabel SMS_FIXTURE = new SettingLabel(6);
    public static final SettingLabel USSD_TEMPLATE = new SettingLabel(7);
    public static final SettingLabel REGEX_PATTERN = new SettingLabel(8);
    public static final SettingLabel REGEX_BONUS = new SettingLabel(9);

    /**
     * Set only by the constructor. Because the constructor is public, indices outside 0 to 9 are
     * possible, and each of them reaches the default text.
     */
    public final int index;

    /** Skips when nothing changed and the composer can skip; otherwise emits the label text. */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case repeats the same skip check, so a change to that check must be made in all ten
        // branches.
        switch (index) {
            case 0: {
                // The casts assume the composer is an o_2 and the second argument is a Number; any
                // other type throws ClassCastException.
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Only the low two bits of changed are tested. Values 2 or 6 give 2, so the text
                // is skipped when composer.x() returns true, while 0, 1 or 3 always pass the text
                // on.
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    // This is passed to k6_2.b as its own changed value: the same 6 in every
                    // branch, together with the same trailing 0 and 131070.
                    int labelChanged = 6;
                    k6_2.b("Montant (MGA)", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    // Taken only when the low bits equal 2 and composer.x() returns true; no text
                    // is passed in this case.
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    k6_2.b("Raison", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    k6_2.b("Nom", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    // This literal contains a non-ASCII character, so the source must be compiled
                    // with a matching encoding or the shown text will differ.
                    k6_2.b("Fragments expéditeur (CSV)", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    // Like case 3, this text holds an accented character and depends on the source
                    // encoding in the same way.
                    k6_2.b("Fenêtre (min)", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    // The sample prefix is part of the literal display text; nothing here parses
                    // or checks it.
                    k6_2.b("USSD prefix (ex. #111#)", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            case 6: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    // Only the label string is fixed here; this class holds no field value of its
                    // own.
                    k6_2.b("SMS fixture (pour tester les regex)", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            case 7: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    k6_2.b("Template USSD", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            // REGEX_PATTERN takes this case, while REGEX_BONUS, the next index, has no case and
            // falls to the default.
            case 8: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    k6_2.b("Regex pattern", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
            // Covers index 9 (REGEX_BONUS) and any index not matched above, negative ones
            // included.
            default: {
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    boolean flag = false;
                    int labelChanged = 6;
                    k6_2.b("Regex bonus / commission", null, 0L, 0L, null, null,
                            0L, null, 0L, 0, flag, 0, 0, null,
                            composer, labelChanged, 0, 131070);
                } else {
                    composer.L();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the index without a range check, so any value outside 0 to 8 resolves to the default
     * branch.
     */
    public SettingLabel(int index) {
        this.index = index;
    }
}
