/*
 * Gathers unrelated static helpers in the companion of an abstract class, and @JvmStatic lets
 * callers reach them as plain static methods. They fall into groups: Compose screens for app
 * updates and thin Compose wrappers, text formatting for USSD codes, phone digits, durations and
 * byte strings, sender matching against filter lists, certificate pins and TLS names, searches of
 * a layout node's modifier chain for a TrackingModifierNode, and building a WorkManagerImpl with
 * its Room database, trackers and schedulers. The only state held in the companion itself is the
 * nullable ImageVector cache fields, which getArrowDropDown fills on first use. Some helpers
 * chain: splitNonBlank feeds matchesCommaList, publicKeyHash feeds sha256Pin, and UpdateDialog
 * picks one of the two update screens.
 */
package app.main

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.utils.SerialExecutorImpl
import com.cysarel.renlavio.R
import java.security.cert.X509Certificate
import okhttp3.TlsVersion
import app.theme.ThemeColors
import app.recharge.SqliteFactoryAdapter
import app.renlavio.ui2.UrlOpener
import app.renlavio.update.UpdateInfo
import app.renlavio.update.UpdateType
import links.HelpLink
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import sms.SmsAmountParser

/**
 * Grab-bag of small helpers.
 */
abstract class AppHelpers {
    abstract fun select(name: String, items: List<*>): List<*>

    abstract fun containsKey(key: ModifierLocal<*>): Boolean

    abstract fun valueFor(key: ModifierLocal<*>): Any?

