/*
 * Holds the overlays the start chain draws over the main screen, each taking an explicit Composer
 * and running its body through Facade.call. LinkRequestHandler listens on the link bus and keeps
 * one request on screen until it is answered. StartupPrompt asks for the SMS and phone permissions
 * while any of them is missing. StartupOverlay stacks the welcome tutorial and the home tour, and
 * StartupNotice shows the location prompt only on devices already onboarded. Their state lives in
 * plain remember slots, so it survives recomposition but starts fresh with a new activity.
 */
package com.cysarel.renlavio.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.cache.FeedbackSuccess
import app.links.LinkEventBus
import app.renlavio.ui2.SetupViewModel
import app.setup.DurationConverter
import androidx.hilt.navigation.compose.hiltViewModel
import com.cysarel.renlavio.RenlavioApp
import t0.o_2
import app.renlavio.link.LinkRequest
import app.renlavio.ui.RenlavioScreenLambda
import app.home.HomeTour
import app.home.WelcomeTutorial
import app.renlavio.setup.HomeTourSeenAction
import app.renlavio.ui2.ComposableConstants
import app.startup.PermissionDialogButton
import app.startup.PermissionResultCallback
import app.startup.answerLinkRequest
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import facade.Facade
import kotlinx.coroutines.launch

// The start chain's overlays (MainScreenContent kind 0), in the explicit form it calls them.

/**
 * The access-request dialog: each link request the push channel hands to [eventBus] is shown as "Nouvelle demande
 * d'accès" with "Accepter" / "Refuser", answered through [graphQl] (answerLinkRequest kind 0 accepts, 1 refuses).
 * Its body is RenlavioScreenLambda id 1: the requester, the renlavio concerned, and the account already linked (which
 * loses its access on acceptance), if any.
 */
fun LinkRequestHandler(eventBus: LinkEventBus, graphQl: RenlavioGraphQlClient, composer: Composer, changed: Int) =
    Facade.call(composer) {
        // Holds the request on screen, and null hides the dialog. The value is stored as Any? and
        // cast when read; the same state is handed to answerLinkRequest together with the request.
        val shown = remember { mutableStateOf<Any?>(null) }
        // Email of the account already linked to the device, refreshed for every new request. It
        // is null when the lookup is not a success or the list is empty.
        val linked = remember { mutableStateOf<String?>(null) }
        // Keyed on the bus: a different bus restarts collection, while the same bus keeps one
        // collector running across recompositions.
        LaunchedEffect(eventBus) {
            eventBus.events.collect {
                // The lookup runs before shown is set, so a new request never appears next to the
                // previous request's linked account.
                linked.value = (graphQl.getDeviceLinkedAccounts() as? FeedbackSuccess)?.value?.firstOrNull()?.email
                // A request that arrives while another is on screen replaces it.
                shown.value = it
            }
        }
        val request = shown.value as LinkRequest?
        if (request != null) {
            val scope = rememberCoroutineScope()
            // onDismissRequest is empty, so back presses and taps outside leave the dialog open.
            // It goes away only when shown is cleared.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton({ scope.launch { answerLinkRequest(0, graphQl, request, shown) } },
                        content = Facade.rowSlot(ComposableConstants.firstComposable)!!)
                },
                dismissButton = {
                    TextButton({ scope.launch { answerLinkRequest(1, graphQl, request, shown) } },
                        content = Facade.rowSlot(ComposableConstants.secondComposable)!!)
                },
                title = Facade.slot0(ComposableConstants.thirdComposable),
                text = Facade.slot0(RenlavioScreenLambda(linked.value, request.requesterEmail.orEmpty(), request.renlavioCode.orEmpty(), 1)),
            )
        }
    }

/** The permissions the start prompt asks for: the operator SMS, then dialling USSD and reading the SIMs. */
private val STARTUP_PERMISSIONS = arrayOf(
    Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
)

/**
 * The SMS permission prompt, shown while a permission it asks for is missing: "Autoriser" asks for them (once the SMS
 * ones are granted, PermissionResultCallback kind 0 starts the SMS set-up), "Plus tard" puts it off until the next start.
 */
fun StartupPrompt(changed: Int, composer: Composer) =
    Facade.call(composer) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(scope, 0, context))
        // Checked once, on first composition. Permissions granted elsewhere during this start are
        // not rechecked until the next start.
        val pending = remember {
            mutableStateOf(STARTUP_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED })
        }
        // Every button and the dismissal set pending to false first. The prompt therefore closes
        // before the system permission dialog opens and does not return in this composition,
        // whatever the answer.
        if (pending.value) {
            AlertDialog(
                onDismissRequest = { pending.value = false },
                confirmButton = {
                    TextButton({ pending.value = false; launcher.launch(STARTUP_PERMISSIONS) },
                        content = Facade.rowSlot(PermissionDialogButton.authorize)!!)
                },
                dismissButton = {
                    TextButton({ pending.value = false }, content = Facade.rowSlot(PermissionDialogButton.later)!!)
                },
            )
        }
    }

/**
 * The layer over the whole screen: the welcome tutorial until it was seen, then the home tour (OnboardingSteps: its
 * target bounds are taken in root coordinates by PermissionResultCallback); its end stores home_tour_seen.
 */
fun StartupOverlay(changed: Int, composer: Composer) = Facade.call(composer) {
    val prefs = (LocalContext.current.applicationContext as com.cysarel.renlavio.RenlavioApp).component.prefs()
    WelcomeTutorial.Overlay(prefs)
    // The action is remembered per prefs object, so the tour keeps the same action instance across
    // recompositions.
    HomeTour.Overlay(remember(prefs) { HomeTourSeenAction(prefs) })
}

/**
 * The chain's last layer: on a device onboarded before this start with no stored location, the setup's location prompt
 * (SetupViewModel); onboarding itself offers the capture, so the prompt waits for the next start.
 */
fun StartupNotice(changed: Int, composer: Composer) {
    val viewModel = Facade.call(composer) {
        val prefs = (LocalContext.current.applicationContext as RenlavioApp).component.prefs().prefs
        // The flag is read once and remembered. A device that finishes onboarding during this
        // start gets no view model, and so no prompt, until the next start; the view model is
        // created only when the flag is true.
        if (remember { prefs.getBoolean("onboarding_done", false) }) hiltViewModel<SetupViewModel>() else null
    }
    // A null view model, and a needsLocation that is false or null, both skip the prompt.
    if (viewModel?.needsLocation?.value == true) DurationConverter.bind(viewModel, o_2.wrap(composer), 0)
}
