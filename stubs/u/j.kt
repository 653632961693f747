// Stand-in (renamed library internal foundation's pointer-event handler node, named by ActionContinuation case 7): only the members those lines use; the app never runs them.
package u

interface j
