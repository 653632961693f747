// Stand-in (renamed library internal runtime's ProduceStateScope, named by CoroutineBlock kinds 12, 20 and ActionContinuation): only the members those lines use; the app never runs them.
package t0

interface e1_2
