// Stand-in (renamed library internal foundation's local-rect provider lambda, named by CoroutineBlock kind 0): only the members those lines use; the app never runs them.
package d0

import androidx.compose.ui.layout.LayoutCoordinates

class e_2(node: h_2, coordinates: LayoutCoordinates, rectProvider: () -> Any?) : () -> Any? {
    /**
     * Always throws UnsupportedOperationException, unlike the library's lambda.
     */
    override fun invoke(): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
