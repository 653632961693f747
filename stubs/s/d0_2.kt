// Stand-in (renamed library internal foundation's MutatorMutex.Mutator, named by ussd/purchase/PurchaseCoroutine's mutateBlock): only the members those lines use; the app never runs them.
package s

import kotlinx.coroutines.Job

/** a = the job that runs the mutation */
class d0_2(val a: Job)
