// Stand-in (renamed library internal foundation's drag state, named by CoroutineBlock kind 23): only the members those lines use; the app never runs them.
package t

interface o0
