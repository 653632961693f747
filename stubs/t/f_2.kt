// Stand-in (renamed library internal foundation's gesture modifier node, named by ActionContinuation case 3): only the members those lines use; the app never runs them.
package t

interface f_2
