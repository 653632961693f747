/*
 * Holds process-wide tour data: a fixed list of four TourStep entries, an empty SnapshotStateMap,
 * and a MutableStateFlow starting from false. All three are created once when the class loads and
 * are shared by every user of the class.
 */
package app.renlavio.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import n8.f0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class OnboardingSteps {
    public static final List steps;
    public static final SnapshotStateMap overlayState = new SnapshotStateMap();
    /**
     * The flow's initial value is Boolean.FALSE, passed through f0_2.b.
     */
    public static final MutableStateFlow visibilityFlag = f0_2.b(Boolean.FALSE);

    static {
        // The array order is the tour order: bottom-nav, actions, stats, close.
        steps = CollectionsKt.listOf(new TourStep[]{new TourStep("bottom-nav", "Retrouvez l'aide ici", "Cette visite ne s'affiche qu'une fois. Vous pourrez la revoir, ainsi que le guide complet, dans Réglages → Comment utiliser (icône tout en bas)."), new TourStep("actions", "Effectuer une action", "Touchez un opérateur (MVola, Orange, Airtel) pour faire un dépôt, un retrait, un achat de crédit ou de forfait."), new TourStep("stats", "Votre journée en un coup d'œil", "Opérations, commissions gagnées et total mobile money se mettent à jour en temps réel."), new TourStep("close", "Clôturer la journée", "Le soir, clôturez la journée : le résumé part vers votre responsable.")});
    }
}
