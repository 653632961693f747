/*
 * Creates six cached a_2 wrappers when the class is initialized. Four wrap DayButtonLambda for the
 * back-to-dashboard, return-to-dashboard, open-day and USSD button contents. Two wrap
 * SectionLambda.TWO and THREE. Each one pairs a fixed integer key with its lambda and false.
 */
package app.dayclose;

import b1.a_2;

public abstract class ScreenComposables {
    public static final a_2 screenLambda1;
    public static final a_2 screenLambda2;
    public static final a_2 screenLambda3;
    public static final a_2 screenLambda4;
    public static final a_2 screenLambda5;
    public static final a_2 screenLambda6;

    static {
        DayButtonContent backToDashboardButtonContent = DayButtonContent.backToDashboardButton;
        screenLambda1 = new a_2(-1790437413, new DayButtonLambda(backToDashboardButtonContent), false);
        DayButtonContent returnToDashboardButtonContent = DayButtonContent.returnToDashboardButton;
        screenLambda2 = new a_2(1256096964, new DayButtonLambda(returnToDashboardButtonContent), false);
        DayButtonContent openDayButtonContent = DayButtonContent.openDayButton;
        screenLambda3 = new a_2(-1473028266, new DayButtonLambda(openDayButtonContent), false);
        DayButtonContent ussdButtonContent = DayButtonContent.ussdButton;
        // screenLambda6 is assigned before 4 and 5. No assignment reads another field, so this
        // order has no effect.
        screenLambda6 = new a_2(-1205352175, new DayButtonLambda(ussdButtonContent), false);
        SectionLambda sectionTwo = SectionLambda.TWO;
        screenLambda4 = new a_2(-634278649, sectionTwo, false);
        SectionLambda sectionThree = SectionLambda.THREE;
        screenLambda5 = new a_2(-1355198071, sectionThree, false);
    }
}
