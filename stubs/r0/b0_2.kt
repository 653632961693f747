// Stand-in (renamed library internal ui's PointerEvent, named by CoroutineBlock kinds 15, 16): only the members those lines use; the app never runs them.
package r0

interface b0_2
