// Stand-in (renamed library API): navigation-compose ComposeNavigator under an R8 name.
package app.taskrunner

typealias TaskRunner = androidx.navigation.compose.ComposeNavigator
