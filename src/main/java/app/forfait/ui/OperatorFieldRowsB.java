/*
 * Holds ten shared a_2 constants, each built from a distinct integer, a content object and false.
 * Rows 1 to 8 take the SettingLabel instances for the form fields, and rows 9 and 10 take
 * ActionButtonContent entries.
 */
package app.forfait.ui;

import b1.a_2;

/**
 * Composable lambdas for the operator form field labels and two
 * {@link ActionButtonContent} entries.
 */
public abstract class OperatorFieldRowsB {
    public static final a_2 FIELD_ROW_1 = new a_2(-1291138939, SettingLabel.NAME, false);
    public static final a_2 FIELD_ROW_2 = new a_2(-1315517380, SettingLabel.FRAGMENTS_CSV, false);
    public static final a_2 FIELD_ROW_3 = new a_2(973959037, SettingLabel.WINDOW_MINUTES, false);
    public static final a_2 FIELD_ROW_4 = new a_2(-1031531842, SettingLabel.USSD_PREFIX, false);
    public static final a_2 FIELD_ROW_5 = new a_2(1257944575, SettingLabel.SMS_FIXTURE, false);
    public static final a_2 FIELD_ROW_6 = new a_2(-1983465065, SettingLabel.USSD_TEMPLATE, false);
    public static final a_2 FIELD_ROW_7 = new a_2(-344841010, SettingLabel.REGEX_PATTERN, false);
    public static final a_2 FIELD_ROW_8 = new a_2(473054351, SettingLabel.REGEX_BONUS, false);
    /**
     * From this row on the content is button content rather than a SettingLabel, while the row
     * numbering carries on across both kinds.
     */
    public static final a_2 FIELD_ROW_9 = new a_2(-2003010213, ActionButtonContent.SAVE_BUTTON, false);
    public static final a_2 FIELD_ROW_10 = new a_2(-1908231000, ActionButtonContent.BACK_TEXT_BUTTON, false);
}
