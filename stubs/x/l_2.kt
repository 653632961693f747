// Stand-in (renamed library internal foundation's press interaction, named by CoroutineBlock kind 9): only the members those lines use; the app never runs them.
package x

interface l_2
