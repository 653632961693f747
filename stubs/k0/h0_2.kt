// Stand-in (renamed library internal foundation text selection state, named by CoroutineBlock kind 3): only the members those lines use; the app never runs them.
package k0

interface h0_2
