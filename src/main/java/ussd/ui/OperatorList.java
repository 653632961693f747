/*
 * Renders the body of the operator list. It draws an optional error surface, then either a
 * placeholder when there are no operators or, for each operator in order, a section title and a
 * surface listing that operator's forfaits. It reads the OperatorsAndForfaits held in the
 * operators state, which is the shape ForfaitGrouping produces, along with the current error
 * message. Callbacks, context and the error, editing and adding states are passed unchanged into
 * every OperatorForfaitsSlot.
 */
package ussd.ui;

import android.content.Context;

import app.renlavio.ui.ErrorText;
import app.settings.OperatorForfaitsSlot;
import app.ui.NetworkComposeUtils;

import b1.f_2;

import com.cysarel.renlavio.data.local.entity.OperatorEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import t0.o_2;

public final class OperatorList implements Function2 {
    public final MutableState $errorMessage;
    public final ForfaitCallbacks $callbacks;
    public final Context $context;
    public final MutableState $addingForOperator;
    public final MutableState $editingForfait;
    /**
     * Read three times per draw: for the emptiness check, for the loop and for each operator's
     * lookup, each time through getValue.
     */
    public final State $operatorsState$delegate;

    public OperatorList(MutableState errorMessage, State operatorsState, ForfaitCallbacks forfaitCallbacks, Context context, MutableState editingForfait, MutableState addingForOperator) {
        this.$errorMessage = errorMessage;
        this.$operatorsState$delegate = operatorsState;
        this.$callbacks = forfaitCallbacks;
        this.$context = context;
        this.$editingForfait = editingForfait;
        this.$addingForOperator = addingForOperator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Same skip test as in FormContent: drawing is skipped, and composer.L() runs instead,
        // only when the low two bits equal 2 and x() returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            String errorMessage = (String) this.$errorMessage.getValue();
            // Each Q key is closed by p(false) on every path: once after the optional error block,
            // and again in both the empty and non-empty branches below.
            composer.Q(-787396972);
            if (errorMessage != null) {
                // The error surface appears only while the message is non-null; ErrorText receives
                // the message and 5.
                NetworkComposeUtils.ThemedSurface(null, f_2.b(1825332576, new ErrorText(errorMessage, 5), composer), composer, 48, 1);
            }
            composer.p(false);
            composer.Q(-787393455);
            if (((OperatorsAndForfaits) this.$operatorsState$delegate.getValue()).operators.isEmpty()) {
                NetworkComposeUtils.ThemedSurface(null, OperatorFormLambdas.NO_OPERATOR_SLOT, composer, 48, 1);
                composer.p(false);
            } else {
                composer.p(false);
                for (OperatorEntity entity : (List<OperatorEntity>) ((OperatorsAndForfaits) this.$operatorsState$delegate.getValue()).operators) {
                    // Operators without forfaits have no map key, so the null result becomes
                    // EmptyList and the operator still gets its title and an empty slot.
                    List forfaits = (List) ((OperatorsAndForfaits) this.$operatorsState$delegate.getValue()).forfaitsByOperator.get(entity.getOperatorId());
                    if (forfaits == null) {
                        forfaits = EmptyList.INSTANCE;
                    }
                    NetworkComposeUtils.SectionTitle(entity.getName(), null, composer, 0);
                    // Every operator's slot uses the same key 1852270844 and receives the same
                    // three MutableState objects, so all slots read and write shared error,
                    // editing and adding state.
                    NetworkComposeUtils.ThemedSurface(null, f_2.b(1852270844, new OperatorForfaitsSlot(forfaits, entity, this.$callbacks, this.$context, this.$errorMessage, this.$editingForfait, this.$addingForOperator), composer), composer, 48, 1);
                }
            }
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
