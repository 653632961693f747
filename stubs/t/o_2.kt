// Stand-in (renamed library internal foundation's tap-gesture modifier node, named by ActionContinuation case 2): only the members those lines use; the app never runs them.
package t

interface o_2
