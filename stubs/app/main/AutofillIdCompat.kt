// Stand-in (renamed library API): androidx.core AutofillIdCompat, whose constructor is private (toAutofillIdCompat makes one).
package app.main

import android.view.autofill.AutofillId

typealias AutofillIdCompat = androidx.core.view.autofill.AutofillIdCompat

/** The platform id (an android.view.autofill.AutofillId) as its compat wrapper. */
fun AutofillIdCompat(id: Any): AutofillIdCompat = AutofillIdCompat.toAutofillIdCompat(id as AutofillId)
