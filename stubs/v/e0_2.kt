// Stand-in (renamed library internal foundation's drag logic, named by CoroutineBlock kinds 24, 25): only the members those lines use; the app never runs them.
package v

interface e0_2 {
    suspend fun invoke(block: Any?): Any?
}
