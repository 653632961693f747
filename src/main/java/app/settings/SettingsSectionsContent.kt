/*
 * Renders one of two settings blocks: a list of navigation rows, or a feedback form with a text
 * field, an image picker button and a send button. The two public constructors set `type` to 0 or
 * 1 and fill only the fields that mode needs. The rest stay null. `invoke()` then unwraps those
 * fields with `!!`, which relies on that pairing. In both modes, `onClick` holds the mode's main
 * callback: opening operators for type 0, and the after-send callback for type 1.
 */
package app.settings

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.Dialpad
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feedback.FeedbackUiState
import app.feedback.FeedbackViewModel
import app.renlavio.ui.SubmitButtonContent
import app.theme.ThemeColors
import app.ui.ChevronRowItem
import app.ui.LoadingPlaceholder
import app.ui.ThemedSurface

/**
 * This constructor is private so that the type and the set of nullable fields can only be paired
 * through the two constructors below.
 */
class SettingsSectionsContent private constructor(
    private val type: Int,
    private val onClick: () -> Unit,
    private val feedbackViewModel: FeedbackViewModel?,
    private val stateHolder: State<FeedbackUiState>?,
    private val launcher: ManagedActivityResultLauncher<Any?, Any?>?,
    private val onOpenUssd: (() -> Unit)?,
    private val onOpenSms: (() -> Unit)?,
    private val onOpenManual: (() -> Unit)?,
) {

    /**
     * Navigation mode: type 0 with the operators callback stored as `onClick`. The feedback fields
     * are null.
     */
    constructor(
        onOpenOperators: () -> Unit,
        onOpenUssd: () -> Unit,
        onOpenSms: () -> Unit,
        onOpenManual: () -> Unit,
    ) : this(0, onOpenOperators, null, null, null, onOpenUssd, onOpenSms, onOpenManual)

    /**
     * Feedback mode: type 1 with `onSent` stored as `onClick`. The three navigation callbacks are
     * null.
     */
    constructor(
        feedbackViewModel: FeedbackViewModel,
        onSent: () -> Unit,
        stateHolder: State<FeedbackUiState>,
        launcher: ManagedActivityResultLauncher<Any?, Any?>,
    ) : this(1, onSent, feedbackViewModel, stateHolder, launcher, null, null, null)

    /**
     * Takes its callbacks as parameters, not from the fields, so it draws the four rows from
     * whatever it is given.
     */
    @Composable
    fun SettingsSections(
        onOpenOperators: () -> Unit,
        onOpenUssd: () -> Unit,
        onOpenSms: () -> Unit,
        onOpenManual: () -> Unit,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ChevronRowItem(
                Icons.Outlined.Business,
                "Opérateurs & templates",
                "Orange Money, Mvola, Airtel Money…",
                onOpenOperators,
            )
            // A `LoadingPlaceholder` sits between each pair of rows, three in total.
            LoadingPlaceholder()
            ChevronRowItem(
                Icons.Outlined.Dialpad,
                "Codes USSD personnalisés",
                "Builder de raccourcis par opérateur",
                onOpenUssd,
            )
            LoadingPlaceholder()
            ChevronRowItem(
                Icons.Outlined.Sms,
                "Journal SMS",
                "Historique brut capté sur ce téléphone",
                onOpenSms,
            )
            LoadingPlaceholder()
            ChevronRowItem(
                Icons.Outlined.Info,
                "Comment utiliser",
                "Guide rapide : journée, dépôt, retrait, hors ligne",
                onOpenManual,
            )
        }
    }

    /**
     * The suppression covers the unchecked cast of `launcher` inside the picker button's click
     * handler.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun FeedbackSection(
        feedbackViewModel: FeedbackViewModel,
        stateHolder: State<FeedbackUiState>,
        onSent: () -> Unit,
    ) {
        // The delegated read makes `state` follow `stateHolder` and recompose on each change.
        val state by stateHolder
        ThemedSurface {
            // This is a controlled field: each keystroke goes to `updateText`, and the field
            // redraws only when `state.text` changes.
            OutlinedTextField(
                value = state.text,
                onValueChange = feedbackViewModel::updateText,
                label = { Text("Message") },
                minLines = 3,
                maxLines = 6,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The screenshot is picked from the gallery; the button shows once one is attached.
        OutlinedButton(onClick = { (launcher as ManagedActivityResultLauncher<PickVisualMediaRequest, *>).launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) }) {
            // The button content comes from `SubmitButtonContent`, built with the same state
            // holder and 1, then invoked with the button's row scope.
            SubmitButtonContent(stateHolder, 1)(this)
        }
        // The error line appears only while `state.error` is non-null.
        state.error?.let {
            Text(it, color = Color(0xFFDC2626), fontSize = 12.sp)
        }
        Button(
            onClick = { feedbackViewModel.send(onSent) },
            enabled = !state.sending && state.text.trim().length >= 2,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ThemeColors.colorPrimary,
            ),
            shape = RoundedCornerShape(14.dp),
        ) {
            // The label reads "Envoi…" for as long as `state.sending` is true.
            Text(
                if (state.sending) "Envoi…" else "Envoyer",
                fontWeight = FontWeight.SemiBold,
            )
        }
        Text(
            "Les réponses de l'équipe Tavi apparaîtront dans Réglages → Feedback.",
            color = ThemeColors.colorMuted,
            fontSize = 11.sp,
        )
    }

    // Type 0 shows the settings rows, type 1 the feedback form.
    @Composable
    operator fun invoke() {
        if (type == 0) {
            // These `!!` unwraps succeed only because the type 0 constructor supplies all three
            // callbacks.
            SettingsSections(onClick, onOpenUssd!!, onOpenSms!!, onOpenManual!!)
        } else {
            // The view model and state holder are non-null only when built through the type 1
            // constructor. The launcher is read from the field inside the section.
            FeedbackSection(
                feedbackViewModel!!,
                stateHolder!!,
                onClick,
            )
        }
    }
}
