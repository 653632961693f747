// Stand-in (renamed library internal foundation's DragScope, named by CoroutineBlock kinds 22, 26): only the members those lines use; the app never runs them.
package v

interface q0_2
