/*
 * Gives the day-close and day-open screen bodies their composable singletons under readable names.
 * Each @JvmField holds the same object as its JournalComposables or ScreenComposables source, and
 * that object is read once, when the holder object is initialized.
 */
package app.dayclose

/** The day-close screen's composable singletons under the names the screen body reads. */
object DayCloseComposableSingletons {
    @JvmField val noSessionContent = JournalComposables.journalLambda1
    @JvmField val doneButtonContent = JournalComposables.journalLambda3
    @JvmField val submitButtonContent = JournalComposables.journalLambda4
    @JvmField val cancelButtonContent = JournalComposables.journalLambda5
}

/** The day-open screen's composable singletons under the names the screen body reads. */
object DayOpenComposableSingletons {
    @JvmField val openedButtonContent = ScreenComposables.screenLambda1
    @JvmField val closedButtonContent = ScreenComposables.screenLambda2
    @JvmField val submitButtonContent = ScreenComposables.screenLambda3
}
