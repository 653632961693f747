// Stand-in (renamed library internal material's ripple indication node, named by CoroutineBlock kind 10): only the members those lines use; the app never runs them.
package p0

interface a_2
