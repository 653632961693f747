/*
 * Builds five cached a_2 wrappers once, when the class is initialized. Two wrap the shared
 * SectionLambda singletons for the no-open-day message and the optional note label. Three wrap
 * DayButtonLambda instances for the end-day, close-day and cancel button contents. Each wrapper
 * pairs a fixed integer key with its lambda and false.
 */
package app.dayclose;

import b1.a_2;

/**
 * Holds the cached composable lambda instances.
 */
public abstract class JournalComposables {
    static {
        // According to SectionLambda, ZERO shows the no-open-day message and ONE shows the
        // optional note label.
        SectionLambda sectionLambdaZero = SectionLambda.ZERO;
        journalLambda1 = new a_2(-234736737, sectionLambdaZero, false);
        SectionLambda sectionLambdaOne = SectionLambda.ONE;
        journalLambda2 = new a_2(1346338849, sectionLambdaOne, false);
        DayButtonContent endDayButtonContent = DayButtonContent.endDayButton;
        journalLambda3 = new a_2(-1385819235, new DayButtonLambda(endDayButtonContent), false);
        DayButtonContent closeDayButtonContent = DayButtonContent.closeDayButton;
        journalLambda4 = new a_2(-946980698, new DayButtonLambda(closeDayButtonContent), false);
        DayButtonContent cancelButtonContent = DayButtonContent.cancelButton;
        journalLambda5 = new a_2(2024664232, new DayButtonLambda(cancelButtonContent), false);
    }

    public static final a_2 journalLambda1;
    public static final a_2 journalLambda2;
    public static final a_2 journalLambda3;
    public static final a_2 journalLambda4;
    public static final a_2 journalLambda5;
}
