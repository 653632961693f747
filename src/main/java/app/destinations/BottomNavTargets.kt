/*
 * The tour's tab is whichever item ends bottomNavItems, read again on every access.
 */
package app.destinations

/** The bottom bar's tab the welcome tour's first step ("bottom-nav") points at. */
object BottomNavTargets {
    val tourItem: LabelItem get() = bottomNavItems.last()
}
