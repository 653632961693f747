// Stand-in (renamed library internal foundation's MutationInterruptedException, named by ussd/purchase/PurchaseCoroutine's mutateBlock): only the members those lines use; the app never runs them.
package f1

import java.util.concurrent.CancellationException

class r_2(message: String, kind: Int) : CancellationException(message)
