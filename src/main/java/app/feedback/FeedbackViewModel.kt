/*
 * Keeps the feedback form in one MutableStateFlow that the UI reads and replaces with copies.
 * Sending and attaching run as ActionContinuation steps in the view model's scope. encodeImage
 * does the decoding, downscaling and base64 work those steps call.
 */
package app.feedback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.ActionContinuation
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/** The send-feedback form's view model: the message, the attached screenshot, the sending state and the error. */
class FeedbackViewModel(val api: RenlavioGraphQlClient, private val appContext: Context) : ViewModel() {
    val state = MutableStateFlow(FeedbackUiState())

    fun updateText(text: String) {
        state.value = state.value.copy(message = text)
    }

    /** Sends the message and the screenshot; [onSent] runs once the server has it (ActionContinuation 14). */
    fun send(onSent: () -> Unit) {
        // Runs in viewModelScope, so clearing the view model cancels a send still in flight.
        viewModelScope.launch { ActionContinuation(14, this@FeedbackViewModel, onSent).invoke(null) }
    }

    /** Attaches the picked image as a JPEG (ActionContinuation 13); a cancelled pick (null) changes nothing. */
    fun onImagePicked(uri: Uri?) {
        // The encoding runs inside the continuation, so the click returns at once.
        if (uri != null) viewModelScope.launch { ActionContinuation(13, this@FeedbackViewModel, uri).invoke(null) }
    }

    /** The image at [uri], at most 1280 px on its longer side, as base64 JPEG; null when it cannot be read. */
    fun encodeImage(uri: Uri): String? {
        // A null stream or an undecodable image both return null, leaving the form unchanged.
        val bitmap = appContext.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        // For example, a 4000×3000 photo gives a scale of 1280/4000 = 0.32, so it becomes
        // 1280×960. A 1000×800 image keeps a scale of 1 and is not resized.
        val scale = minOf(1f, 1280f / maxOf(bitmap.width, bitmap.height))
        val scaled = if (scale < 1f) Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true) else bitmap
        // Compresses to JPEG at quality 80. NO_WRAP keeps the base64 on one line, with no line
        // breaks.
        val jpeg = ByteArrayOutputStream().also { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
        return Base64.encodeToString(jpeg, Base64.NO_WRAP)
    }
}
