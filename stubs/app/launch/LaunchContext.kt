// Stand-in (renamed library API): android.content.Context under an R8 name.
package app.launch

typealias LaunchContext = android.content.Context
