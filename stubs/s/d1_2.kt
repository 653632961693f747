// Stand-in (renamed library internal animation's Transition, named by CoroutineBlock kind 12): only the members those lines use; the app never runs them.
package s

interface d1_2
