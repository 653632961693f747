// Stand-in (renamed library internal the pointer-input node holding its scope, named by CoroutineBlock kinds 15, 16): only the members those lines use; the app never runs them.
package d5

abstract class c_2 {
    abstract val n: Any?
}
