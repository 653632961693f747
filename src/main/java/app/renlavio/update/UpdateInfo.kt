package app.renlavio.update

/** SOFT: a newer release the agent may postpone; HARD: a mandatory one, or this version is below its minimum. */
enum class UpdateType { SOFT, HARD }

/** A release newer than the installed app: [description] is its download address, [notes] its changelog. */
data class UpdateInfo(
    val type: UpdateType,
    val version: String,
    val notes: String?,
    val description: String,
)
