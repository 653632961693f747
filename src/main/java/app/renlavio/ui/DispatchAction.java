/*
 * Bundles one of fourteen composable calls with its two arguments into a function object that
 * takes a Composer and an Integer. kind picks the call inside invoke, while first and second are
 * stored untyped and cast back in each branch, so they must have been supplied in the types that
 * branch expects. Every branch forwards the Composer together with flags from
 * ComposerUpdateKt.changedFlags, and invoke returns Unit.INSTANCE.
 */
package app.renlavio.ui;

import app.balance.BaseEncoder;
import app.balance.BalanceComposables;
import app.renlavio.setup.RenlavioSetupKt;
import app.renlavio.setup.OnboardingViewModel;
import app.renlavio.ui2.TopUpComponentsKt;
import app.dayclose.DayCloseViewModel;
import app.dayclose.DayOpenViewModel;
import app.feedback.FeedbackViewModel;
import app.transactions.TransactionDetailKt;
import app.transactions.TransactionListKt;
import app.transactions.TransactionListViewModel;
import app.ui.NetworkComposeUtils;
import com.cysarel.renlavio.data.local.entity.ForfaitEntity;
import com.cysarel.renlavio.data.local.entity.TransactionEntity;
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient;
import com.cysarel.renlavio.ui.MainScreens;
import home.HomeState;
import ussd.ui.ForfaitCallbacks;

import java.util.List;

import core.Unit;

import runtime.Composer;
import runtime.ComposerUpdateKt;

import functions.BinaryFunction;
import functions.Function0;
import functions.Function1;

public final class DispatchAction implements BinaryFunction
{
    /**
     * Values 0 to 12 each name one call, and any other value selects the USSD codes screen in the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter order is i, then kind, then the payloads; swapping the two leading ints sends
     * the payloads to the wrong branch, e.g. new DispatchAction(0, 9, f, vm) reaches
     * renderCloseDayDialog(f, vm, ...).
     */
    public DispatchAction(int i, int kind, Object first, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        int classCode = this.kind;
        // The Composer comes from the first invoke argument; the second argument must be a
        // non-null Integer, or the getClass() call on it throws.
        Composer joinScreen = (Composer) obj;
        ((Integer) obj2).getClass();

        switch (classCode)
        {
            case 0:
            {
                BinaryFunction block = (BinaryFunction) this.first;
                JoinViewModel joinViewModel = (JoinViewModel) this.second;
                JoinScreenKt.joinScreen(block, joinViewModel, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 1:
            {
                // Cases 1, 2, 9, 11 and 12 share one layout, a Function0 callback in first and a
                // view model in second.
                Function0 onInfoClick = (Function0) this.first;
                LiquidityViewModel viewModel = (LiquidityViewModel) this.second;
                RevenueScreensKt.liquidityScreen(onInfoClick, viewModel, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 2:
            {
                Function0 onInfoClick = (Function0) this.first;
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.second;
                RenlavioSetupKt.SetupScreen(onInfoClick, onboardingViewModel, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 3:
            {
                // Here the payload order is a List in first and a refresh callback in second.
                List forfaitList = (List) this.first;
                Function0 onRefresh = (Function0) this.second;
                NetworkComposeUtils.ListSection(forfaitList, onRefresh, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 4:
            {
                // Both slots hold Strings; this case and case 10 pass changedFlags(7), where most
                // branches pass changedFlags(1).
                String label = (String) this.first;
                TransactionDetailKt.DetailRow(label, (String) this.second, joinScreen, ComposerUpdateKt.changedFlags(7));
                break;
            }
            case 5:
            {
                // The callback in first is a Function1 rather than a Function0, with the list view
                // model in second.
                Function1 txViewModel = (Function1) this.first;
                TransactionListViewModel icon = (TransactionListViewModel) this.second;
                TransactionListKt.TransactionListScreen(txViewModel, icon, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 6:
            {
                // Cases 6 and 8 put the data entity in first and the callback in second, the
                // reverse of the view-model branches.
                TransactionEntity onlineStatusViewModel = (TransactionEntity) this.first;
                Function0 paramModifier = (Function0) this.second;
                TransactionListKt.TransactionItem(onlineStatusViewModel, paramModifier, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 7:
            {
                // Takes a HomeState and a RenlavioGraphQlClient, and is the only branch whose
                // flags come from changedFlags(73).
                HomeState onStartClick = (HomeState) this.first;
                RenlavioGraphQlClient client = (RenlavioGraphQlClient) this.second;
                int flags = ComposerUpdateKt.changedFlags(73);
                MainScreens.OperatorContent(onStartClick, client, joinScreen, flags);
                break;
            }
            case 8:
            {
                ForfaitEntity currentOperator = (ForfaitEntity) this.first;
                Function0 image2 = (Function0) this.second;
                TopUpComponentsKt.ForfaitRow(currentOperator, image2, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 9:
            {
                Function0 request = (Function0) this.first;
                DayCloseViewModel dayCloseViewModel = (DayCloseViewModel) this.second;
                BaseEncoder.renderCloseDayDialog(request, dayCloseViewModel, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 10:
            {
                String viewModel = (String) this.first;
                // A null in second passes the Integer cast and reaches renderAmountValue as null.
                Integer onInfoClick = (Integer) this.second;
                BaseEncoder.renderAmountValue(viewModel, onInfoClick, joinScreen, ComposerUpdateKt.changedFlags(7));
                break;
            }
            case 11:
            {
                Function0 feedbackViewModel = (Function0) this.first;
                DayOpenViewModel openDayViewModel = (DayOpenViewModel) this.second;
                BalanceComposables.showOpenDayPrompt(feedbackViewModel, openDayViewModel, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 12:
            {
                Function0 onboardingViewModel = (Function0) this.first;
                FeedbackViewModel request = (FeedbackViewModel) this.second;
                BalanceComposables.showFeedbackPrompt(onboardingViewModel, request, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
            default:
            {
                // Reached for any kind above 12 or below 0.
                Function0 onDismiss = (Function0) this.first;
                ForfaitCallbacks b2 = (ForfaitCallbacks) this.second;
                BaseEncoder.renderUssdCodesScreen(onDismiss, b2, joinScreen, ComposerUpdateKt.changedFlags(1));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
