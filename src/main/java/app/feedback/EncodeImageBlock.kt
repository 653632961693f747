/*
 * A suspend block that encodes the picked image through the view model and returns the base64
 * JPEG, or null.
 */
package app.feedback

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** The picked image's encoding, run on the IO dispatcher by ActionContinuation 13. */
class EncodeImageBlock(
    private val viewModel: FeedbackViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> String? {
    /**
     * Decoding and compression block, so the caller's dispatcher decides which thread does the
     * work.
     */
    override suspend fun invoke(scope: CoroutineScope): String? = viewModel.encodeImage(uri)
}
