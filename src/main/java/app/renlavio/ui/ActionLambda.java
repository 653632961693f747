/*
 * Packs one of six composable calls into a two-argument function object. kind selects the call,
 * and first, second and third hold its arguments as plain Objects that invoke casts back to the
 * types each branch needs. invoke takes a Composer and a non-null Integer, passes the Composer and
 * flags from ComposerUpdateKt.changedFlags to the chosen function, and returns Unit.INSTANCE. The
 * constructors decide which value lands in which slot, so the kind and the slot contents must
 * agree.
 */
package app.renlavio.ui;

import androidx.lifecycle.c1_2;

import app.forfait.ui.AdjustmentScreenKt;
import app.forfait.ui.EditorViewModel;
import app.forfait.ui.OperatorViewModel;
import app.forfait.ui.OperatorsViewModel;
import app.ui.SharedHelpers;
import conversion.EditorScreenKt;
import grouping.GroupedListKt;
import modifier.Modifier;
import operators.OperatorScreens;

import java.util.List;
import java.util.Map;

import core.Unit;

import runtime.Composer;
import runtime.ComposerUpdateKt;

import functions.BinaryFunction;
import functions.Function0;
import functions.Function1;

public final class ActionLambda implements BinaryFunction
{
    /**
     * Chooses the branch in invoke: 0 to 4 each name one call, and any other value falls through
     * to GroupedList.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the three payloads in slot order and takes kind as given.
     */
    public ActionLambda(Object first, Object second, Object third, int i, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        int classCode = this.kind;
        // The first invoke argument must be a Composer; every branch forwards it unchanged.
        Composer onboardingViewModel = (Composer) obj;
        ((Integer) obj2).getClass();

        // Each case casts its slots without checking, so a kind that does not match what was
        // stored fails here with ClassCastException.
        switch (classCode)
        {
            case 0:
            {
                Modifier navigation = (Modifier) this.first;
                String promptColor = (String) this.second;
                String dayStatusViewModel = (String) this.third;
                RevenueScreensKt.messageCard(navigation, promptColor, dayStatusViewModel, onboardingViewModel, ComposerUpdateKt.changedFlags(433));
                break;
            }
            case 1:
            {
                // Slots are read in the order second, third, first, which matches the (String,
                // String, Function0) constructor; e.g. new ActionLambda("a", "b", f, 0) leads to
                // ShowRequestSentSnackbar("a", "b", f, composer, flags).
                String viewModel = (String) this.second;
                String text = (String) this.third;
                Function0 onDismiss = (Function0) this.first;
                SharedHelpers.ShowRequestSentSnackbar(viewModel, text, onDismiss, onboardingViewModel, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 2:
            {
                // Cases 2 and 3 share one layout, a String in second, a Function0 in first and a
                // view model in third, which is the layout the kind-taking String constructor
                // fills.
                String direction = (String) this.second;
                Function0 onDismiss = (Function0) this.first;
                OperatorViewModel operatorViewModel = (OperatorViewModel) this.third;
                AdjustmentScreenKt.AdjustmentScreen(direction, onDismiss, operatorViewModel, onboardingViewModel, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 3:
            {
                String style = (String) this.second;
                Function0 onDismiss = (Function0) this.first;
                OperatorsViewModel dateFormatter = (OperatorsViewModel) this.third;
                OperatorScreens.OperatorsScreen(style, onDismiss, dateFormatter, onboardingViewModel, ComposerUpdateKt.changedFlags(1));
                break;
            }
            case 4:
            {
                // Only this branch expects two Function1 callbacks, in first and second, with the
                // editor view model in third.
                Function1 viewModel = (Function1) this.first;
                Function1 onDismiss = (Function1) this.second;
                EditorViewModel direction = (EditorViewModel) this.third;
                EditorScreenKt.EditorScreen(viewModel, onDismiss, direction, onboardingViewModel, ComposerUpdateKt.changedFlags(1));
                break;
            }
            default:
            {
                // Every kind outside 0 to 4, negatives included, lands here and needs a List, a
                // Map and a Function0 in slot order.
                List items = (List) this.first;
                Map groups = (Map) this.second;
                Function0 onDismiss = (Function0) this.third;
                GroupedListKt.GroupedList(items, groups, onDismiss, onboardingViewModel, ComposerUpdateKt.changedFlags(1));
                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Always builds kind 1, the snackbar branch, which reads exactly these three slots.
     */
    public ActionLambda(String second, String third, Function0 first, int i)
    {
        this.kind = 1;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * The caller picks the kind here, so it must name a branch whose cast of third accepts the
     * object given; any other kind makes invoke throw ClassCastException.
     */
    public ActionLambda(String second, Function0 first, c1_2 third, int i, int kind)
    {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
