@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.settings

import androidx.compose.runtime.Composer
import app.theme.ColorPalette
import e2.i_2
import q0.k6_2
import s2.l_2
import app.balance.e0_2
import t0.d_2
import y.j
import y.n0
import y.p0_2
import y.q_2

internal object AboutScreen : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, index: Int) {
        // The body is skipped only when the low two bits of index equal 2 and the composer allows
        // skipping. For example, index 2 gives 2 and 3 = 2, which can skip, while index 0 gives 0
        // and always composes.
        if ((index and 3) != 2 || !composer.skipping) {
            // Row node
            val vertical = j.a
            val alignment = f1.b_2.p
            val policy = n0.a(vertical, alignment, composer, 48)
            val compoundHash1 = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val composed = f1.a_2.c(f1.n_2.a, composer)
            val factory = i_2.b
            composer.startReusableNode()
            // On first insertion a node is created from the factory; on recomposition the existing
            // node is reused. Both nodes share this factory.
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            d_2.R(policy, composer, i_2.e)
            d_2.R(localMap, composer, i_2.d)
            // The hash is written again only on insertion or when the remembered value differs, so
            // a recomposition with an unchanged hash skips this write.
            if (composer.inserting || composer.rememberedValue() != compoundHash1) {
                androidx.room.b_2.s(compoundHash1, composer, compoundHash1, i_2.f)
            }
            d_2.R(composed, composer, i_2.c)
            // Column node inside the row
            val modifierBox = p0_2.a(p0_2.a, f1.n_2.a)
            val verticalColumn = j.c
            val centerAlignment = f1.b_2.r
            val policyColumn = q_2.a(verticalColumn, centerAlignment, composer, 0)
            val compoundHash2 = composer.compoundKeyHash
            val localMapColumn = composer.currentCompositionLocalMap
            val composedColumn = f1.a_2.c(modifierBox, composer)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            d_2.R(policyColumn, composer, i_2.e)
            d_2.R(localMapColumn, composer, i_2.d)
            if (composer.inserting || composer.rememberedValue() != compoundHash2) {
                androidx.room.b_2.s(compoundHash2, composer, compoundHash2, i_2.f)
            }
            d_2.R(composedColumn, composer, i_2.c)
            k6_2.b("Acme Register", null, ColorPalette.colorDivider, e0_2.J(13), l_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
            k6_2.b("Version 0.1.0", null, ColorPalette.colorMuted, e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
            composer.endNode()
            k6_2.b("© Acme Studio", null, ColorPalette.colorMuted, e0_2.J(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
            composer.endNode()
        } else {
            // Skipping keeps the nodes composed earlier unchanged.
            composer.skipToGroupEnd()
        }
    }
}
