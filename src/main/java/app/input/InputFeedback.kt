/*
 * Builds a one-line summary of a recorded operator SMS and shows it as a long toast on the main
 * thread.
 */
package app.input

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Tells the agent that an operator SMS was recorded, e.g. "MVola — DEPOT 10000 Ar (réf AB12)". */
object InputFeedback {
    fun report(ctx: Context, operatorName: String, typeName: String, amount: Int, reference: String?) {
        // With a null reference, the " (réf …)" suffix is left out. The amount is printed as a
        // plain integer, with no grouping.
        val text = "$operatorName \u2014 $typeName $amount Ar" + (reference?.let { " (r\u00e9f $it)" } ?: "")
        // The SMS is processed off the main thread; a toast is shown from the main looper.
        Handler(Looper.getMainLooper()).post {
            // Uses the application context, so the toast does not hold on to the caller's context.
            Toast.makeText(ctx.applicationContext, text, Toast.LENGTH_LONG).show()
        }
    }
}
