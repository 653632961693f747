// Stand-in (renamed library internal runtime's MonotonicFrameClock, named by CoroutineBlock kind 19): only the members those lines use; the app never runs them.
package t0

interface p0_2
