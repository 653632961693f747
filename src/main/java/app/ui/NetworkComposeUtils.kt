/*
 * Collects static helpers in the companion of an abstract class whose instance side only declares
 * hooks for subclasses to fill in. Plain helpers check indices and ranges, parse and canonicalize
 * IPv6 addresses and hostnames, and parse HTTP status lines and media types. Byte-level helpers
 * include block doubling and little-endian reads and writes, which computeMac uses to build its
 * Poly1305 tag. Pointer helpers run inside an AwaitPointerScope to count clicks and drive
 * text-selection drags through observer callbacks. The Compose part has an AnimatedContent built
 * on a Transition, a back handler tied to the lifecycle, and settings UI built from AppCard and
 * ScreenScaffold, and the @JvmStatic explicit-composer functions at the end forward to these;
 * shared state sits outside the class, in ColorCache and IconCache.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.activity.BackHandlerCallback
import app.animation.AnimatedContentItem
import app.animation.AnimatedContentMeasurePolicy
import app.animation.AnimatedContentScopeImpl
import app.animation.DefaultSizeAnimationSpec
import app.animation.SizeModifierElement
import app.animation.SizeTransformImpl
import app.common.NetUtil
import app.drawable.AppCompatDrawables
import app.flow.FlowWithSource
import app.geometry.CornerMath
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.CornerRadius
import app.geometry.RoundRectInfo
import app.gesture.GestureUtils
import androidx.compose.foundation.gestures.Orientation
import app.http.MediaType
import app.icons.IconCache
import app.lazylayout.ItemProvider
import app.lazylayout.ContentTypeLookup
import app.pointer.ClickCounter
import okhttp3.internal.http.StatusLine
import app.lazylist.KeyLookup
import app.lazylist.LazyItemInfo
import app.lock.Semaphore
import app.res.ColorCache
import app.res.ColorCacheEntry
import app.res.ColorCacheKey
import androidx.core.content.res.ColorStateListInflaterCompat
import app.res.ResourcesApi23
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import app.selection.SelectionAdjustments
import app.selection.SelectionObserver
import app.settings.FeedbackItem
import app.settings.AccountViewModel
import app.settings.InfoCardContent
import app.settings.ItemListContent
import app.settings.LinkedAccountsCardContent
import app.settings.SettingsContent
import app.pointer.PointerChecks
import app.pointer.PointerEventInfo
import androidx.compose.ui.input.pointer.PointerEventPass
import app.pointer.AwaitPointerScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import app.tasks.ArrayFlowSource
import app.tasks.FlowSources
import app.text.TextDragObserver
import app.text.TextLayoutIntrinsics
import app.text.TextLayoutParagraph
import app.ui.theme.AppCardDefaults
import app.ui.theme.AppColors
import facade.Casts
import facade.Facade
import facade.Mask
import java.net.IDN
import java.net.InetAddress
import java.net.ProtocolException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException

abstract class NetworkComposeUtils {

    companion object {
        @JvmField
        var cachedIconOne: ImageVector? = null

        @JvmField
        var cachedIconTwo: ImageVector? = null

        @JvmField
        var cachedIconThree: ImageVector? = null

        @JvmField
        var cachedIconFour: ImageVector? = null

        /**
         * Checks a position between elements, so index may equal size. With size 3, index 3 passes
         * as an insertion point after the last element, while 4 or -1 throws
         * IndexOutOfBoundsException. checkElementIndex, by contrast, rejects index == size.
         */
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        // Waits until every change of an event on the main pass is a press.
        suspend fun AwaitPointerScope.awaitMainUpdates(): PointerEventInfo {
            var event: PointerEventInfo
            // An event with no changes passes at once, since all on an empty list is true.
            do {
                event = awaitEvent(PointerEventPass.Main)
            } while (!event.changes.all { PointerChecks.changedToDown(it) })
            return event
        }

        @JvmStatic
        fun parseIpv6(
            input: String,
            pos: Int,
            limit: Int
        ): InetAddress? {
            // All sixteen bytes start at zero, and the compression step relies on that for bytes
            // no group writes, such as bytes 0..1 after a leading "::".
            val buffer = ByteArray(16)
            var j = pos
            var i = 0
            // compressIndex stays -1 until a "::" is seen, and a second "::" makes the parse fail.
            // groupOffset marks where the current group's text begins, and the IPv4 branch rewinds
            // to it.
            var compressIndex = -1
            var groupOffset = -1

            while (j < limit) {
                // A seventeenth byte would be needed, so more than eight groups, or a "::" after
                // eight groups, ends the parse with null.
                if (i == 16) {
                    return null
                }
                // "::" does not advance j here; the next group is read from j + 2 through
                // groupOffset below. Bumping i by two before recording compressIndex leaves one
                // zero group in front of whatever follows.
                if (j + 2 <= limit && input.startsWith("::", j)) {
                    if (compressIndex != -1) {
                        return null
                    }
                    i += 2
                    compressIndex = i
                    // A trailing "::" ends the input, so no group is read. For "1::" the loop
                    // stops with i = 4 and compressIndex = 4, nothing moves, and bytes 4..15 are
                    // zeroed.
                    if (j + 2 == limit) {
                        break
                    }
                    groupOffset = j + 2
                } else {
                    // Only the first group may start without a delimiter. After it, a single ":"
                    // must separate groups and a "." switches to the IPv4 tail; any other
                    // character, as in "1;2", fails.
                    if (i != 0) {
                        if (input.startsWith(":", j)) {
                            j++
                        } else if (input.startsWith(".", j)) {
                            // An embedded IPv4 address fills the last four bytes.
                            var address = i - 2
                            val addressStart = address
                            var k = groupOffset
                            while (k < limit) {
                                // Reaching byte 16 while text remains means the tail would run
                                // past the buffer, for example a dotted tail after seven groups.
                                if (address == 16) {
                                    return null
                                }
                                // Every octet after the first must be introduced by a '.', which
                                // is skipped here.
                                if (address != addressStart) {
                                    if (input[k] != '.') {
                                        return null
                                    }
                                    k++
                                }
                                var value = 0
                                var digitEnd = k
                                while (digitEnd < limit) {
                                    val c = input[digitEnd]
                                    if (c < '0' || c > '9') {
                                        break
                                    }
                                    // A digit after a leading 0 is rejected, so "01" and "00" fail
                                    // while a lone "0" is accepted. A value fails as soon as it
                                    // goes above 255, so "256" fails at its third digit.
                                    if (value == 0 && k != digitEnd) {
                                        return null
                                    }
                                    value = value * 10 + (c - '0')
                                    if (value > 255) {
                                        return null
                                    }
                                    digitEnd++
                                }
                                // An empty octet fails here, as in "1..2" or a trailing ".".
                                if (digitEnd - k == 0) {
                                    return null
                                }
                                buffer[address] = value.toByte()
                                address++
                                k = digitEnd
                            }
                            // Exactly four octets are required: the tail started at i - 2, so it
                            // must end at i + 2. "1.2.3" stops at i + 1 and fails, and a fifth
                            // octet pushes address past i + 2.
                            if (address != i + 2) {
                                return null
                            }
                            // i now counts the four IPv4 bytes. The tail must be the last part of
                            // the input, so the loop ends.
                            i += 2
                            break
                        } else {
                            return null
                        }
                    }
                    groupOffset = j
                }

                // Reads hex digits from groupOffset up to the first character parseHexDigit maps
                // to -1, leaving j on the delimiter for the next pass.
                var value = 0
                j = groupOffset
                while (j < limit) {
                    val hexDigit = NetUtil.parseHexDigit(input[j])
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    j++
                }
                val groupLength = j - groupOffset
                // A group needs one to four hex digits. "12345" fails here even though value took
                // in all five.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                // Each group is stored big-endian in two bytes: "ffff" gives ff ff and "1" gives
                // 00 01.
                buffer[i++] = (value ushr 8 and 0xff).toByte()
                buffer[i++] = (value and 0xff).toByte()
            }

            // Fewer than 16 bytes is valid only with "::". The bytes written after compressIndex
            // move to the end and the gap is zeroed. For "::1", bytes 2..3 hold 00 01 and movedCount is
            // 2, so they move to 14..15 and bytes 2..13 are cleared.
            if (i != 16) {
                // Without "::", the input must fill all 16 bytes, either with eight groups or with
                // six groups plus an IPv4 tail.
                if (compressIndex == -1) {
                    return null
                }
                val movedCount: Int = i - compressIndex
                System.arraycopy(
                    buffer,
                    compressIndex,
                    buffer,
                    16 - movedCount,
                    movedCount
                )
                Arrays.fill(
                    buffer,
                    compressIndex,
                    compressIndex + (16 - i),
                    0.toByte()
                )
            }
            // The address is built from raw bytes, so no name lookup takes place.
            return InetAddress.getByAddress(buffer)
        }

        /**
         * Validates a half-open range fromIndex until toIndex against size. Bounds are checked
         * before order: (-1, 2, 5) throws IndexOutOfBoundsException and (4, 2, 5) throws
         * IllegalArgumentException, while an empty range like (3, 3, 3) passes.
         */
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Unlike checkPositionIndex, index must name an existing element. With size 3 the valid
         * indices are 0..2, and any index on an empty list throws.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        // Drag started by a second press close to the first one.
        suspend fun AwaitPointerScope.runWithCancellation(observer: TextDragObserver, event: PointerEventInfo) {
            try {
                // first() throws NoSuchElementException when the event has no changes.
                val firstDown = event.changes.first()
                // A null result ends the handler before the observer is told anything.
                val secondDown = GestureUtils.awaitDragStart(this, firstDown.id) ?: return
                val downPosition = secondDown.position
                val viewConfiguration = viewConfiguration
                // Pointer type 2, which allMouse treats as a mouse, widens the slop by
                // GestureUtils.mouseSlopMultiplier, and other types use the plain touch slop. The
                // type comes from the first press.
                val slop = if (firstDown.type == 2) {
                    viewConfiguration.touchSlop * GestureUtils.mouseSlopMultiplier
                } else {
                    viewConfiguration.touchSlop
                }
                // The second press must land strictly within the slop distance of the first. At or
                // beyond it, the handler returns before onStart, so onStop or onCancel never
                // arrive unpaired.
                if (!((firstDown.position - downPosition).getDistance() < slop)) {
                    return
                }
                // Once onStart has run, every path ends in onStop or onCancel, cancellation
                // included.
                observer.onStart(downPosition)
                val dragCompleted = GestureUtils.drag(this, secondDown.id) { change -> observer.onDrag(change) }
                // After a completed drag, up changes are consumed so that other handlers reading
                // the same event see them as handled, and only then is onStop sent.
                if (dragCompleted) {
                    for (change in currentEvent.changes) {
                        if (PointerChecks.changedToUp(change)) {
                            change.consume()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                // Coroutine cancellation still notifies the observer, and the rethrow keeps the
                // cancellation going up to the caller.
                observer.onCancel()
                throw e
            }
        }

        // Counts consecutive clicks and starts a selection drag adjusted to the click count.
        suspend fun AwaitPointerScope.handleSelectionChange(
            observer: SelectionObserver,
            clickCounter: ClickCounter,
            event: PointerEventInfo
        ) {
            // Click counting compares this press with the one clickCounter kept from the previous
            // call, so the same counter has to be passed in across gestures.
            val viewConfiguration = clickCounter.viewConfiguration
            val previousDown = clickCounter.previousDown
            val down = event.changes[0]
            // A press counts as a repeat only if it comes within doubleTapTimeoutMillis of the
            // previous press and lands within slop of its position; the slop widens when the
            // previous press was type 2. For example, presses at 0, 150 and 300 ms on one spot,
            // with a 300 ms timeout, give counts 1, 2 and 3.
            if (previousDown != null && down.uptimeMillis - previousDown.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
                val slop = if (previousDown.type == 2) {
                    viewConfiguration.touchSlop * GestureUtils.mouseSlopMultiplier
                } else {
                    viewConfiguration.touchSlop
                }
                if ((previousDown.position - down.position).getDistance() < slop) {
                    clickCounter.clickCount++
                } else {
                    clickCounter.clickCount = 1
                }
            } else {
                clickCounter.clickCount = 1
            }
            // The press is stored even when no selection starts below, so a press on empty text
            // still counts toward the next click.
            clickCounter.previousDown = down

            val firstChange = event.changes[0]
            val clicks = clickCounter.clickCount
            // Only counts 1 and 2 get their own adjustment. Count 3 and higher, such as a fourth
            // quick click, all use the triple-click adjustment.
            val adjustment = if (clicks != 1) {
                if (clicks != 2) SelectionAdjustments.forTripleClick else SelectionAdjustments.forDoubleClick
            } else {
                SelectionAdjustments.forSingleClick
            }
            val downPosition = firstChange.position
            val manager = observer.manager
            val state = manager.state
            val started: Boolean
            // A selection starts only for an enabled field with non-empty text and a layout
            // result. Otherwise the press is counted but no drag is tracked.
            if (manager.enabled && manager.value.annotatedString.text.isNotEmpty() && state != null && state.layoutResult != null) {
                manager.focusRequester?.requestFocus()
                // dragBeginPosition is set first because updateSelection below receives it as the
                // anchor of the new selection.
                manager.dragBeginPosition = downPosition
                manager.previousRawDragOffset = -1
                manager.setInSelectionMode(true)
                observer.updateSelection(manager.value, manager.dragBeginPosition, true, adjustment)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            // Each drag update reuses the adjustment chosen at press time. A completed drag
            // consumes its up changes, but no stop callback follows, unlike runWithCancellation.
            val dragCompleted = GestureUtils.drag(this, firstChange.id) { change -> observer.onDrag(change, adjustment) }
            if (dragCompleted) {
                for (change in currentEvent.changes) {
                    if (PointerChecks.changedToUp(change)) {
                        change.consume()
                    }
                }
            }
        }

        /**
         * Formats part of array as "[a, b, c]". end is a count rather than an index, so elements
         * start through start + end - 1 are printed. An element that is thisCollection prints as
         * "(this Collection)" instead of calling its own toString. With end = 0 the result is
         * "[]".
         */
        fun arrayToString(
            array: Array<Any?>,
            start: Int,
            end: Int,
            thisCollection: Collection<*>
        ): String {
            // The capacity 3 * end + 2 is only a first estimate, and StringBuilder grows past it
            // as needed.
            val sb = StringBuilder(3 * end + 2)
            sb.append("[")
            for (i in 0 until end) {
                if (i > 0)
                    sb.append(", ")
                val e = array[start + i]
                sb.append(if (e === thisCollection) "(this Collection)" else e)
            }
            sb.append("]")
            return sb.toString()
        }

        fun tryAcquire(semaphore: Semaphore): Boolean =
            semaphore.tryAcquire(null, false)

        /**
         * All four edges count as inside: for a rect from (0, 0) to (10, 10), the point (10, 10)
         * passes. A rect with left > right contains no point, because the range is empty.
         */
        fun isPointInBounds(
            rect: Rect,
            x: Float,
            y: Float
        ): Boolean =
            x in rect.left..rect.right && y in rect.top..rect.bottom

        /**
         * Follows an item by its key. When the key at index differs or index is past the end, the key's
         * current index is returned. If the key is null or not found, or provider is empty, index
         * comes back unchanged and may still be out of range.
         */
        fun resolveIndex(index: Int, provider: ItemProvider, key: Any?): Int {
            // If index is out of bounds or key doesn't match, try to find the key
            if (key != null && provider.size != 0) {
                val isPastEnd = index >= provider.size
                // isPastEnd is tested first, so getKey is never called at or beyond provider.size.
                // Example: with size 5, index 7 and the key at position 2, the result is 2.
                val isKeyMatchAtIndex = !isPastEnd && key == provider.getKey(index)

                if (!isKeyMatchAtIndex) {
                    val desiredIndex = provider.indexOf(key)
                    if (desiredIndex != -1) {
                        return desiredIndex
                    }
                }
            }
            return index
        }

        /**
         * Shifts the 16-byte block left by one bit as a single big-endian number, moving each
         * byte's top bit into the byte before it. The bit shifted out of byte 0 is then folded
         * into byte 15. A block of zeros with byte 15 = 0x01 gives byte 15 = 0x02. A block with
         * only byte 0 = 0x80 gives all zeros except byte 15 = 0x87. Any size other than 16 throws
         * IllegalArgumentException.
         */
        fun doubleBlock(block: ByteArray): ByteArray {
            require(block.size == 16) { "value must be a block." }

            val doubled = ByteArray(16)

            for (index in 0..15) {
                // "and 0xfe" keeps bits 1..7 and drops the bits that sign extension and the shift
                // bring in above bit 7.
                doubled[index] = (block[index].toInt() shl 1 and 0xfe).toByte()
                if (index < 15) {
                    // The top bit of the next byte becomes this byte's low bit. "shr 7 and 1"
                    // reads it correctly even for negative bytes, whose upper bits are filled by
                    // sign extension.
                    doubled[index] = (doubled[index].toInt() or (block[index + 1].toInt() shr 7 and 1)).toByte()
                }
            }
            // block[0] shr 7 is -1 when the top bit is set and 0 otherwise, so the mask yields
            // either 0x87 or 0.
            doubled[15] = (doubled[15].toInt() xor (block[0].toInt() shr 7 and 0x87)).toByte()

            return doubled
        }

        /**
         * Returns a lowercase, comparable form of a host, or null when it cannot be one. Hosts
         * containing ":" go through parseIpv6 and are printed back in shortest form. Other hosts
         * go through IDN.toASCII, are lowercased with Locale.US and are checked for forbidden
         * characters. "[0:0:0:0:0:0:0:1]" gives "::1", "Example.COM" gives "example.com", and "a
         * b" gives null because of the space.
         */
        fun canonicalizeHost(host: String): String? {
            // Decode a compressed IPv6 like "::1"; square braces on the edges are permitted.
            if (host.contains(":")) {
                val inetAddress =
                    if (host.startsWith("[") && host.endsWith("]")) {
                        parseIpv6(host, 1, host.length - 1)
                    } else {
                        parseIpv6(host, 0, host.length)
                    }
                if (inetAddress != null) {
                    val address = inetAddress.address
                    // A 16-byte address is reformatted here. A 4-byte address is printed with
                    // hostAddress, and any other length throws AssertionError.
                    if (address.size == 16) {
                        // Find the longest run of zero groups to print as "::".
                        var longestRunOffset = -1
                        var longestRunLength = 0
                        var i = 0
                        while (i < address.size) {
                            val currentRunOffset = i
                            // i < 16 is tested first, so address[i + 1] is never read past the end
                            // when a run reaches the last group.
                            while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                                i += 2
                            }
                            val currentRunLength = i - currentRunOffset
                            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                                longestRunOffset = currentRunOffset
                                longestRunLength = currentRunLength
                            }
                            // Skips the non-zero group that ended the run, or moves past 16 when
                            // the run reached the end.
                            i += 2
                        }
                        val result = okio.Buffer()
                        i = 0
                        while (i < address.size) {
                            // "::" is written as one ':' here plus the ':' the next group writes
                            // before itself. When the run reaches byte 16 no group follows, so a
                            // second ':' is added. All-zero input gives "::", and ::1 gives "::1".
                            if (i == longestRunOffset) {
                                result.writeByte(':'.code)
                                i += longestRunLength
                                if (i == 16) {
                                    result.writeByte(':'.code)
                                }
                            } else {
                                if (i > 0) {
                                    result.writeByte(':'.code)
                                }
                                val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                                // Groups print in hex without leading zeros, so 0x0db8 prints as
                                // "db8".
                                result.writeHexadecimalUnsignedLong(group.toLong())
                                i += 2
                            }
                        }
                        return result.readUtf8()
                    } else if (address.size != 4) {
                        throw java.lang.AssertionError(
                            "Invalid IPv6 address: '$host'"
                        )
                    }
                    return inetAddress.hostAddress
                }
            } else {
                try {
                    // The host is either an IDN or an ASCII hostname. Convert it to Punycode, and
                    // then check host characters.
                    val asciiHost = IDN.toASCII(host).lowercase(
                        Locale.US
                    )

                    // An empty host converts to an empty string, which is rejected here and never
                    // accepted as a name.
                    if (asciiHost.isEmpty()) return null

                    // Check for invalid characters.
                    for (i in 0 until asciiHost.length) {
                        val c = asciiHost[i]
                        // Control characters up to 0x1f, code 0x7f and everything above it, and
                        // the space and delimiters in the listed string all make the host invalid.
                        if (c.code <= '\u001f'.code || c.code >= '\u007f'.code || "# %/:?@[\\]".indexOf(
                                c
                            ) != -1
                        ) {
                            return null
                        }
                    }

                    return asciiHost
                } catch (_: IllegalArgumentException) {
                    // IDN.toASCII throws IllegalArgumentException for labels it cannot convert,
                    // and that is reported as null like any other invalid host.
                    return null
                }
            }

            // Reached only when a host containing ":" failed to parse as IPv6.
            return null
        }

        // Cube-root approximation refined by two Newton steps.
        fun fastCbrt(x: Float): Float {
            // The first guess comes from integer arithmetic on the float's bit pattern. The two
            // lines below each apply the Newton step z - (z - x / z²) / 3, which is z - (z³ - x) /
            // (3z²) rearranged, and each step roughly doubles the number of correct digits. For x
            // = 8 the result comes out close to 2.
            val estimate = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )
            val z = estimate - (estimate - x / (estimate * estimate)) * 0.33333334f
            return z - (z - x / (z * z)) * 0.33333334f
        }

        /**
         * Builds the layout record for one lazy-list item, looking up its key and content type by
         * index. size is used only for the content-type lookup and is not stored. LazyItemInfo
         * takes spacing second, right after index, so the argument order matters when editing this
         * call.
         */
        fun createLazyItem(
            contentTypes: ContentTypeLookup,
            index: Int,
            size: Long,
            keys: KeyLookup,
            constraints: Long,
            orientation: Orientation,
            horizontalAlignment: Alignment.Horizontal?,
            verticalAlignment: Alignment.Vertical?,
            layoutDirection: LayoutDirection,
            reverseLayout: Boolean,
            spacing: Int
        ): LazyItemInfo {
            val key = keys.getKey(index)
            val contentType = contentTypes.contentTypes(index, size)
            return LazyItemInfo(
                index, spacing, contentType,
                constraints, key, orientation, horizontalAlignment,
                verticalAlignment, layoutDirection, reverseLayout
            )
        }

        fun getDrawable(context: Context, id: Int): Drawable? =
            AppCompatDrawables.get().getDrawable(context, id)

        fun toFlowWithSource(source: ArrayFlowSource): FlowWithSource =
            FlowWithSource.wrap(source, FlowSources.DEFAULT)

        /**
         * Whether every change of the event comes from a mouse; an empty change list gives true.
         */
        fun allMouse(event: PointerEventInfo): Boolean {
            val changes = event.changes
            val size = changes.size
            for (idx in 0 until size) {
                if (changes[idx].type != 2) return false
            }
            return true
        }

        /**
         * True only when all eight radius components, x and y of every corner, equal the top-left
         * x. Every corner at 8×8 passes. A bottom-right of 8×4 fails, and so does an elliptical
         * top-left of 8×4.
         */
        fun isUniformCornerRadius(rr: RoundRectInfo): Boolean {
            val topLeft: CornerRadius = rr.topLeft
            val topRight: CornerRadius = rr.topRight
            val bottomLeft: CornerRadius = rr.bottomLeft
            val bottomRight: CornerRadius = rr.bottomRight
            return CornerMath.x(topLeft) == CornerMath.y(rr.topLeft) &&
                    CornerMath.x(rr.topLeft) == CornerMath.x(topRight) &&
                    CornerMath.x(rr.topLeft) == CornerMath.y(topRight) &&
                    CornerMath.x(rr.topLeft) == CornerMath.x(bottomRight) &&
                    CornerMath.x(rr.topLeft) == CornerMath.y(bottomRight) &&
                    CornerMath.x(rr.topLeft) == CornerMath.x(bottomLeft) &&
                    CornerMath.x(rr.topLeft) == CornerMath.y(bottomLeft)
        }

        /**
         * Linear interpolation: t = 0 gives a, t = 1 gives b, and t outside 0..1 extrapolates.
         * lerp(10f, 20f, 0.25f) = 12.5f.
         */
        fun lerp(a: Float, b: Float, t: Float): Float = a * (1 - t) + b * t

        /**
         * Moves from b toward t by the fraction a and rounds the step: lerpInt(0.25f, 0, 8) = 0 +
         * round(8 × 0.25) = 2. The roles differ from lerp, since here a is the fraction and b is
         * the start. Math.round rounds halves upward, so a step of -0.5 gives 0.
         */
        fun lerpInt(a: Float, b: Int, t: Int): Int {
            return b + Math.round((t - b).toDouble() * a).toInt()
        }

        /**
         * Registers route as a destination on the graph's ComposeNavigator, with content drawing
         * it. Each NamedNavArgument is added to the builder before build(), because the built
         * destination is what addDestination receives.
         */
        fun addComposableDestination(
            graph: NavGraphBuilder,
            route: String,
            arguments: List<NamedNavArgument> = emptyList(),
            content: ComposableLambda
        ) {
            val navigator = graph.provider.getNavigator(ComposeNavigator::class.java)
            val builder = ComposeNavigatorDestinationBuilder(navigator, route, Casts.unchecked(content))
            for (argument in arguments) {
                builder.argument(argument.name, argument.argument)
            }
            graph.addDestination(builder.build())
        }

        /**
         * Reads four bytes at pos as an unsigned value, least significant byte first. For example,
         * 01 00 00 80 gives 0x80000001 = 2147483649, because the final mask undoes the sign
         * extension of the negative Int. Needs pos + 3 < bytes.size.
         */
        fun readLittleEndianUInt32(
            pos: Int,
            bytes: ByteArray
        ): Long {
            return (
                    ((bytes[pos].toInt() and 0xff) shl 0) or
                            ((bytes[pos + 1].toInt() and 0xff) shl 8) or
                            ((bytes[pos + 2].toInt() and 0xff) shl 16) or
                            ((bytes[pos + 3].toInt() and 0xff) shl 24)
                    ).toLong() and
                    0xffffffffL
        }

        /**
         * Writes the low 32 bits of value into data starting at index position, least significant
         * byte first.
         */
        fun writeLittleEndianInt(
            data: ByteArray,
            value: Long,
            position: Int
        ) {
            // Example: value 0x0A0B0C0D at position 0 writes 0D 0C 0B 0A. Bits above 32 are
            // ignored, and position through position + 3 must lie inside data.
            for (index in 0 until 4) {
                data[position + index] = (
                        ((value shr (8 * index)) and 0xffL).toByte()
                        )
            }
        }

        /**
         * Parses an HTTP/1.x or ICY status line into protocol, code and reason. "HTTP/1.1 200 OK"
         * gives HTTP_1_1, 200 and "OK". "HTTP/1.0 404" gives HTTP_1_0, 404 and an empty reason.
         * "ICY 200 OK" keeps the HTTP_1_0 default. Every malformed line throws ProtocolException
         * carrying the whole line.
         */
        @Throws(ProtocolException::class)
        fun parseStatusLine(line: String): StatusLine {
            var protocol = okhttp3.Protocol.HTTP_1_0
            val codeStart: Int
            if (line.startsWith("HTTP/1.")) {
                // "HTTP/1.x " is nine characters, so index 8 must be the space before the code,
                // and "HTTP/1.1200" fails here.
                if (line.length < 9 || line[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $line")
                }
                // Only minor versions 0 and 1 are accepted. "HTTP/1.2 200" throws, and so does any
                // non-digit at index 7, since it yields some other value.
                val minorVersion = line[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $line")
                    }
                    protocol = okhttp3.Protocol.HTTP_1_1
                }
                codeStart = 9
            } else if (line.startsWith("ICY ")) {
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $line")
            }
            // The code is exactly three characters, so "HTTP/1.1 20" is too short.
            if (line.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $line")
            }
            val code: Int
            try {
                // toInt rejects text such as "2x0", which becomes a ProtocolException. A
                // four-digit code is split, so "HTTP/1.1 2000" fails at the space check below.
                code = line.substring(codeStart, codeStart + 3).toInt()
            } catch (_: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $line")
            }
            val message: String
            if (line.length > codeStart + 3) {
                // Parse optional reason, which must be preceded by a space.
                if (line[codeStart + 3] != ' ') throw ProtocolException("Unexpected status line: $line")
                // The reason is everything after that space, kept as it is, so "HTTP/1.1 200 "
                // gives an empty reason.
                message = line.substring(codeStart + 4)
            } else {
                message = ""
            }
            return StatusLine(protocol, code, message)
        }

        /**
         * Parses a type/subtype followed by parameters into a MediaType that keeps the original
         * string. Names and values go into one flat array in alternating order, with names at even
         * positions and values at odd ones. IllegalArgumentException is thrown when the
         * type/subtype prefix or any later parameter fails to match.
         */
        fun parseMediaType(value: String): MediaType {
            val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(value)
            require(typeSubtype.lookingAt()) { "No subtype found for: \"$value\"" }
            typeSubtype.group(1).lowercase(Locale.US)
            typeSubtype.group(2).lowercase(Locale.US)

            val parameterNamesAndValues = ArrayList<String?>()
            val parameter = MediaType.PARAMETER.matcher(value)
            // Each pass matches one parameter starting exactly where the previous match ended,
            // because lookingAt anchors at the region start. Leftover text that does not match
            // fails the require and is never skipped.
            var start = typeSubtype.end()
            while (start < value.length) {
                parameter.region(start, value.length)
                require(parameter.lookingAt()) {
                    "Parameter is not formatted correctly: \"${value.substring(start)}\" for: \"$value\""
                }
                val parameterName = parameter.group(1)
                // A match without a name consumes its text and adds nothing, so names and values
                // stay paired.
                if (parameterName == null) {
                    start = parameter.end()
                    continue
                }
                var parameterValue = parameter.group(2)
                // When group 2 is absent, the value comes from group 3. A single-quoted value is
                // unwrapped only when longer than two characters: "'abc'" becomes "abc", while
                // "''" stays as it is.
                if (parameterValue == null) {
                    parameterValue = parameter.group(3)
                } else if (parameterValue.startsWith("'") && parameterValue.endsWith("'") && parameterValue.length > 2) {
                    parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                }
                parameterNamesAndValues.add(parameterName)
                parameterNamesAndValues.add(parameterValue)
                start = parameter.end()
            }
            return MediaType(value, parameterNamesAndValues.toTypedArray())
        }

        /**
         * Resolves a color state list for the context's resources and theme, serving a cached
         * entry from ColorCache when it still matches. On a miss it inflates the list from XML and
         * caches the result. When the id resolves straight to a color value, or inflation fails,
         * ResourcesApi23 supplies the list and nothing is cached. Cache reads and writes hold
         * ColorCache.cacheLock, while inflation runs outside the lock.
         */
        fun getColorStateList(context: Context, id: Int): ColorStateList? {
            val resources = context.resources
            val theme = context.theme
            val key = ColorCacheKey(resources, theme)
            // An entry is reused only if it was stored under the same configuration and the same
            // theme hash, where 0 stands for no theme. A mismatched entry is removed and the
            // lookup continues as a miss.
            val cached: ColorStateList? = synchronized(ColorCache.cacheLock) {
                val entries = ColorCache.colorStateCaches[key]
                if (entries != null && entries.size() > 0) {
                    val entry = entries.get(id)
                    if (entry != null) {
                        if (entry.configuration == resources.configuration &&
                            (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())
                        ) {
                            return@synchronized entry.value
                        }
                        entries.remove(id)
                    }
                }
                null
            }
            if (cached != null) {
                return cached
            }
            val typedValueCache = ColorCache.typedValueCache
            // One TypedValue is kept in typedValueCache and reused across calls. getValue with
            // resolveRefs true follows references to the final value before the type check below.
            var value = typedValueCache.get()
            if (value == null) {
                value = TypedValue()
                typedValueCache.set(value)
            }
            resources.getValue(id, value, true)
            var list: ColorStateList? = null
            val type = value.type
            // A value typed as a color int is a plain color rather than an XML selector, so
            // inflation is skipped and the fallback below handles it.
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                val parser = resources.getXml(id)
                try {
                    list = ColorStateListInflaterCompat.createFromXml(resources, parser, theme)
                } catch (e: Exception) {
                    // A failed inflation is logged instead of thrown and leaves list null, so the
                    // fallback runs.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                }
            }
            if (list != null) {
                synchronized(ColorCache.cacheLock) {
                    val caches = ColorCache.colorStateCaches
                    var entries = caches[key]
                    if (entries == null) {
                        entries = SparseArray()
                        caches[key] = entries
                    }
                    // SparseArray.append is fastest for keys above the existing ones but stays
                    // correct for any key.
                    entries.append(id, ColorCacheEntry(list, key.resources.configuration, theme))
                }
            } else {
                list = ResourcesApi23.getColorStateList(resources, id, theme)
            }
            return list
        }

        /**
         * Returns the resource entry name for display, or the id in decimal when no name is
         * available. Ids up to 0xffffff are returned in decimal without asking Resources, and a
         * NotFoundException also falls back to the decimal id.
         */
        fun getResourceName(context: Context, id: Int): String {
            if (id <= 0xffffff) {
                return id.toString()
            }
            return try {
                context.resources.getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                id.toString()
            }
        }

        /**
         * Sets elements fromIndex until toIndex (exclusive) to null. When fromIndex >= toIndex
         * nothing changes, and indices outside the array throw.
         */
        fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                this[index] = null
            }
        }

        /**
         * Builds a ContentTransform that puts the target content at z-index 0 and animates size
         * with DefaultSizeAnimationSpec.
         */
        fun combineTransitions(enter: EnterTransition, exit: ExitTransition): ContentTransform =
            ContentTransform(enter, exit, 0f, SizeTransformImpl(DefaultSizeAnimationSpec))

        fun createParagraph(
            text: String,
            style: TextStyle,
            constraints: Constraints,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver,
            maxLines: Int,
            overflow: Int
        ): TextLayoutParagraph =
            TextLayoutParagraph(
                TextLayoutIntrinsics(text, style, emptyList(), emptyList(), fontFamilyResolver, density),
                maxLines,
                // 2 is TextOverflow.Ellipsis
                overflow == 2,
                constraints
            )

        // Poly1305 message authentication code over data with a 32-byte one-time key.
        fun computeMac(key: ByteArray, data: ByteArray): ByteArray {
            require(key.size == 32) { "The key length in bytes must be 32." }
            // The first 16 key bytes form r, split into five 26-bit limbs. Each is read at byte
            // offset 0, 3, 6, 9 or 12 and shifted by 0, 2, 4, 6 or 8 bits, giving bit positions 0,
            // 26, 52, 78 and 104. The masks also clear the bits Poly1305 requires to be zero in r.
            val r0 = readLittleEndianUInt32(0, key) and 0x3ffffffL
            val r1 = (readLittleEndianUInt32(3, key) shr 2) and 0x3ffff03L
            val r2 = (readLittleEndianUInt32(6, key) shr 4) and 0x3ffc0ffL
            val r3 = (readLittleEndianUInt32(9, key) shr 6) and 0x3f03fffL
            val r4 = (readLittleEndianUInt32(12, key) shr 8) and 0xfffffL
            // 2^130 is congruent to 5 modulo 2^130 - 5, so a product term that lands at or above
            // limb 5 wraps to the bottom multiplied by 5. s1..s4 hold those premultiplied limbs.
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            // The block has 17 bytes so that the marker byte after a full 16-byte chunk fits, and
            // block[16] then feeds bit 128.
            val block = ByteArray(17)
            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            // Empty data skips the loop and leaves h at zero, so the tag is just the last 16 key
            // bytes.
            var offset = 0
            while (offset < data.size) {
                var length = Math.min(16, data.size - offset)
                System.arraycopy(data, offset, block, 0, length)
                // The 1 byte goes right after the data: at index 16 for a full chunk, which sets
                // bit 128, or inside the block for a short final chunk. In the short case the rest
                // is zeroed so bytes from the previous chunk do not carry over. A 3-byte tail is
                // followed by 01 at index 3 and zeros from 4 to 16.
                block[length] = 1
                if (length != 16) {
                    length++
                    Arrays.fill(block, length, 17, 0.toByte())
                }
                // Adds the block to h limb by limb, using the same offsets and shifts as r.
                // block[16] shl 24 places bit 128 at bit 24 of the fifth limb, since 104 + 24 =
                // 128.
                val m0 = h0 + (readLittleEndianUInt32(0, block) and 0x3ffffffL)
                val m1 = h1 + ((readLittleEndianUInt32(3, block) shr 2) and 0x3ffffffL)
                val m2 = h2 + ((readLittleEndianUInt32(6, block) shr 4) and 0x3ffffffL)
                val m3 = h3 + ((readLittleEndianUInt32(9, block) shr 6) and 0x3ffffffL)
                val m4 = h4 + (((readLittleEndianUInt32(12, block) shr 8) and 0x3ffffffL) or (block[16].toLong() shl 24))
                // Multiplies h by r modulo 2^130 - 5 the long way. Each d_k sums the products
                // whose limb indices add to k, using s for the wrapped terms, and carries the
                // excess over 26 bits into the next limb. Longs are enough, because a product of a
                // limb near 27 bits and a premultiplied limb, summed five times, stays well below
                // 2^63.
                val d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)))
                val d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 shr 26)
                val d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 shr 26)
                val d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 shr 26)
                val d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 shr 26)
                h4 = d4 and 0x3ffffffL
                // The carry out of the top limb wraps to limb 0 multiplied by 5. A second carry
                // from limb 0 goes into limb 1, so h1 may go slightly above 26 bits until the next
                // round or the final pass.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                offset += 16
                h2 = d2 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            }
            // A final carry pass brings each limb within 26 bits, and the carry out of the top
            // limb is again folded in multiplied by 5.
            val g2 = h2 + (h1 shr 26)
            val f2 = g2 and 0x3ffffffL
            val g3 = h3 + (g2 shr 26)
            val f3 = g3 and 0x3ffffffL
            val g4 = h4 + (g3 shr 26)
            val f4 = g4 and 0x3ffffffL
            val g0 = (g4 shr 26) * 5L + h0
            val f0 = g0 and 0x3ffffffL
            val f1 = (h1 and 0x3ffffffL) + (g0 shr 26)
            // t is h + 5 - 2^130: 67108864 is 2^26, so subtracting it from the top limb subtracts
            // 2^130. If h >= 2^130 - 5, t is the reduced value and is non-negative.
            val t0 = f0 + 5L
            val t1 = f1 + (t0 shr 26)
            val t2 = f2 + (t1 shr 26)
            val t3 = f3 + (t2 shr 26)
            val t4 = f4 + (t3 shr 26) - 67108864L
            // All ones when the reduced value is below 2^130 - 5, otherwise zero.
            val selectMask = t4 shr 63
            val invertedMask = selectMask.inv()
            // Chooses between h and t limb by limb with the masks, without a branch.
            val o1 = (f1 and selectMask) or (t1 and 0x3ffffffL and invertedMask)
            val o2 = (f2 and selectMask) or (t2 and 0x3ffffffL and invertedMask)
            val o3 = (f3 and selectMask) or (t3 and 0x3ffffffL and invertedMask)
            // Packs the five 26-bit limbs into four 32-bit words (bits 0..31, 32..63 and so on)
            // and adds the second key half s. Each word's overflow carries into the next through
            // shr 32, and the last carry is dropped, so the sum is taken modulo 2^128.
            val w0 = readLittleEndianUInt32(16, key) +
                    (((f0 and selectMask) or (t0 and 0x3ffffffL and invertedMask) or (o1 shl 26)) and 0xffffffffL)
            val w1 = readLittleEndianUInt32(20, key) + (((o1 shr 6) or (o2 shl 20)) and 0xffffffffL) + (w0 shr 32)
            val w2 = readLittleEndianUInt32(24, key) + (((o2 shr 12) or (o3 shl 14)) and 0xffffffffL) + (w1 shr 32)
            val w3 = (readLittleEndianUInt32(28, key) +
                    (((o3 shr 18) or (((f4 and selectMask) or (t4 and invertedMask)) shl 8)) and 0xffffffffL) +
                    (w2 shr 32)) and 0xffffffffL
            // The 16-byte tag is written little-endian, word 0 first.
            val mac = ByteArray(16)
            writeLittleEndianInt(mac, w0 and 0xffffffffL, 0)
            writeLittleEndianInt(mac, w1 and 0xffffffffL, 4)
            writeLittleEndianInt(mac, w2 and 0xffffffffL, 8)
            writeLittleEndianInt(mac, w3, 12)
            return mac
        }

        @Composable
        fun InfoCard() {
            AppCard {
                InfoCardContent()
            }
        }

        /**
         * Creates a Transition that follows targetState, labelled for tooling, and hands it to the
         * Transition extension below. That extension keeps the outgoing and incoming content
         * composed side by side while the transition runs.
         */
        @Composable
        fun <S> AnimatedContent(
            targetState: S,
            modifier: Modifier,
            transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
            label: String,
            content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
            contentAlignment: Alignment = Alignment.TopStart,
            contentKey: (targetState: S) -> Any? = { it }
        ) {
            val transition = updateTransition(targetState = targetState, label = label)
            transition.AnimatedContent(modifier, transitionSpec, contentAlignment, contentKey, content)
        }

        /**
         * Keeps a list of states whose content is composed and a map from state to composable,
         * both remembered per transition. A new target is appended, or it replaces a visible entry
         * with the same contentKey so that content is reused. Each entry is composed under
         * key(contentKey), so its state follows the key and not its place in the list. The size
         * modifier is attached only while a transition with a sizeTransform runs.
         */
        @Composable
        fun <S> Transition<S>.AnimatedContent(
            modifier: Modifier,
            transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
            contentAlignment: Alignment,
            contentKey: (targetState: S) -> Any?,
            content: @Composable AnimatedContentScope.(targetState: S) -> Unit
        ) {
            val layoutDirection = LocalLayoutDirection.current
            val rootScope = remember(this) { AnimatedContentScopeImpl(this, contentAlignment) }
            val currentlyVisible = remember(this) { mutableStateListOf(currentState) }
            val contentMap = remember(this) { mutableScatterMapOf<S, @Composable () -> Unit>() }

            // The list restarts with the current state alone when that state is missing from it,
            // so the content being shown is always composed.
            if (!currentlyVisible.contains(currentState)) {
                currentlyVisible.clear()
                currentlyVisible.add(currentState)
            }
            // When the transition has settled, only the current state stays composed.
            // contentAlignment is refreshed only here, so an alignment change made during an
            // animation waits until it ends.
            if (currentState == targetState) {
                if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
                    currentlyVisible.clear()
                    currentlyVisible.add(currentState)
                }
                if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
                    contentMap.clear()
                }
                rootScope.contentAlignment = contentAlignment
            }
            if (currentState != targetState && !currentlyVisible.contains(targetState)) {
                // Replace the visible entry with the same content key, if any.
                val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
                // Example: visible [A] with target B under a different key gives [A, B]. A target
                // A2 sharing A's key gives [A2].
                if (index == -1) {
                    currentlyVisible.add(targetState)
                } else {
                    currentlyVisible[index] = targetState
                }
            }
            // The composables for every visible state are rebuilt whenever the current or target
            // state lacks one, so the map covers the list that Layout reads below. Each lambda
            // captures its own stateForContent.
            if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
                contentMap.clear()
                for (index in 0 until currentlyVisible.size) {
                    val stateForContent = currentlyVisible[index]
                    contentMap[stateForContent] = {
                        AnimatedContentItem(
                            this@AnimatedContent,
                            stateForContent,
                            transitionSpec,
                            rootScope,
                            currentlyVisible,
                            content
                        )
                    }
                }
            }

            // transitionSpec runs once per segment (the initial and target pair) rather than on
            // every recomposition, because its result is remembered by segment.
            val contentTransform = remember(rootScope, segment) { rootScope.transitionSpec() }
            val transition = rootScope.transition
            val isAnimating = remember(rootScope) { mutableStateOf(false) }
            val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
            // isAnimating turns on only when the states differ and a sizeTransform exists, and it
            // stays on until the transition settles, even if a later spec has no sizeTransform.
            if (transition.currentState == transition.targetState) {
                isAnimating.value = false
            } else if (sizeTransform.value != null) {
                isAnimating.value = true
            }
            var sizeModifier: Modifier = Modifier
            if (isAnimating.value) {
                // The size animation is created deferred and read by SizeModifierElement, and
                // clipToBounds keeps content from drawing outside the animated size.
                val sizeAnimation = transition.createDeferredAnimation(IntSize.VectorConverter)
                sizeModifier = remember(sizeAnimation) {
                    Modifier.clipToBounds().then(SizeModifierElement(rootScope, sizeAnimation, sizeTransform))
                }
            }

            val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
            Layout(
                content = {
                    for (index in 0 until currentlyVisible.size) {
                        val stateForContent = currentlyVisible[index]
                        // key(...) ties composition identity to the content key, so a state
                        // replaced by one with the same key keeps its remembered state instead of
                        // being recreated.
                        key(contentKey(stateForContent)) {
                            contentMap[stateForContent]?.invoke()
                        }
                    }
                },
                modifier = modifier.then(sizeModifier),
                measurePolicy = measurePolicy
            )
        }

        /**
         * Intercepts system back presses while enabled and calls the latest onBack. The callback
         * object is created once, and enabled is pushed into it after each composition. It is
         * registered with the dispatcher for the lifecycle owner, registered again when either of
         * them changes, and removed when it leaves composition.
         */
        @Composable
        fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
            // Reading onBack through state lets a new lambda take effect without creating or
            // registering the callback again.
            val currentOnBack = rememberUpdatedState(onBack)
            val backCallback = remember { BackHandlerCallback(enabled, currentOnBack) }
            // SideEffect runs after each successful composition, so a discarded composition never
            // changes isEnabled.
            SideEffect {
                backCallback.isEnabled = enabled
            }
            // checkNotNull throws IllegalStateException when no OnBackPressedDispatcherOwner is
            // provided.
            val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner, backDispatcher) {
                backDispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose {
                    backCallback.remove()
                }
            }
        }

        /**
         * ItemListContent takes the click handler first and the items second, the reverse of this
         * function's parameters.
         */
        @Composable
        fun ItemListCard(items: List<Any?>, onItemClick: () -> Unit) {
            AppCard {
                ItemListContent(onItemClick, items)
            }
        }

        /**
         * Shows a feedback message, a check icon when it is resolved, and each reply beneath it,
         * with a fixed team label when a reply has no author. The message is cut to its first 160
         * characters, and replies are shown in full.
         */
        @Composable
        fun FeedbackCard(item: FeedbackItem) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.AccentContainer.copy(alpha = 0.3f), RoundedCornerShape(10.dp))
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the message the width left after the icon, so a long
                    // message wraps instead of pushing the icon out of the row.
                    Text(
                        text = item.message.take(160),
                        modifier = Modifier.weight(1f),
                        color = AppColors.TextPrimary,
                        fontSize = 12.sp
                    )
                    if (item.resolved) {
                        Icon(
                            imageVector = UiHelpers.checkIcon(),
                            contentDescription = "R\u00e9solu",
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.Success
                        )
                    }
                }
                val replies = item.replies
                if (replies.isNotEmpty()) {
                    for (reply in replies) {
                        Row(verticalAlignment = Alignment.Top) {
                            Text(
                                text = "\u21b3 ",
                                color = AppColors.Accent,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = reply.author ?: "\u00c9quipe Orbit",
                                    color = AppColors.Accent,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                Text(
                                    text = reply.message,
                                    color = AppColors.TextPrimary,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Header with a gradient background, a round letter badge, a fixed label line and the
         * name. A null name shows a placeholder text instead.
         */
        @Composable
        fun HeaderCard(name: String?) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(listOf(AppColors.Primary, AppColors.Accent)),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 18.dp, vertical = 18.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .background(Color.White.copy(alpha = 0.14f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "O",
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(Modifier.size(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Orbit Till",
                            color = Color.White.copy(alpha = 0.75f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.8.sp
                        )
                        Text(
                            text = name ?: "Enregistrement\u2026",
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Serif
                        )
                    }
                }
            }
        }

        /**
         * LinkedAccountsCardContent receives pending before linked and the message before the
         * callbacks, an order different from this function's parameters. Both lists have the same
         * type, so swapping them would still compile.
         */
        @Composable
        fun LinkedAccountsCard(
            linked: List<Any?>,
            pending: List<Any?>,
            busy: Boolean,
            message: String?,
            onApprove: (Any?) -> Unit,
            onReject: (Any?) -> Unit,
            onUnlink: (Any?) -> Unit,
            onRefresh: () -> Unit
        ) {
            AppCard {
                LinkedAccountsCardContent(pending, linked, message, onRefresh, busy, onApprove, onReject, onUnlink)
            }
        }

        /**
         * A full-width clickable row: an icon in a tinted circle, a title with an optional
         * subtitle taking the remaining width, and a trailing chevron. clickable comes before
         * padding, so the whole row including its vertical padding is the click target.
         */
        @Composable
        fun SettingsRow(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Unit) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .background(AppColors.AccentContainer, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.Accent
                    )
                }
                Spacer(Modifier.size(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = AppColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = AppColors.TextSecondary,
                            fontSize = 11.sp
                        )
                    }
                }
                // Outlined chevron, built once and cached.
                var chevronRight = IconCache.chevronRight
                // The built vector is stored in the shared IconCache.chevronRight, so every row
                // after the first reuses it.
                if (chevronRight == null) {
                    val builder = ImageVector.Builder(
                        name = "Outlined.ChevronRight",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                        autoMirror = false
                    )
                    val pathData = ArrayList<PathNode>(32)
                    // The path draws a chevron pointing right in a 24×24 viewport. The black fill
                    // is only a base colour, because Icon applies its tint over it.
                    pathData.add(PathNode.MoveTo(10f, 6f))
                    pathData.add(PathNode.LineTo(8.59f, 7.41f))
                    pathData.add(PathNode.LineTo(13.17f, 12f))
                    pathData.add(PathNode.RelativeLineTo(-4.58f, 4.59f))
                    pathData.add(PathNode.LineTo(10f, 18f))
                    pathData.add(PathNode.RelativeLineTo(6f, -6f))
                    pathData.add(PathNode.RelativeLineTo(-6f, -6f))
                    pathData.add(PathNode.Close)
                    builder.addPath(pathData = pathData, fill = SolidColor(Color.Black))
                    chevronRight = builder.build()
                    IconCache.chevronRight = chevronRight
                }
                Icon(
                    imageVector = chevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.TextSecondary
                )
            }
        }

        /**
         * Shared card frame: colors, elevation and border come from AppCardDefaults and the shape
         * from the theme's medium shape. fillMaxWidth is appended after the caller's modifier.
         */
        @Composable
        fun AppCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
            Card(
                modifier = modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                colors = AppCardDefaults.colors(),
                elevation = AppCardDefaults.elevation(),
                border = AppCardDefaults.border
            ) {
                content()
            }
        }

        /**
         * Full-screen layout with a fixed header and a scrolling body. The header shows a title,
         * an optional subtitle and optional extra content over a primary gradient, and the body's
         * children are spaced by SectionSpacing. Spacers are added only before parts that are
         * present, so a header with only a title has no trailing gap.
         */
        @Composable
        fun ScreenScaffold(
            title: String,
            subtitle: String? = null,
            headerExtra: (@Composable () -> Unit)? = null,
            content: @Composable () -> Unit
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.Background, RectangleShape)
            ) {
                // The gradient is applied before statusBarsPadding, so it also paints behind the
                // status bar while the text sits below it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(AppColors.Primary, AppColors.Primary.copy(alpha = 0.95f))
                            )
                        )
                        .statusBarsPadding()
                        .padding(horizontal = AppColors.ScreenPadding, vertical = 20.dp)
                ) {
                    Text(
                        text = title,
                        color = AppColors.OnPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    if (subtitle != null) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = subtitle,
                            color = AppColors.OnPrimaryVariant,
                            fontSize = 13.sp
                        )
                    }
                    if (headerExtra != null) {
                        Spacer(Modifier.height(16.dp))
                        headerExtra()
                    }
                }
                // verticalScroll comes before padding, so the padding belongs to the scrolled
                // content. The bottom padding is therefore reached at the end of the scroll and is
                // not fixed at the screen edge.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = AppColors.ScreenPadding,
                            top = 20.dp,
                            end = AppColors.ScreenPadding,
                            bottom = AppColors.BottomPadding
                        ),
                    verticalArrangement = Arrangement.spacedBy(AppColors.SectionSpacing)
                ) {
                    content()
                }
            }
        }

        @Composable
        fun SectionDivider() {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.Divider.copy(alpha = 0.4f), RectangleShape)
            )
        }

        /**
         * Locale.ROOT makes the uppercasing the same in every device language; under a Turkish
         * locale, for example, "i" would otherwise become a dotted capital I.
         */
        @Composable
        fun SectionTitle(text: String, modifier: Modifier = Modifier) {
            Text(
                text = text.uppercase(Locale.ROOT),
                modifier = modifier.padding(top = 8.dp, bottom = 2.dp),
                color = AppColors.TextSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.sp
            )
        }

        /**
         * By default the view model comes from the current ViewModelStoreOwner with the factory
         * from UiHelpers, and an explicit argument replaces it. The state is collected once and
         * passed as State to SettingsContent, and the navigation callbacks are passed through
         * unchanged.
         */
        @Composable
        fun SettingsScreen(
            onOpenOperators: () -> Unit,
            onOpenForfaits: () -> Unit,
            onOpenSmsLog: () -> Unit,
            onOpenFeedback: () -> Unit,
            onOpenHelp: () -> Unit,
            viewModel: AccountViewModel = run {
                val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                viewModel(viewModelStoreOwner = owner, factory = UiHelpers.viewModelFactory(owner))
            }
        ) {
            val uiState = viewModel.uiState.collectAsState()
            // Keyed on language only, so applyLanguage reruns when the language changes and not on
            // other state updates. It receives the whole state current at that moment.
            LaunchedEffect(uiState.value.language) {
                viewModel.applyLanguage(uiState.value)
            }
            ScreenScaffold(
                title = "R\u00e9glages",
                subtitle = "Compte dashboard, langue et acc\u00e8s rapides"
            ) {
                SettingsContent(
                    viewModel,
                    onOpenFeedback,
                    uiState,
                    onOpenOperators,
                    onOpenForfaits,
                    onOpenSmsLog,
                    onOpenHelp
                )
            }
        }

        // The kit in the explicit-composer forms its callers use (Java reaches them as statics); each hands
        // on to the composable above. `default` is the $default mask of the parameters before the composer.
        @JvmStatic
        fun SectionCard(modifier: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
            Facade.call(composer) {
                // Bit 0 of default means the caller left out modifier, so Modifier is used, and a
                // null modifier also falls back to Modifier. content must yield a non-null lambda
                // from slot0, or !! throws NullPointerException.
                AppCard(if (Mask(default)[0]) Modifier else (modifier as Modifier?) ?: Modifier) { Facade.slot0(content)!!() }
            }

        /**
         * The same card as SectionCard under another name, with every argument passed through
         * unchanged.
         */
        @JvmStatic
        fun ThemedSurface(modifier: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
            SectionCard(modifier, content, composer, changed, default)

        /**
         * A null modifier falls back to Modifier.
         */
        @JvmStatic
        fun SectionTitle(text: String, modifier: Any?, composer: Composer, changed: Int) =
            Facade.call(composer) { SectionTitle(text, (modifier as Modifier?) ?: Modifier) }

        @JvmStatic
        fun TitledItem(title: String, subtitle: String?, headerExtra: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
            Facade.call(composer) {
                val d = Mask(default)
                // Bits 1 and 2 of default mark subtitle and headerExtra as left out, and they then
                // become null.
                ScreenScaffold(title, if (d[1]) null else subtitle, if (d[2]) null else Facade.slot0(headerExtra), Facade.slot0(content)!!)
            }

        @JvmStatic
        fun FeedbackItem(item: FeedbackItem, composer: Composer, changed: Int) = Facade.call(composer) { FeedbackCard(item) }

        @JvmStatic
        fun ListSection(items: List<Any?>, onItemClick: Function0<*>, composer: Composer, changed: Int) =
            Facade.call(composer) { ItemListCard(items) { onItemClick.invoke() } }

        /**
         * Takes changed before composer, the reverse of the entry points above, and shows
         * InfoCard.
         */
        @JvmStatic
        fun ShowDefaultPreview(changed: Int, composer: Composer) = Facade.call(composer) { InfoCard() }

        /**
         * Same parameter order as ShowDefaultPreview, and it draws only SectionDivider.
         */
        @JvmStatic
        fun LoadingPlaceholder(changed: Int, composer: Composer) = Facade.call(composer) { SectionDivider() }
    }

    /**
     * Does nothing by default; subclasses override it when they need to react to visibility.
     */
    open fun setVisible(visible: Boolean) {
    }

    /**
     * These four members have no default here, and each concrete subclass must supply them.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>?

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun setEnabled(enabled: Boolean)
}
