// Stand-in (renamed library internal foundation text field input state, named by CoroutineBlock kind 6): only the members those lines use; the app never runs them.
package a0

interface i0_2
