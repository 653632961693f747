// Stand-in (renamed library API): runtime ComposableLambdaImpl under a second renamed name, built by Java holders as `new ComposableLambda(key, block, tracked)`.
package lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

/** The same as b1.a_2: a real ComposableLambda whose block is reached through the per-arity adapter. */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, b1.adapterFor(block))