    companion object {
        // Routes on info.type. HARD shows the full-screen UpdateRequiredScreen, which takes no
        // dismiss callback. SOFT shows the OptionalUpdateScreen banner and passes onDismissSoft on
        // as the action of its later button.
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun UpdateDialog(info: UpdateInfo, onDismissSoft: () -> Unit) {
            when (info.type) {
                UpdateType.HARD -> UpdateRequiredScreen(info)
                UpdateType.SOFT -> OptionalUpdateScreen(info, onDismissSoft)
            }
        }

        // Draws a full-width banner in the primary colour below the status bar, holding the
        // version title, an optional one-line notes preview, a later button and an update button.
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun OptionalUpdateScreen(info: UpdateInfo, onDismissLater: () -> Unit) {
            // Read during composition because the update button's click handler is built eagerly
            // with this context, not inside a lambda.
            val context = LocalContext.current

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.colorPrimary, RectangleShape)
                    .statusBarsPadding()
                    .padding(horizontal = 14.dp, vertical = 10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        AppIcons.updateIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White,
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                    // weight(1f) gives the text column the leftover width, so both buttons keep
                    // their size. Long notes are cut to a single line.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            "Mise à jour v${info.version} disponible",
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        val notes = info.notes
                        // Null, empty and whitespace-only notes all hide the second line, and the
                        // banner then shows the title alone.
                        if (!notes.isNullOrBlank()) {
                            Text(
                                notes,
                                color = Color.White.copy(alpha = 0.88f),
                                fontSize = 11.sp,
                                maxLines = 1,
                            )
                        }
                    }
                    // Only calls the caller's callback. Hiding the banner is left to whoever owns
                    // the state that shows it.
                    TextButton(
                        onClick = onDismissLater,
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
                        contentPadding = PaddingValues(10.dp, 0.dp, 10.dp, 0.dp),
                    ) {
                        Text("Plus tard", fontSize = 11.sp)
                    }
                    Spacer(modifier = Modifier.size(6.dp))
                    // The click handler is a UrlOpener built from info.description wrapped in a
                    // HelpLink, so the description decides what the button opens.
                    Button(
                        onClick = UrlOpener(HelpLink(info.description), context, 0),
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = ThemeColors.colorPrimary,
                        ),
                        contentPadding = PaddingValues(12.dp, 0.dp, 12.dp, 0.dp),
                    ) {
                        Text("Mettre à jour", fontSize = 11.sp)
                    }
                }
            }
        }

        // Fills the whole screen with a near-opaque dark backdrop and centres an icon, title,
        // message, optional notes, an update button and the description. Unlike the banner it has
        // no dismiss callback, so updating is the only action it offers.
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun UpdateRequiredScreen(info: UpdateInfo) {
            // Captured for the update button, which passes it to
            // ComposeRootInstance.onRequestUpdate.
            val context = LocalContext.current

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0F172A).copy(alpha = 0.96f), RectangleShape)
                    .statusBarsPadding()
                    .padding(32.dp),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .background(ThemeColors.colorPrimary, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            AppIcons.updateIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                            tint = Color.White,
                        )
                    }

                    // Title — bold white
                    Text(
                        "Mise à jour obligatoire",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // Message
                    Text(
                        "La version v${info.version} corrige des problèmes critiques. " +
                            "Vous devez l'installer pour continuer à utiliser Orbit Pay.",
                        color = Color.White.copy(alpha = 0.85f),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                    )

                    // Notes inside a translucent box
                    val notes = info.notes
                    // Blank notes skip the translucent box entirely, so no empty panel is drawn.
                    if (!notes.isNullOrBlank()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(10.dp))
                                .padding(12.dp),
                        ) {
                            Text(notes, color = Color.White.copy(alpha = 0.9f), fontSize = 12.sp)
                        }
                    }

                    // Update button
                    Button(
                        onClick = { ComposeRootInstance.onRequestUpdate(context) },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.colorPrimary),
                    ) {
                        Text("Mettre à jour")
                    }

                    // Here info.description is only shown as faint small text, while the banner
                    // uses the same field as the target of its update link.
                    Text(info.description, color = Color.White.copy(alpha = 0.55f), fontSize = 10.sp)
                }
            }
        }

        // Keeps one RegistryHolder per host across recreation. rememberSaveable stores it through
        // saveState as a map of string keys to value lists, and on restore rebuilds it with
        // RegistryHolder(host, saved). Because host is a key, a new host discards the holder and
        // starts again from an empty map. The holder is then provided as LocalCompositionHost, so
        // content and any nested ThemedContainer treat it as their host, which chains the holders.
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun ThemedContainer(content: @androidx.compose.runtime.Composable (RegistryHolder) -> Unit) {
            val host = LocalCompositionHost.current
            val holder = rememberSaveable(
                host,
                saver = Saver<RegistryHolder, Map<String, List<Any?>>>(
                    save = { it.saveState() },
                    restore = { RegistryHolder(host, it) },
                ),
            ) { RegistryHolder(host, emptyMap()) }
            CompositionLocalProvider(LocalCompositionHost provides holder) {
                content(holder)
            }
        }

        @JvmStatic
        fun logFormatted(task: Task, tag: TaskQueue, message: String) {
            // Pads the message left-justified to 22 characters so task names line up. For message
            // "scheduled" the line is the queue name, a space, "scheduled" plus 13 spaces, ": "
            // and the task name.
            TaskRunner.logger.fine(tag.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        // Renders bytes as a C-style escaped string. Listed control characters, both quote marks
        // and the backslash get backslash escapes, printable ASCII 32 to 126 is copied, and every
        // other byte becomes a three-digit octal escape.
        @kotlin.jvm.JvmStatic
        fun escapeBytes(bytes: com.google.crypto.tink.shaded.protobuf.ByteString): String {
            // Sizes the builder to the byte count, the shortest possible result, since each byte
            // yields one to four characters.
            val sb = StringBuilder(bytes.size())
            var i = 0
            val size = bytes.size()
            while (i < size) {
                val a = bytes.byteAt(i)
                when (a.toInt()) {
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    9 -> sb.append("\\t")
                    10 -> sb.append("\\n")
                    11 -> sb.append("\\v")
                    12 -> sb.append("\\f")
                    13 -> sb.append("\\r")
                    34 -> sb.append("\\\"")
                    39 -> sb.append("\\'")
                    92 -> sb.append("\\\\")
                    else -> {
                        // Byte is signed, so bytes 0x80 to 0xFF compare as negative and fall into
                        // the octal branch along with the remaining control bytes.
                        if (a >= 32 && a <= 126) {
                            sb.append(a.toInt().toChar())
                        } else {
                            sb.append('\\')
                            // The three digits come from bits 7-6, 5-3 and 2-0, and the masks drop
                            // the sign extension of toInt. For byte 0x80 (-128), toInt is
                            // 0xFFFFFF80, the digits are 2, 0 and 0, and the output is \200.
                            sb.append(((a.toInt() ushr 6 and 3) + 48).toChar())
                            sb.append(((a.toInt() ushr 3 and 7) + 48).toChar())
                            sb.append(((a.toInt() and 7) + 48).toChar())
                        }
                    }
                }
                i++
            }
            return sb.toString()
        }

        // Trims each fragment and drops empty ones before joining with commas, so [" a ", "", "b"]
        // gives "a,b". splitNonBlank reverses this, but a fragment that itself holds a comma comes
        // back as several items.
        @JvmStatic
        fun joinNonBlank(fragments: List<String>): String =
            fragments.map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")

        // Null or blank input gives an empty list. Otherwise the string is split on commas, each
        // piece trimmed and empty pieces dropped, so " a , ,b" gives ["a", "b"].
        @JvmStatic
        fun splitNonBlank(s: String?): List<String> =
            s?.takeIf { it.isNotBlank() }?.split(",")?.map { it.trim() }
                ?.filter { it.isNotEmpty() } ?: emptyList()

        // Character.getType returns an Int while the category constants are Byte, hence toInt on
        // each. Only the seven punctuation categories count, so math and currency symbols return
        // false.
        @JvmStatic
        fun isPunctuationType(codePoint: Int): Boolean = when (Character.getType(codePoint)) {
            Character.CONNECTOR_PUNCTUATION.toInt(),
            Character.DASH_PUNCTUATION.toInt(),
            Character.START_PUNCTUATION.toInt(),
            Character.END_PUNCTUATION.toInt(),
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
            Character.FINAL_QUOTE_PUNCTUATION.toInt(),
            Character.OTHER_PUNCTUATION.toInt(),
            -> true

            else -> false
        }

        // Turns a stored USSD template into display text. A leading # or * and a trailing # are
        // kept, the inner part is split on *, placeholder tokens become labels starting with an
        // emoji, digit runs longer than 3 are grouped by formatPhoneDigits, and the tokens are
        // joined with spaces. For "*144*{num}*{montant}#", the prefix "*" and the suffix "#" wrap
        // "144", the number label and the amount label. 144 stays ungrouped because it has only 3
        // digits.
        @JvmStatic
        fun formatUssdCode(ussd: String): String {
            if (ussd.isEmpty()) return ""

            // Extract #/* prefix
            val prefix = when { ussd.startsWith('#') -> "#"; ussd.startsWith('*') -> "*"; else -> "" }

            // Strip the prefix to get tokens, remove trailing # for display
            val core = ussd.removePrefix(prefix).removeSuffix("#")
            // Read from the original string, not from core, because removeSuffix has already
            // dropped the # from core.
            val suffix = if (ussd.endsWith('#')) "#" else ""

            // Split on * and emojify placeholders
            val displayTokens = core.split('*').map { token ->
                when {
                    // Placeholder names match regardless of case, but only as whole tokens between
                    // * separators.
                    token.equals("{num}", ignoreCase = true) -> "\ud83d\udcf1num\u00e9ro"
                    token.equals("{montant}", ignoreCase = true) -> "\ud83d\udcb0montant"
                    token.equals("{forfait}", ignoreCase = true) -> "\ud83d\udce6forfait"
                    // all is true for an empty token, but the length check keeps empty tokens from
                    // "**" as empty strings.
                    token.all { it.isDigit() } && token.length > 3 -> formatPhoneDigits(token)
                    else -> token
                }
            }
            // Joining with spaces replaces each * separator, and the prefix attaches directly to
            // the first token.
            return prefix + displayTokens.joinToString(" ") + suffix
        }

        // Filled by the first getArrowDropDown call and returned by later calls. Setting it back
        // to null makes the next call rebuild the icon.
        @JvmField
        var arrowDropDownCache: ImageVector? = null

        @JvmField
        var iconCacheB: ImageVector? = null

        @JvmField
        var iconCacheC: ImageVector? = null

        @JvmField
        var iconCacheD: ImageVector? = null

        // require throws IllegalArgumentException when the character at i is not '-'. An index
        // past the end throws from s[i] before require is reached.
        @JvmStatic
        fun checkHyphenAt(i: Int, s: String) {
            require(s[i] == '-') { "Expected '-' (hyphen) at index 8, but was ${s[i]}" }
        }

        // Formats a nanosecond count in a six-character right-aligned field, picking seconds,
        // milliseconds or microseconds by size. It rounds half away from zero by adding or
        // subtracting half a unit before the truncating division. For 1_500_000 the ms branch
        // gives (1_500_000 + 500_000) / 1_000_000 = 2, printed as "  2 ms"; -1_500_000 gives "-2
        // ms".
        @JvmStatic
        fun formatDuration(value: Long): String = "%6s"
            .format(
                when {
                    // Thresholds sit at 999_500 rather than 1_000_000, so a value that would round
                    // up to 1000 of the smaller unit moves to the next unit. For example, 999_600
                    // gives (999_600 + 500_000) / 1_000_000 = 1 ms. The seconds strings end in a
                    // space to match the width of ms and µs.
                    value <= -999_500_000L -> "${(value - 500_000_000L) / 1_000_000_000L} s "
                    value <= -999_500L -> "${(value - 500_000L) / 1_000_000L} ms"
                    // Zero lands here: (0 - 500) / 1000 truncates to 0, giving "0 µs".
                    value <= 0L -> "${(value - 500L) / 1_000L} \u00b5s"
                    value < 999_500L -> "${(value + 500L) / 1_000L} \u00b5s"
                    value < 999_500_000L -> "${(value + 500_000L) / 1_000_000L} ms"
                    else -> "${(value + 500_000_000L) / 1_000_000_000L} s "
                },
            )

        // Keeps only the digits and inserts a non-breaking space every three digits, counting from
        // the right. "0123456789" reverses to "9876543210", gains spaces before indexes 3, 6 and
        // 9, and reverses back to "0 123 456 789". Input with no digits returns an empty string.
        @JvmStatic
        fun formatPhoneDigits(digits: String): String {
            val cleaned = digits.filter { it.isDigit() }
            if (cleaned.isEmpty()) return ""
            val sb = StringBuilder()
            // Walk the digits from the end so groups of 3 are counted from the right
            for ((i, c) in cleaned.reversed().withIndex()) {
                if (i > 0 && i % 3 == 0) sb.append('\u00A0') // non-breaking space every 3 digits
                sb.append(c)
            }
            return sb.reverse().toString()
        }

        // Maps JSSE protocol names to OkHttp's TlsVersion. Any other name, including one in a
        // different case, throws IllegalArgumentException.
        @JvmStatic
        fun parseTlsVersion(javaName: String): TlsVersion = when (javaName) {
            "TLSv1.3" -> TlsVersion.TLS_1_3
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1" -> TlsVersion.TLS_1_0
            "SSLv3" -> TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }

        // Hashes the certificate's encoded public key, its X.509 SubjectPublicKeyInfo, with
        // SHA-256. The hash therefore stays the same for any certificate that reuses the same key.
        @JvmStatic
        fun publicKeyHash(certificate: X509Certificate): ByteStringLike {
            return ByteStringFactory.of(certificate.publicKey.encoded)
                .digest("SHA-256")
        }

        // Draws only what onDraw paints behind an empty Spacer. The size comes entirely from
        // modifier, so without a size the draw area can be zero and nothing shows.
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun drawBorderedContent(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
            Spacer(modifier = modifier.drawBehind(onDraw))
        }

        // Puts high's raw IEEE 754 bits in the upper 32 bits and low's in the lower 32. The mask
        // is needed because toLong sign-extends: for low = -1f the raw bits 0xBF800000 become
        // 0xFFFFFFFFBF800000, which without the mask would overwrite the high half through or.
        @JvmStatic
        fun packFloats(high: Float, low: Float): Long {
            val highBits: Long = java.lang.Float.floatToRawIntBits(high).toLong()
            val lowBits: Long = java.lang.Float.floatToRawIntBits(low).toLong()
            return lowBits and 4294967295L or (highBits shl 32)
        }

        // Builds the "sha256/" plus base64 form of publicKeyHash, the format OkHttp certificate
        // pins use.
        @JvmStatic
        fun sha256Pin(certificate: X509Certificate): String = "sha256/" + publicKeyHash(certificate)
            .base64()

        // Walks root's modifier node chain for the first TrackingModifierNode among nodes whose
        // kindSet has bit 8, then wraps that node's coordinator with the flag, root and root's
        // merged configuration. It needs both such a node and a non-null merged configuration; if
        // either is missing, a !! throws NullPointerException. Unlike findTrackingNode, it takes
        // the first TrackingModifierNode whether or not it is active.
        @JvmStatic
        fun resolveNodeCoordinator(
            root: LayoutNode,
            injectSafeArea: Boolean,
        ): NodeCoordinatorLike {
            var trackingHost: TrackingModifierNode? = null
            var node: Modifier.Node? = root.nodes.head
            // The head's aggregateChildMask covers the whole chain, so if bit 8 is absent there,
            // no node can match and the walk is skipped.
            if ((root.nodes.head.aggregateChildMask and 8) != 0) {
                outer@ while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var n: Modifier.Node? = node
                        var stack: MutableVector<Modifier.Node>? = null
                        // Inner walk over one node and its delegates. n is the current candidate,
                        // and stack holds delegates still to visit after a DelegatingNode has more
                        // than one matching delegate.
                        while (n != null) {
                            if (n is TrackingModifierNode) {
                                trackingHost = n
                                break@outer
                            }
                            // Only delegates whose kindSet has bit 8 are followed. With one match,
                            // n moves straight to it. With two or more, the first match and every
                            // later one go on the stack, which is created only when the second
                            // match appears.
                            if ((n.kindSet and 8) != 0 && n is DelegatingNode) {
                                var matches = 0
                                var p: Modifier.Node? = n.delegate
                                while (p != null) {
                                    if ((p.kindSet and 8) != 0) {
                                        matches++
                                        if (matches == 1) {
                                            n = p
                                        } else {
                                            if (stack == null) stack = mutableVectorOf()
                                            if (n != null) {
                                                stack.add(n)
                                                n = null
                                            }
                                            stack.add(p)
                                        }
                                    }
                                    p = p.child
                                }
                                // When matches == 1, n already points at the sole matching
                                // delegate, so the next pass examines it without the stack. With
                                // zero or several matches, n comes from pop(stack) instead.
                                if (matches == 1) continue
                            }
                            n = pop(stack)
                        }
                    }
                    // Stop once no node further down the chain has the kind
                    if ((node.aggregateChildMask and 8) == 0) break
                    node = node.child
                }
            }
            val coord = trackingHost!!.coordinator
            val config = root.mergedConfiguration()!!
            return NodeCoordinatorLike(coord, injectSafeArea, root, config)
        }

        // Assembles a WorkManagerImpl by hand and passes it everything it uses. That means a task
        // executor with a main-thread handler and a serial executor over config.executor, a Room
        // WorkDatabase, four constraint trackers, a Processor and two schedulers. Each piece takes
        // earlier ones, so construction must run in this order: executors, database, trackers,
        // Processor, schedulers.
        @JvmStatic
        fun createWorkManager(context: android.content.Context, config: Configuration): WorkManagerImpl {
            val executor = config.executor
            val taskExecutor = WorkTaskExecutor()
            // WorkTaskExecutor slots are filled by position. third is the main-looper Handler,
            // fourth is the main-thread executor built on it, first is the serial executor, and
            // second is an adapter over that serial executor.
            taskExecutor.third = Handler(Looper.getMainLooper())
            val mainThreadExecutor = TaskQueueAdapter(taskExecutor)
            taskExecutor.fourth = mainThreadExecutor
            val serialExecutor = SerialExecutorImpl(executor)
            taskExecutor.first = serialExecutor
            val taskDispatcher = TaskCoroutineAdapter(serialExecutor)
            taskExecutor.second = taskDispatcher
            val applicationContext = context.applicationContext
            // The same object as serialExecutor, read back through its slot. Room runs its queries
            // on it, so database work runs serially on top of config.executor.
            val queryExecutor = taskExecutor.first as SerialExecutorImpl
            val clock = config.clock
            // The workmanager_test_configuration boolean resource selects an in-memory database
            // that allows main-thread queries. Otherwise the on-disk "androidx.work.workdb" file
            // is opened through SqliteFactoryAdapter.
            val useTestDatabase = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            // A migration is registered for each listed version step.
            // fallbackToDestructiveMigration makes Room drop and recreate the database when it
            // finds no migration path, losing stored work rather than failing to open.
            val workDatabase = (
                if (useTestDatabase) {
                    Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase::class.java)
                        .allowMainThreadQueries()
                } else {
                    Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                        .openHelperFactory(SqliteFactoryAdapter(applicationContext))
                }
                )
                .setQueryExecutor(queryExecutor)
                .addCallback(CleanupCallback(clock))
                .addMigrations(Migration1To2)
                .addMigrations(ContextMigration(applicationContext, 2, 3))
                .addMigrations(Migration3To4)
                .addMigrations(Migration4To5)
                .addMigrations(ContextMigration(applicationContext, 5, 6))
                .addMigrations(Migration6To7)
                .addMigrations(Migration7To8)
                .addMigrations(Migration8To9)
                .addMigrations(ContextMigration(applicationContext))
                .addMigrations(ContextMigration(applicationContext, 10, 11))
                .addMigrations(Migration11To12)
                .addMigrations(Migration12To13)
                .addMigrations(Migration14To15)
                .addMigrations(Migration15To16)
                .fallbackToDestructiveMigration()
                .build()
            // The last argument is all that tells the three BroadcastConstraintTracker instances
            // apart, since they share context and executor.
            val batteryChargingTracker = BroadcastConstraintTracker(context.applicationContext, taskExecutor, 0)
            val batteryNotLowTracker = BroadcastConstraintTracker(context.applicationContext, taskExecutor, 1)
            val networkStateTracker = NetworkTracker(context.applicationContext, taskExecutor)
            val storageNotLowTracker = BroadcastConstraintTracker(context.applicationContext, taskExecutor, 2)
            // A second WorkTaskExecutor serves here only as a four-slot holder for the trackers.
            // GreedyScheduler and WorkManagerImpl both receive it, so their slot positions must
            // match these assignments.
            val trackers = WorkTaskExecutor()
            trackers.first = batteryChargingTracker
            trackers.fourth = batteryNotLowTracker
            trackers.second = networkStateTracker
            trackers.third = storageNotLowTracker
            // The Processor and both schedulers share this workDatabase and taskExecutor, so they
            // see the same stored work and run on the same executors.
            val processor = Processor(
                context.applicationContext,
                config,
                taskExecutor,
                workDatabase,
            )

            // SystemJobScheduler comes first, and creating it also enables SystemJobService and
            // logs a debug line through also. GreedyScheduler gets the trackers and a
            // WorkLauncherImpl over the same processor.
            val schedulers = listOf(
                SystemJobScheduler(
                    context,
                    workDatabase,
                    config
                ).also {
                    SystemJobHelper.enable(context, SystemJobService::class.java, true)
                    Logger.get().debug(SchedulerName.tag, "Created SystemJobScheduler and enabled SystemJobService")
                },
                GreedyScheduler(
                    context,
                    config,
                    trackers,
                    processor,
                    WorkLauncherImpl(
                        processor,
                        taskExecutor
                    ),
                    taskExecutor,
                ),
            )
            return WorkManagerImpl(
                context.applicationContext,
                config,
                taskExecutor,
                workDatabase,
                schedulers,
                processor,
                trackers,
            )
        }

        // Restores a CompositionState through its saver, or creates a fresh one. It then sets host
        // to the current LocalCompositionHost on every composition, so the state follows the
        // nearest ThemedContainer's holder.
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun rememberCompositionState(): CompositionState {
            val state = rememberSaveable(
                saver = CompositionState.saver,
                init = { CompositionState() },
            )
            state.host = LocalCompositionHost.current
            return state
        }

        @androidx.compose.runtime.Composable
        @JvmStatic
        fun ContentBox(modifier: Modifier, content: @androidx.compose.runtime.Composable () -> Unit) {
            // Measuring and placing the children are left entirely to ContentMeasurePolicy.
            Layout(content = content, modifier = modifier, measurePolicy = ContentMeasurePolicy)
        }

        // Adds a graphics layer that clips drawing to shape. clipToBounds below does the same with
        // the layer's default RectangleShape.
        @JvmStatic
        fun clipToShape(modifier: Modifier, shape: Shape): Modifier =
            modifier.graphicsLayer(shape = shape, clip = true)

        @JvmStatic
        fun clipToBounds(modifier: Modifier): Modifier = modifier.graphicsLayer(clip = true)

        // Checks a sender against filter names. A null sender gives false, but an empty list gives
        // true, so having no filters accepts every sender. A filter matches when its trimmed
        // lowercase text is a substring of the lowercased sender. Failing that, it matches when
        // both sides have at least 6 extracted digits and either digit string contains the other,
        // or when both have at least 9 digits and their last 9 agree.
        @JvmStatic
        fun containsSimilarName(s: String?, list: List<String>): Boolean {
            if (s == null) return false
            if (list.isEmpty()) return true
            val normalizedDevice = s.trim().lowercase()
            val extractedDevice = SmsAmountParser.extractDigits(s)
            for (filterName in list) {
                val trimmed = filterName.trim()
                // Blank entries are skipped, since an empty string is a substring of every sender
                // and would match it.
                if (trimmed.isEmpty()) continue
                val normalizedFilter = trimmed.lowercase()
                if (normalizedDevice.contains(normalizedFilter)) return true
                val extractedFilter = SmsAmountParser.extractDigits(trimmed)
                if (extractedFilter.length >= 6 && extractedDevice.length >= 6) {
                    if (extractedDevice.contains(extractedFilter) || extractedFilter.contains(extractedDevice)) return true
                    // For example, digits 33612345678 and 0612345678: neither contains the other,
                    // but both end in 612345678, so they match.
                    if (extractedFilter.length >= 9 && extractedDevice.length >= 9 && extractedFilter.takeLast(9) == extractedDevice.takeLast(9)) return true
                }
            }
            return false
        }

        // Writes the low len bytes of l as 2 * len characters into bytesOut starting at offset,
        // with the least significant byte last; higher bytes of l are ignored. Each
        // HexDigits.byteToDigits entry packs two characters, the first in its upper byte. Writing
        // starts at the right end and moves left two positions per byte. With len 2 and l =
        // 0x1234, byte 0x34 fills positions 2-3 and 0x12 fills positions 0-1.
        @JvmStatic
        fun encodeLongHex(l: Long, bytesOut: ByteArray, offset: Int, len: Int) {
            var long = l
            var i = offset + len * 2
            for (j in 0 until len) {
                val code = HexDigits.byteToDigits[(long and 0xffL).toInt()]
                bytesOut[i - 1] = code.toByte()
                i -= 2
                bytesOut[i] = (code shr 8).toByte()
                long = long shr 8
            }
        }

        // Binds args to 1-based SQLite parameter positions in array order, and null args binds
        // nothing. Float widens to double, Int, Short and Byte widen to long, and Boolean becomes
        // 1 or 0. Any other type throws IllegalArgumentException, and positions bound before it
        // stay bound.
        @JvmStatic
        fun bindArgs(program: SupportSQLiteProgram, args: Array<Any?>?) {
            if (args == null) return
            for ((index, value) in args.withIndex()) {
                val position = index + 1
                when (value) {
                    null -> program.bindNull(position)
                    is ByteArray -> program.bindBlob(position, value)
                    is Float -> program.bindDouble(position, value.toDouble())
                    is Double -> program.bindDouble(position, value)
                    is Long -> program.bindLong(position, value)
                    is Int -> program.bindLong(position, value.toLong())
                    is Short -> program.bindLong(position, value.toLong())
                    is Byte -> program.bindLong(position, value.toLong())
                    is String -> program.bindString(position, value)
                    is Boolean -> program.bindLong(position, if (value) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $value at index $position Supported types: Null, ByteArray, " +
                            "Float, Double, Long, Int, Short, Byte, String",
                    )
                }
            }
        }

        // Works like containsSimilarName, but takes the filters as one comma-separated string and
        // uses stricter digit rules. A null, empty or blank filter string yields no items and so
        // returns false, the opposite of containsSimilarName's result for an empty list.
        @JvmStatic
        fun matchesCommaList(device: String?, filters: String?): Boolean {
            if (device == null) return false
            val normalizedDevice = device.trim().lowercase()
            val extractedDevice = SmsAmountParser.extractDigits(device)

            for (filterItem in splitNonBlank(filters)) {
                val trimmed = filterItem.trim()
                if (trimmed.isEmpty()) continue

                val extractedPattern = SmsAmountParser.extractDigits(trimmed)

                // Treat as a text filter if it contains any letter; text filters skip phone matching.
                val isTextPattern = trimmed.any { it.isLetter() }
                if (isTextPattern) {
                    val normalizedFilter = trimmed.lowercase()
                    if (normalizedDevice.contains(normalizedFilter)) return true
                    continue
                }
                // Phone matching needs 6 to 10 extracted digits on both sides
                if (extractedPattern.length !in 6..10) continue

                // Both digit strings must be 6 to 10 long, and one must end with the other. Sender
                // digits 771234567 match filter digits 1234567 by suffix, while a sender with 12
                // digits never matches on digits.
                if (extractedDevice.length in 6..10) {
                    if (extractedDevice.endsWith(extractedPattern) || extractedPattern.endsWith(
                            extractedDevice
                        )
                    ) return true
                }
            }
            return false
        }

        // Runs the same walk as resolveNodeCoordinator, but a TrackingModifierNode counts only
        // when isActive() is true. An inactive one is neither taken nor searched for delegates,
        // and the walk moves on to the next candidate. Returns null when no active node is found
        // instead of throwing.
        @JvmStatic
        fun findTrackingNode(root: LayoutNode): TrackingModifierNode? {
            var trackingHost: TrackingModifierNode? = null
            var node: Modifier.Node? = root.nodes.head
            if ((root.nodes.head.aggregateChildMask and 8) != 0) {
                outer@ while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var n: Modifier.Node? = node
                        var stack: MutableVector<Modifier.Node>? = null
                        while (n != null) {
                            if (n is TrackingModifierNode) {
                                if (n.isActive()) {
                                    trackingHost = n
                                    break@outer
                                }
                            } else if ((n.kindSet and 8) != 0 && n is DelegatingNode) {
                                var matches = 0
                                var p: Modifier.Node? = n.delegate
                                while (p != null) {
                                    if ((p.kindSet and 8) != 0) {
                                        matches++
                                        if (matches == 1) {
                                            n = p
                                        } else {
                                            if (stack == null) stack = mutableVectorOf()
                                            if (n != null) {
                                                stack.add(n)
                                                n = null
                                            }
                                            stack.add(p)
                                        }
                                    }
                                    p = p.child
                                }
                                if (matches == 1) continue // go on with the single matching delegate
                            }
                            n = pop(stack)
                        }
                    }
                    // Stop once no node further down the chain has the kind
                    if ((node.aggregateChildMask and 8) == 0) break
                    node = node.child
                }
            }
            return trackingHost
        }

        // Returns true at the first char whose code is 128 or above, or at any letter. Digits,
        // ASCII punctuation, spaces and ASCII controls alone give false. It checks UTF-16 chars,
        // so either half of a surrogate pair counts as non-ASCII.
        @JvmStatic
        fun containsLetterOrNonAscii(s: String): Boolean {
            for (i in 0 until s.length) {
                val c = s[i]
                if (c.code >= 128 || Character.isLetter(c)) return true
            }
            return false
        }

        // Builds a 24 by 24 filled triangle pointing down: from (7,10) to (12,15), then up to
        // (17,10). The result is cached in arrowDropDownCache.
        @JvmStatic
        fun getArrowDropDown(): ImageVector {
            arrowDropDownCache?.let { return it }
            val icon = ImageVector.Builder(
                name = "Filled.ArrowDropDown",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).addPath(
                pathData = listOf(
                    PathNode.MoveTo(7.0f, 10.0f),
                    PathNode.RelativeLineTo(5.0f, 5.0f),
                    PathNode.RelativeLineTo(5.0f, -5.0f),
                    PathNode.Close,
                ),
                fill = SolidColor(Color.Black),
            ).build()
            arrowDropDownCache = icon
            return icon
        }

        @JvmStatic
        fun autofillIdFor(view: android.view.View): AutofillIdCompat? {
            // View.autofillId exists only from API 26, so older versions get null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val autofillId = view.autofillId
                return AutofillIdCompat(autofillId)
            }
            return null
        }

        @androidx.compose.runtime.Composable
        @JvmStatic
        fun rememberDismissModifier(
            modifier: Modifier,
            target: DismissTarget,
            threshold: DismissThreshold,
            density: Density,
            scope: Orientation,
            enabled: Boolean,
        ): Modifier {
            // When disabled, the modifier is returned unchanged and no remembered DismissModifier
            // is kept, so turning enabled back on builds a new one.
            if (!enabled) return modifier
            // Rebuilt whenever any of the four keys changes. enabled needs no key, because
            // disabled calls never reach this line.
            val dismiss = remember(target, threshold, density, scope) {
                DismissModifier(target, threshold, density, scope)
            }
            return modifier.then(dismiss)
        }

        // On API 26 and above, the platform tooltip is used. Below that, a pending show queued for
        // this view is cleared first. Null or empty text then unregisters a tooltip shown for this
        // view and removes the long-click and hover listeners. Any other text constructs a
        // TooltipHandler for the view, which is not stored here.
        @JvmStatic
        fun setTooltip(view: android.view.View, sequence: CharSequence?) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                view.setTooltipText(sequence)
            } else {
                val showAction = TooltipHandler.pending
                if (showAction != null && showAction.target == view) {
                    TooltipHandler.clear(null)
                }
                if (android.text.TextUtils.isEmpty(sequence)) {
                    val shownTooltip = TooltipHandler.shown
                    if (shownTooltip != null && shownTooltip.target == view) {
                        shownTooltip.unregisterListener()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    TooltipHandler(view, sequence)
                }
            }
        }

        // Checks a permission for the current process. POST_NOTIFICATIONS exists only from API 33,
        // so below that it is reported as 0 (granted) when the app's notifications are enabled and
        // -1 (denied) otherwise. Every other permission, and every permission on API 33 and above,
        // goes to Context.checkPermission.
        @JvmStatic
        fun checkPermissionCompat(context: android.content.Context, permission: String?): Int {
            // A null permission throws NullPointerException with a message before any platform
            // call is made.
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            return when {
                android.os.Build.VERSION.SDK_INT >= 33 || !android.text.TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    permission
                ) -> context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                NotificationManagerCompat.from(context).areNotificationsEnabled() -> 0
                else -> -1
            }
        }
    }
}
