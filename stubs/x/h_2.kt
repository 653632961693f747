// Stand-in (renamed library internal foundation's Interaction, named by CoroutineBlock kind 18): only the members those lines use; the app never runs them.
package x

interface h_2
