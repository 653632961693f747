// Stand-in (renamed library internal foundation's anchored drag scope, named by CoroutineBlock kind 25): only the members those lines use; the app never runs them.
package v

interface f1_2
