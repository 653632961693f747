package app.forfait.ui;

import b1.a_2;

/**
 * Composable lambdas for the edit and history {@link ActionButtonContent} entries.
 */
public abstract class OperatorFieldRowsC {
    /**
     * Each row wraps a shared ActionButtonContent instance with its own key.
     */
    public static final a_2 SECTION_ROW_1 = new a_2(-1555472176, ActionButtonContent.EDIT_BUTTON, false);
    public static final a_2 SECTION_ROW_2 = new a_2(1373269689, ActionButtonContent.HISTORY_BUTTON, false);
}
