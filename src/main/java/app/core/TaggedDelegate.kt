/*
 * Implements many unrelated callback interfaces in one class. The constructor sets `kind` and
 * `target`, and each overridden method casts `target` to the type it needs. So only methods
 * matching the constructor used will work; the others throw `ClassCastException`. `B`, `h`, `n`
 * and `x` compute from an `r.h0_2`, while `C`, `d`, `g` and `v` forward to a `b5.l_2`. `a`, `f`,
 * `o`, `u` and `y` read a `c0.e0_2`, and the menu callbacks use `m.j` or `l.f_2`. The transform,
 * handle, key-listener, parcel and profile-installer helpers cast to their own types.
 */
package app.core

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.b1_2
import androidx.profileinstaller.ProfileInstallReceiver

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.math.exp
import kotlin.math.sign

import m.e1_2

import q0.p2_2

import s.m1_2

// Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds the wrapped object.
class TaggedDelegate : b0.n_2, k4.d_2, e1_2, l.n_2, m.z_2, w.k_2, t2.w_2, s.y_2, s.p_2, m1_2 {
    val kind: Int
    var target: Any? = null

    constructor(i: Int, obj: Any?) {
        kind = i
        target = obj
    }

    /**
     * Sets only `kind`, so `target` stays null.
     */
    constructor(i: Int, flag: Boolean) {
        kind = i
    }

    /**
     * Kind 26 wraps the density in the `r.h0_2` that `B`, `h`, `n` and `x` read.
     */
    constructor(density: z2.b_2) {
        kind = 26
        target = r.h0_2(r.n0.a, density)
    }

