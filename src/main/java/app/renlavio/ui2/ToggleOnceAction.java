/*
 * Either opens a dialog or submits. When ConsentHelper.isChecked reports false for dialogVisible,
 * it only sets that state to TRUE; once it reports true, the current amount and phone inputs go to
 * onSubmit.b together with the operator and kind.
 */
package app.renlavio.ui2;

import app.work.ConsentHelper;
import m7.y_2;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import z7.g_2;

public final class ToggleOnceAction implements Function0<Object> {
    public final g_2 onSubmit;
    public final String operator;
    public final String kind;
    public final MutableState dialogVisible;
    public final MutableState amountInput;
    public final MutableState phoneInput;

    public ToggleOnceAction(g_2 onSubmit, String operator, String kind, MutableState visible, MutableState amount, MutableState phone) {
        this.onSubmit = onSubmit;
        this.operator = operator;
        this.kind = kind;
        this.dialogVisible = visible;
        this.amountInput = amount;
        this.phoneInput = phone;
    }

    @Override
    public final Object invoke() {
        MutableState visible = this.dialogVisible;
        if (ConsentHelper.isChecked(visible)) {
            // Inputs are read when invoked, not when captured. A non-String value throws
            // ClassCastException, while null is passed through.
            String amount = (String) this.amountInput.getValue();
            String phone = (String) this.phoneInput.getValue();
            this.onSubmit.b(amount, this.operator, this.kind, phone);
        } else {
            visible.setValue(Boolean.TRUE);
        }
        return y_2.a;
    }
}
