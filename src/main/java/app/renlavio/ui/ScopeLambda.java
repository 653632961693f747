/*
 * Wraps a number, a title and a subtitle for one of two composable calls. Kind 0 calls
 * numberedStep with all three values; any other kind calls GPSAppKt.setupDrawer with only the two
 * texts and uses the number to build the flags. The constructor chosen fixes the kind: the
 * four-argument form sets 0 and the three-argument form sets 1.
 */
package app.renlavio.ui;

import core.Unit;

import gps.GPSAppKt;

import runtime.Composer;
import runtime.ComposerUpdateKt;

import functions.BinaryFunction;

public final class ScopeLambda implements BinaryFunction
{
    public final int kind;
    public final int number;
    public final String title;
    public final String subtitle;

    public ScopeLambda(int number, int i, String title, String subtitle)
    {
        this.kind = 0;
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object target, Object args)
    {
        int modifier = this.kind;
        Composer localizationProperties = (Composer) target;
        ((Integer) args).getClass();

        switch (modifier)
        {
            case 0:
            {
                // Uses fixed flags of 439; the number is passed to numberedStep as a value and is
                // not folded into the flags.
                int iconResId = ComposerUpdateKt.changedFlags(439);
                RevenueScreensKt.numberedStep(this.number, this.title, this.subtitle, localizationProperties, iconResId);
                break;
            }
            default:
            {
                // Here the number is not passed as a value; it is ORed with 1 to form the flags,
                // so number 4 gives changedFlags(5) and number 5 also gives changedFlags(5).
                int iconResId = ComposerUpdateKt.changedFlags(this.number | 1);
                GPSAppKt.setupDrawer(this.title, this.subtitle, localizationProperties, iconResId);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Always builds kind 1, the setupDrawer branch.
     */
    public ScopeLambda(int number, String title, String subtitle)
    {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.number = number;
    }
}
