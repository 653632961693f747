// Stand-in (renamed library internal foundation's drag detector, named by CoroutineBlock kind 6): only the members those lines use; the app never runs them.
package b0

class e1_2(val configuration: Any?)
