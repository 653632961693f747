/*
 * Runs one of three coroutines on an AccountViewModel, chosen by kind. Kind 0 collects link events
 * and never ends while the bus keeps emitting. Kind 1 fetches the feedback history. Any other kind
 * clears the link message and reloads the links.
 */
package app.settings

internal class FeedbackSync(
    private val kind: Int,
    private val owner: AccountViewModel,
) {
    suspend fun run() {
        when (kind) {
            // Reload links on every link event
            0 -> owner.linkEventBus.events.collect(ActionLambda(0, owner))
            1 -> {
                // Only a success changes the state. Other results leave the current feedbacks as
                // they are.
                val result = owner.graphQl.getDeviceFeedbacks()
                if (result is app.cache.FeedbackSuccess) {
                    // A feedback counts as resolved whenever resolvedAt is set. map keeps the
                    // server's order for feedbacks and for replies.
                    val feedbacks = result.value.map { w ->
                        FeedbackSummary(
                            id = w.id,
                            message = w.message,
                            createdAt = w.createdAt,
                            resolved = w.resolvedAt != null,
                            replies = w.replies.map { r ->
                                FeedbackReplyRow(r.id, r.message, r.authorEmail, r.createdAt)
                            },
                        )
                    }
                    owner._state.value = owner._state.value.copy(feedbacks = feedbacks)
                }
            }
            // Clear the link message, then reload links
            else -> {
                owner._state.value = owner._state.value.copy(linkMessage = null)
                owner.loadLinks()
            }
        }
    }
}
