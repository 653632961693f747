/*
 * Names the settings row types and some of their fields as the UI kit and the linked-accounts card
 * expect them, without adding storage.
 */
package app.settings

// The settings rows under the names the UI kit and the linked-accounts card read them by.

/** A feedback of the history, as the kit's FeedbackCard shows it. */
typealias FeedbackItem = FeedbackSummary

/** A pending link request, as the linked-accounts card lists it. */
typealias PendingLinkRequest = PendingLinkRow

/** A linked dashboard account, as the linked-accounts card lists it. */
typealias LinkedDashboardAccount = LinkedAccountRow

/** Who asks to link: the requester's e-mail. */
val PendingLinkRow.requesterName: String get() = requesterEmail

/**
 * The linked account's id is its accountId.
 */
val LinkedAccountRow.id: String get() = accountId

/** The linked account's name: its e-mail. */
val LinkedAccountRow.name: String get() = email

/**
 * Passed on as given, with no date parsing.
 */
val LinkedAccountRow.linkedAt: String get() = grantedAt
