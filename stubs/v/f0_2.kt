// Stand-in (renamed library internal foundation's draggable modifier node, named by ActionContinuation case 9): only the members those lines use; the app never runs them.
package v

interface f0_2
