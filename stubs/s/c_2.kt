// Stand-in (renamed library internal animation's transition state, named by CoroutineBlock kind 7): only the members those lines use; the app never runs them.
package s

interface c_2
