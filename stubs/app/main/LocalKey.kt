// Stand-in (renamed library API): ui ModifierLocal, the key type of AppHelpers' abstract lookups.
package app.main

typealias LocalKey = androidx.compose.ui.modifier.ModifierLocal<*>
