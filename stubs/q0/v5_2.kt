// Stand-in (renamed library API): material3 Shapes under its R8 name.
package q0

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/** Stand-in for the R8 name of material3 Shapes: `new v5_2(extraSmall, small, medium, large, extraLarge)`. */
class v5_2(extraSmall: CornerBasedShape, small: CornerBasedShape, medium: CornerBasedShape, large: CornerBasedShape,
           extraLarge: CornerBasedShape) {
    @JvmField val real = Shapes(extraSmall, small, medium, large, extraLarge)
}
