/*
 * Maps an int kind to one of eight composable calls that take no payload, and runs the chosen call
 * when invoked with a Composer and a non-null Integer. Each callee takes the flags first and the
 * Composer second. Kinds 0 to 6 each name one call, and any other value shows the divider.
 */
package app.renlavio.ui;

import app.balance.BaseEncoder;
import app.balance.BalanceComposables;
import app.ui.NetworkComposeUtils;
import com.cysarel.renlavio.ui.MainScreens;

import core.Unit;

import runtime.Composer;
import runtime.ComposerUpdateKt;

import functions.BinaryFunction;

public final class NavigationLambda implements BinaryFunction
{
    public final int kind;

    /**
     * Only kind affects invoke; e.g. new NavigationLambda(0, 4) calls MainScreens.SplashContent.
     */
    public NavigationLambda(int i, int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        int featureFlagProvider = this.kind;
        Composer changed = (Composer) obj;
        ((Integer) obj2).getClass();

        // Every branch passes changedFlags(1), so the Integer argument never changes what is
        // drawn.
        switch (featureFlagProvider)
        {
            case 0:
                RevenueScreensKt.introScreen(ComposerUpdateKt.changedFlags(1), changed);
                break;
            case 1:
                NetworkComposeUtils.ShowDefaultPreview(ComposerUpdateKt.changedFlags(1), changed);
                break;
            case 2:
                NetworkComposeUtils.LoadingPlaceholder(ComposerUpdateKt.changedFlags(1), changed);
                break;
            case 3:
                MainScreens.SheetContent(ComposerUpdateKt.changedFlags(1), changed);
                break;
            case 4:
                MainScreens.SplashContent(ComposerUpdateKt.changedFlags(1), changed);
                break;
            case 5:
                MainScreens.ScaffoldContent(ComposerUpdateKt.changedFlags(1), changed);
                break;
            case 6:
                BaseEncoder.renderSpacer(ComposerUpdateKt.changedFlags(1), changed);
                break;
            default:
                BalanceComposables.showDivider(ComposerUpdateKt.changedFlags(1), changed);
                break;
        }

        return Unit.INSTANCE;
    }
}
