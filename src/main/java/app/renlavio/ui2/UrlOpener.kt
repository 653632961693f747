package app.renlavio.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import links.HelpLink

/** Ouvre le lien (ACTION_VIEW) dans une nouvelle tâche. */
class UrlOpener(
    val link: HelpLink,
    val context: Context,
    val index: Int,
) : () -> Unit {
    /**
     * Every index opens link.url in the same way.
     */
    override fun invoke(): Unit {
        when (index) {
            0 -> {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an
                // Activity. When no app handles the URI, the tap does nothing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) {}
            }

            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) {}
            }
        }
    }
}
