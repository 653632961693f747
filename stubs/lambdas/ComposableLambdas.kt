// Stand-in (renamed library API): runtime rememberComposableLambda under the readable rename lambdas.ComposableLambdas.remember (the same call as b1.f_2.b).
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): b1.a_2 = b1.f_2.b(key, block, composer)
}
