/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer and a default-flag value. The constructor that is used sets `kind` and places each
 * argument in a shared field, several of them typed `Any`. `invoke` casts each field back to the
 * type that constructor received and forwards them together with the composer. Fields are written
 * only in the constructors and read only by `invoke`, so one instance always replays the same call
 * with the same arguments.
 */
package app.core

import app.core.d_2
import app.core.o0
import f1.q_2
import m1.s0_2
import q0.s3_2
import q0.u_2
import q0.z_2
import app.balance.m_2
import nestedscroll.k0_2
import y.f_2
import y.h_2
import y.i0_2

/**
 * Composable content that forwards its captured arguments: kind 0 to [b8.a_2.b],
 * kind 1 to [s3_2.b].
 */
class ContentLambda : (t0.o_2, Int) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second; `invoke` treats every value other
     * than 0 as the second call.
     */
    val kind: Int
    val modifier: q_2
    /**
     * The `Any` fields hold a different parameter per kind, and the casts in `invoke` rely on that
     * pairing, so moving a constructor argument to another field needs the matching cast changed
     * or the call throws `ClassCastException`.
     */
    val stateOrOnClick: Any
    val slotsOrShape: Any
    val contentPadding: i0_2
    val flingOrColors: Any
    val enabled: Boolean
    val arrangementOrElevation: Any
    val arrangementOrBorder: Any
    val content: Function<*>
    /**
     * Passed on with bit 1 forced on, so a stored value of 6 reaches the callee as `V(7)`.
     */
    val changed: Int
    /**
     * Kind 0 passes this through `t0.d_2.V`, while kind 1 forwards it as stored.
     */
    val defaults: Int

    constructor(
        modifier: q_2,
        state: o0,
        slots: d_2,
        contentPadding: i0_2,
        flingBehavior: k0_2,
        enabled: Boolean,
        verticalArrangement: h_2,
        horizontalArrangement: f_2,
        content: Function1<Any?, Unit>,
        changed: Int,
        defaults: Int,
    ) {
        kind = 0
        this.modifier = modifier
        stateOrOnClick = state
        slotsOrShape = slots
        this.contentPadding = contentPadding
        flingOrColors = flingBehavior
        this.enabled = enabled
        arrangementOrElevation = verticalArrangement
        arrangementOrBorder = horizontalArrangement
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        onClick: () -> Unit,
        modifier: q_2,
        enabled: Boolean,
        shape: s0_2,
        colors: u_2,
        elevation: z_2,
        border: m_2,
        contentPadding: i0_2,
        content: Function3<Any?, Any?, Any?, Unit>,
        changed: Int,
        defaults: Int,
    ) {
        kind = 1
        stateOrOnClick = onClick
        this.modifier = modifier
        this.enabled = enabled
        slotsOrShape = shape
        flingOrColors = colors
        arrangementOrElevation = elevation
        arrangementOrBorder = border
        this.contentPadding = contentPadding
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The `default` parameter is not read; only the stored `changed` and `defaults` flags reach
     * the forwarded call.
     */
    override operator fun invoke(composer: t0.o_2, default: Int) {
        when (kind) {
            0 -> {
                val firstFactory = stateOrOnClick as o0
                val secondFactory = slotsOrShape as d_2
                val thirdFactory = flingOrColors as k0_2
                val fourthFactory = arrangementOrElevation as h_2
                val fifthFactory = arrangementOrBorder as f_2
                val sixthFactory = content as Function1<Any?, Unit>
                val changedFlags = t0.d_2.V(changed or 1)
                val defaultFlags = t0.d_2.V(defaults)
                b8.a_2.b(modifier, firstFactory, secondFactory, contentPadding, thirdFactory, enabled, fourthFactory, fifthFactory, sixthFactory, composer, changedFlags, defaultFlags)
            }
            else -> {
                val firstFactory = stateOrOnClick as () -> Unit
                val secondFactory = slotsOrShape as s0_2
                val thirdFactory = flingOrColors as u_2
                val fourthFactory = arrangementOrElevation as z_2
                val fifthFactory = arrangementOrBorder as m_2
                val sixthFactory = content as Function3<Any?, Any?, Any?, Unit>
                val changedFlags = t0.d_2.V(changed or 1)
                s3_2.b(firstFactory, modifier, enabled, secondFactory, thirdFactory, fourthFactory, fifthFactory, contentPadding, sixthFactory, composer, changedFlags, defaults)
            }
        }
    }
}