    /**
     * Kind 22. On API 30 and above it builds a `p3.o_2` and sets its `b` back to `view`; older
     * releases get a `p3.m_2`.
     */
    constructor(view: View) {
        kind = 22
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = p3.o_2(view)
            controller.b = view
            target = controller
        } else {
            target = p3.m_2(view)
        }
    }

    /**
     * Kinds 5, 10, 20, 21 and 25 get their own targets. Any other value gets an `f9.n_2` built
     * from `e9.e_2.h`.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            5 -> {
                target = LinkedHashSet<Any?>()
            }
            10 -> {
                target = i4.f_2()
            }
            20 -> {
                target = null
            }
            21 -> {
                target = CopyOnWriteArrayList<Any?>()
                HashMap<Any?, Any?>()
            }
            25 -> {
                // `this` is passed while construction is still running. `kind` is already set at
                // this point, but `target` is not.
                target = if (Build.VERSION.SDK_INT >= 26) q3.l_2(this) else q3.k_2(this)
            }
            else -> {
                target = f9.n_2(e9.e_2.h)
            }
        }
    }

    constructor(source: m.n_2) {
        kind = 17
        target = s1.c0_2(source)
    }

    constructor(threadFactory: c9.b_2) {
        kind = 3
        // A `SynchronousQueue` stores no tasks. With 0 core threads and an `Integer.MAX_VALUE`
        // maximum, each task goes to an idle thread or a newly created one. Threads idle for 60
        // seconds end.
        target = ThreadPoolExecutor(
            0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(), threadFactory
        )
    }

    constructor(dampingRatio: Float, stiffness: Float, threshold: s.o_2?) {
        kind = 29
        // Uses `b9.n_2` when a threshold is given, otherwise a nested kind 27 instance. The chosen
        // spec is then wrapped in a `b5.l_2`.
        val spec: s.p_2 = if (threshold != null) b9.n_2(dampingRatio, stiffness, threshold) else TaggedDelegate(dampingRatio, stiffness)
        target = b5.l_2(spec)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 27
        target = s.z_2(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Converts nanoseconds to milliseconds and takes the fraction of duration `c`, using 1 when
     * the duration is 0 or less. It returns `sign(a) * b * r.b_2.a(fraction).a` plus the start
     * value. For example, 150 ms into a 300 ms run gives fraction 0.5.
     */
    override fun B(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val flingInfo = (target as r.h0_2).a(initialVelocity)
        val duration = flingInfo.c
        val fraction = if (duration > 0L) {
            playTimeMillis.toFloat() / duration
        } else 1.0f
        return flingInfo.a.sign * flingInfo.b * r.b_2.a(fraction).a + initialValue
    }

    override fun C(initialValue: s.o_2, targetValue: s.o_2, initialVelocity: s.o_2): s.o_2 {
        return (target as b5.l_2).C(initialValue, targetValue, initialVelocity)
    }

    override fun a(): Int {
        return (target as c0.e0_2).l()
    }

    override fun b(): Boolean {
        // The cast only checks the type; the method always returns false.
        target as b5.l_2
        return false
    }

    override fun c(menu: l.i_2, allMenusAreClosing: Boolean) {
        // Only an `l.s_2` menu gets `v.j().c(false)` before the callback stored on `m.j` is told;
        // a null callback is skipped.
        if (menu is l.s_2) {
            menu.v.j().c(false)
        }
        val callback = (target as m.j).j
        if (callback != null) {
            callback.c(menu, allMenusAreClosing)
        }
    }

    override fun d(initialValue: s.o_2, targetValue: s.o_2, initialVelocity: s.o_2): Long {
        return (target as b5.l_2).d(initialValue, targetValue, initialVelocity)
    }

    override fun e(i: Int) { }

    override fun f(): Int {
        return (target as c0.e0_2).e
    }

    override fun g(j: Long, initialValue: s.o_2, targetValue: s.o_2, initialVelocity: s.o_2): s.o_2 {
        return (target as b5.l_2).g(j, initialValue, targetValue, initialVelocity)
    }

    override fun get(key: Int): s.x_2 {
        // The key is ignored. Both branches return `target`; kind 27 just casts it to `s.z_2`.
        if (kind != 27) return target as s.x_2
        return target as s.z_2
    }

    /**
     * Takes `exp(b(velocity) / (r.i0_2.a - 1))` times 1000 as milliseconds. It truncates that to a
     * Long before multiplying by 1,000,000, so any fractional millisecond is dropped.
     */
    override fun h(initialVelocity: Float): Long {
        return ((exp(
            (target as r.h0_2).b(initialVelocity).toDouble() /
                    (r.i0_2.a - 1.0)
        ) * 1000.0).toLong()) * 1000000L
    }

    override fun i(): Float {
        return 0.0f
    }

    override fun j(value: Float, velocity: Float): Float {
        return 0f
    }

    /**
     * First clears every pending post, then looks for the position of `menu` among the `b` fields
     * of `popup.m_3`. If found, it posts an `l.d_2` with the next entry, or null when `menu` is
     * last. The post runs 200 ms later and uses `menu` as its token, so `p` can cancel it.
     */
    override fun k(menu: l.i_2, item: l.j) {
        val popup = target as l.f_2
        val handler = popup.k
        handler.removeCallbacksAndMessages(null)

        var i = 0
        val iter = popup.m_3.iterator()
        var found = false
        while (iter.hasNext()) {
            if (menu === (iter.next() as l.e_2).b) {
                found = true
                break
            }
            i++
        }
        // When `menu` is not listed, nothing is posted, but earlier posts have already been
        // removed.
        if (!found) return

        val i2 = i + 1
        val willSelect = if (i2 < popup.m_3.size)
            popup.m_3[i2] as l.e_2
        else null

        handler.postAtTime(
            l.d_2(this, willSelect, item, menu),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun l(menu: l.i_2): Boolean {
        val presenter = target as m.j
        // Returns false for the presenter's own menu `h`. Otherwise it forwards to `presenter.j`
        // and gives false when `j` is null. Any menu that is not an `l.s_2` makes the cast throw.
        if (menu === presenter.h) {
            return false
        }
        menu as l.s_2

        return presenter.j?.l(menu) ?: false
    }

    override fun m(): Int {
        return (n7.l_2.D0((target as c0.e0_2).k().a as List<Any?>) as c0.i_2).a
    }

    /**
     * Computes `exp(rate / (rate - 1) * distance) * f * g`. The result is signed by the velocity
     * and offset by the start value.
     */
    override fun n(initialValue: Float, initialVelocity: Float): Float {
        val spec = target as r.h0_2
        val distance = spec.b(initialVelocity)
        val rate = r.i0_2.a
        val scale = (spec.f * spec.g).toDouble()
        val result = (exp(rate / (rate - 1.0) * distance) * scale).toFloat()
        return initialVelocity.sign * result + initialValue
    }

    /**
     * When an item with a matching `a` is in the list, returns that item's `l`. Otherwise it
     * estimates `(index - j()) * (c + spacing) - c.c.g() * n()`. For example, index 10, `j()` 7,
     * `c` 100, spacing 8 and a last term of 20 give 3 * 108 - 20 = 304.
     */
    override fun o(index: Int): Float {
        val state = target as c0.e0_2
        var found: c0.i_2? = null
        val iterator = (state.k().a as List<*>).iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val obj = iterator.next()
            if ((obj as c0.i_2).a == index) {
                found = obj
                break
            }
        }
        val item = found
        if (item == null) {
            val offset = (index - state.j()).toFloat()
            val spacing = state.m()
            return offset * ((state.o.value as c0.w_2).c + spacing) -
                    state.c.c.g() * state.n()
        }
        return item.l.toFloat()
    }

    override fun p(menu: l.i_2, item: MenuItem) {
        (target as l.f_2).k.removeCallbacksAndMessages(menu)
    }

    override fun q() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with `th` as the cause; other codes are logged at
     * debug level. A code without a name, such as 9, logs an empty string. The result code is set
     * in every case.
     */
    override fun r(i: Int, th: Any?) {
        var str = ""
        when (i) {
            1 -> str = "RESULT_INSTALL_SUCCESS"
            2 -> str = "RESULT_ALREADY_INSTALLED"
            3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str = "RESULT_NOT_WRITABLE"
            5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str = "RESULT_IO_EXCEPTION"
            8 -> str = "RESULT_PARSE_EXCEPTION"
            10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, th as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }

        (target as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * Maps by range, using `g`, `h` and `i`. With `g` 2, `h` 5 and `i` 8: 1 maps to 1, 3 to 2, 6
     * to 4, and 12 is clamped to 8.
     */
    override fun s(i: Int): Int {
        return if (i <= (target as p2_2).g - 1) {
            i
        } else if (i <= (target as p2_2).h - 1) {
            i - 1
        } else if (i <= (target as p2_2).i + 1) {
            i - 2
        } else (target as p2_2).i
    }

    override fun t(i: Int) { }

    override fun u(): Int {
        return (target as c0.e0_2).d
    }

    override fun v(playTimeNanos: Long, initialValue: s.o_2, targetValue: s.o_2, initialVelocity: s.o_2): s.o_2 {
        return (target as b5.l_2).v(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Maps in the opposite direction from `s`. With `g` 2, `h` 5 and `i` 8: 1 maps to 1, 3 to 4, 6
     * to 8, and 12 to 10.
     */
    override fun w(i: Int): Int {
        return if (i < (target as p2_2).g) {
            i
        } else if (i < (target as p2_2).h) {
            i + 1
        } else if (i <= (target as p2_2).i) {
            i + 2
        } else (target as p2_2).i + 2
    }

    /**
     * Uses the same fraction as `B`. It returns `sign(a) * r.b_2.a(fraction).b * b / duration *
     * 1000`.
     */
    override fun x(initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val flingInfo = (target as r.h0_2).a(initialVelocity)
        val duration = flingInfo.c
        val fraction = if (duration > 0L) {
            playTimeMillis.toFloat() / duration
        } else 1.0f
        return flingInfo.a.sign * r.b_2.a(fraction).b * flingInfo.b / duration * 1000f
    }

    /**
     * Moves to `index` with fraction 0. It updates position fields `b`, `f` and `c`, clears `e`,
     * then calls `k()` on the value in `w` when one is present.
     */
    override fun y(index: Int) {
        val state = target as c0.e0_2
        val fraction = 0f / state.n()
        val position = state.c
        position.b.h(index)
        position.f.a(index)
        position.c.h(fraction)
        position.e = null
        val remeasurement = state.w.value as e2.f0_2?
        remeasurement?.k()
    }

    override fun z(value: Float): Float {
        return (target as v4.v_2).z(value)
    }

    override fun A(i: Int, value: Float) { }

    fun addExtraData(i: Int, node: q3.j?, str: String?, bundle: Bundle?) { }

    fun createNodeInfo(i: Int): q3.j? {
        return null
    }

    fun findFocusedNodeInfo(): q3.j? {
        return null
    }

    fun noOp() { }

    fun performAction(i: Int, i2: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * Shrinks the size by `left + right` and `top + bottom`, checks it, applies it, then
     * translates by `(left, top)`. `!(x >= 0)` is also true for NaN. For example, 100x50 with
     * insets 10, 5, 20, 5 gives 70x40.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val scope = target as b1_2
        val transform = scope.I()
        val size = j9.l_2.f(l1.f_2.d(scope.Q()) - (right + left), l1.f_2.b(scope.Q()) - (bottom + top))
        if (!(l1.f_2.d(size) >= 0.0f) || !(l1.f_2.b(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        scope.g0(size)
        transform.i(left, top)
    }

    /**
     * Translating to the pivot, scaling, then translating back makes the scale happen about the
     * pivot rather than the origin.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as b1_2).I()
        transform.i(l1.c_2.d(pivot), l1.c_2.e(pivot))
        transform.b(scaleX, scaleY)
        transform.i(-l1.c_2.d(pivot), -l1.c_2.e(pivot))
    }

    fun translate(left: Float, top: Float) {
        (target as b1_2).I().i(left, top)
    }

    fun updateHandleState(pointer: t2.d0_2, position: Long, isStartHandle: Boolean, adjustment: c9.a_2) {
        val manager = target as k0.h0_2
        // Uses Cursor mode when `n2.h0_2.b(result)` is true, otherwise Selection.
        val result = k0.h0_2.a(manager, pointer, position, isStartHandle, false, adjustment, false)
        manager.n(if (n2.h0_2.b(result)) g0.j0_2.Cursor else g0.j0_2.Selection)
    }

    /**
     * Writes a one-byte tag: 0, 1 or 2 for the three matched values, and 0 for any other value.
     * The float follows only when `z2.m_2.b(packedValue)` is not 0L.
     */
    fun writeEncodedUnit(packedValue: Long) {
        val a = z2.m_2.b(packedValue)
        var i = 0
        if (z2.n_2.a(a, 0L)) {
            i = 0
        } else if (z2.n_2.a(a, 4294967296L)) {
            i = 1
        } else if (z2.n_2.a(a, 8589934592L)) {
            i = 2
        }
        writeByte2(i.toByte())
        if (!z2.n_2.a(z2.m_2.b(packedValue), 0L)) {
            writeFloat2(z2.m_2.c(packedValue))
        }
    }

    /**
     * Number listeners and existing `z3.d_2` wrappers are returned as given, and null stays null.
     * Any other listener is wrapped in a new `z3.d_2`.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (listener is NumberKeyListener) return listener
        (target as s1.c0_2).b as v4.v_2
        if (listener is z3.d_2) return listener
        if (listener == null) return null
        if (listener is NumberKeyListener) return listener
        return z3.d_2(listener)
    }

    fun setEnabled(enabled: Boolean) {
        val helper = ((target as s1.c0_2).b as v4.v_2).h as z3.h_2
        // Does nothing when the state is unchanged. Otherwise it removes `helper.g` from the
        // callback set under the write lock; `finally` unlocks even if `remove` throws. When
        // enabling, it then calls `z3.h_2.a`.
        if (helper.h != enabled) {
            if (helper.g != null) {
                val emoji = x3.j.a()
                val initCallback = helper.g
                a.a_2.j(initCallback, "initCallback cannot be null")
                val lock = emoji.a_3
                lock.writeLock().lock()
                try {
                    emoji.b.remove(initCallback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            helper.h = enabled
            if (enabled) {
                z3.h_2.a(helper.f, x3.j.a().b())
            }
        }
    }

    fun resetAlignment() {
        (target as i4.f_2).a = i4.m0.e
    }

    /**
     * `writeByte2` and `writeFloat2` back `writeEncodedUnit`, so that method needs a `Parcel`
     * target.
     */
    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }
}
