// Stand-in (renamed library internal foundation text field state, named by CoroutineBlock kinds 3, 6): only the members those lines use; the app never runs them.
package g0

interface a1_2
