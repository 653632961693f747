// Stand-in (renamed library internal foundation's drag events, named by CoroutineBlock kind 24): only the members those lines use; the app never runs them.
package v

interface j0_2
