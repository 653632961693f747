package app.forfait.ui;

import b1.a_2;

/**
 * Composable lambdas for the amount and reason labels and two
 * {@link ActionButtonContent} entries.
 */
public abstract class OperatorFieldRowsA {
    /**
     * Each row wraps one shared label or button instance, and every row has its own distinct
     * integer key.
     */
    public static final a_2 AMOUNT_ROW = new a_2(-1539726019, SettingLabel.AMOUNT, false);
    public static final a_2 REASON_ROW = new a_2(1988739252, SettingLabel.REASON, false);
    public static final a_2 FIRST_LIST_ROW = new a_2(-2025728721, ActionButtonContent.APPLY_BUTTON, false);
    public static final a_2 SECOND_LIST_ROW = new a_2(-1930949508, ActionButtonContent.BACK_BUTTON, false);
}
