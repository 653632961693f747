// Stand-in (renamed library internal ui's pointer input scope of a drag, named by CoroutineBlock kind 24): only the members those lines use; the app never runs them.
package r0

interface m_2
