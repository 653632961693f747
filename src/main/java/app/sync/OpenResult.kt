package app.sync

/** What [openSession] did: [Opened], [AlreadyOpen] or [AlreadyClosed]. */
sealed interface OpenResult
