/*
 * Compose building blocks for a balance and cash-flow area, together with a few non-UI helpers,
 * all held in the companion of an abstract class. The two chart composables share one pattern:
 * they scale a Canvas drawer to the largest value in the rows, keep the tapped bar index in
 * remembered state that the tap detector writes and the drawer reads, then lay a thinned row of
 * day labels and a colour legend under the chart. The screen composables collect a view model's
 * state flow and pass it, with callbacks, into content placed inside TitledItem. The functions
 * taking an explicit Composer delegate to the composables. The rest covers amount formatting,
 * nullable serialization, Java class lookup, progression bounds, text sizing and spans, and a
 * scrollable container modifier.
 */
package app.balance

import android.content.Context
import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ThemeColors
import app.ui.TitledItem
import app.renlavio.setup.ReportScreenBody
import app.settings.PeriodFilterContent
import analytics.BalanceChartDrawer
import analytics.CashflowChartDrawer
import analytics.CashflowDayRow
import analytics.detectChartTap
import app.dayclose.DayOpenContent
import app.dayclose.ScreenComposables
import facade.Casts
import facade.Facade
import app.settings.SettingsSectionsContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder

/**
 * Every concrete helper lives in the companion, so callers never need an instance; subclasses only
 * supply the three abstract members.
 */
abstract class BalanceComposables {
    abstract fun applyInputFilters(
        filters: Array<InputFilter>
    ): Array<InputFilter>

    companion object {
        @Composable
        internal fun showOpenDayPrompt(
            onDone: () -> Unit,
            viewModel: app.dayclose.DayOpenViewModel = viewModel()
        ) {
            // Collecting the flow as state makes the prompt recompose whenever the view model
            // emits a new UI state; the value is handed to DayOpenContent along with the same view
            // model and the completion callback.
            val state by viewModel.uiState.collectAsState()
            val context = LocalContext.current
            TitledItem("Ouvrir la journée", "Soldes de départ") {
                DayOpenContent(onDone, viewModel, state)
            }
        }

        @Composable
        internal fun showBalanceChart(rows: List<CashflowDayRow>) {
            // With no rows nothing is emitted at all (no chart, labels or legend), and the maxOf
            // and minOf calls below never see an empty list.
            if (rows.isEmpty()) return
            // Both maxima are raised to at least 1, so the drawer never receives zero or a
            // negative number as a scale maximum, even when every commission or balance is zero or
            // below.
            val maxCommission = rows.maxOf { it.commission }.coerceAtLeast(1L)
            val maxBalance = rows.maxOf { it.balanceTotal }.coerceAtLeast(1L)
            val minBalance = rows.minOf { it.balanceTotal }

            val n = rows.size
            // Aims for about six visible day labels. For example, 20 rows give a step of 3, so
            // labels show at indexes 0, 3, 6, … 18 plus the last index 19; fewer than 12 rows give
            // a step of 1 or less, raised to 1, so every day is labelled.
            val labelStep = (n / 6).coerceAtLeast(1)
            val commissionColor = ThemeColors.colorPrimary
            val balanceColor = ThemeColors.colorSuccess
            val gridColor = ThemeColors.colorInfo
            val axisColor = android.graphics.Color.rgb(99, 102, 241)
            val balanceAxisColor = android.graphics.Color.rgb(31, 142, 74)

            // The axis paints are plain Android Paint objects in pixel text size, built again on
            // each recomposition; the left one uses the default alignment and the right one is
            // right-aligned so its labels end at the right edge.
            val leftAxisPaint = android.graphics.Paint().apply {
                isAntiAlias = true
                textSize = 24f
                color = axisColor
            }
            val rightAxisPaint = android.graphics.Paint().apply {
                isAntiAlias = true
                textSize = 24f
                color = balanceAxisColor
                textAlign = android.graphics.Paint.Align.RIGHT
            }

            // Minus one means no bar is selected; the tap detector writes the hit index here and
            // the drawer reads the same state, so a tap redraws the chart with that bar
            // highlighted.
            val selectedIndex = remember { mutableStateOf(-1) }

            Column(modifier = Modifier.fillMaxWidth()) {
                // pointerInput is keyed on the row count, so the tap detector restarts with the
                // new bar count whenever the number of rows changes; the 80f passed to it is the
                // same pixel margin as the label row's start padding below.
                Canvas(
                    modifier = Modifier.fillMaxWidth().height(190.dp)
                        .pointerInput(n) { detectChartTap(80f, n) { selectedIndex.value = it } },
                    onDraw = BalanceChartDrawer(
                        barCount = n,
                        rows = rows,
                        lineColor = balanceColor,
                        gridColor = gridColor,
                        maxAmount = maxCommission,
                        leftLabelPaint = leftAxisPaint,
                        maxBalance = maxBalance,
                        rightLabelPaint = rightAxisPaint,
                        barColor = commissionColor,
                        selectedIndexState = selectedIndex
                    )
                )
                // The label row's padding turns the chart's pixel margins into dp by dividing by
                // the screen density, so at density 2 the 80-pixel start margin becomes 40dp.
                Spacer(modifier = Modifier.height(2.dp))
                // X-axis day labels: every labelStep-th one and the last one; padding matches the chart's pixel margins
                Row(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = (80f / LocalDensity.current.density).dp,
                        end = (90f / LocalDensity.current.density).dp
                    ),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Each row always gets a Text, blank when hidden, so SpaceEvenly keeps every
                    // label slot aligned with its bar. substringBefore keeps only the part before
                    // the first slash, so "05/03" shows "05", and a label with no slash shows
                    // whole.
                    rows.forEachIndexed { index, row ->
                        val isLast = index == n - 1
                        val visible = index % labelStep == 0 || isLast
                        Text(
                            text = if (visible) row.dayLabel.substringBefore('/') else "",
                            color = ThemeColors.colorMuted,
                            fontSize = 9.sp,
                            maxLines = 1
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The legend names which axis each series is read on: the commission bars use
                    // the left scale and the balance line the right scale.
                    showLabeledAmount("Frais (gauche)", commissionColor)
                    showLabeledAmount("Solde (droite)", balanceColor)
                }
            }
        }

        @Composable
        internal fun showAmountRow(title: String, subtitle: String, text: String, highlight: Boolean, onTextChange: (String) -> Unit) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = title,
                            color = ThemeColors.colorText,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // When highlight is set, the caller's subtitle is replaced by a fixed
                        // notice in the success colour.
                        Text(
                            text = if (highlight) "Capté via SMS" else subtitle,
                            color = if (highlight) ThemeColors.colorSuccess else ThemeColors.colorMuted,
                            fontSize = 10.sp
                        )
                    }
                }
                // Height is fixed at 48dp and input is single-line, so long amounts scroll inside
                // the field rather than wrapping.
                OutlinedTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    textStyle = TextStyle(
                        color = ThemeColors.colorText,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    placeholder = Facade.slot0(ScreenComposables.screenLambda4),
                    trailingIcon = Facade.slot0(ScreenComposables.screenLambda5),
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        cursorColor = ThemeColors.colorPrimary,
                        focusedBorderColor = ThemeColors.colorPrimary,
                        unfocusedBorderColor = ThemeColors.colorInfo,
                        focusedTrailingIconColor = ThemeColors.colorPrimary
                    )
                )
            }
        }

        // Amounts below 1000 in absolute value print as they are. Larger ones are divided by 1000
        // with truncation toward zero and get a "k" suffix, so 25400 becomes "25k" and -5000
        // becomes "-5k". The thousands are grouped by three from the right, after the sign, so
        // -1234567 becomes "-1 234k".
        internal fun formatAmount(amount: Long): String {
            if (amount.absoluteValue < 1000) return amount.toString()
            // The digits of the thousands are reversed, cut into groups of three and reversed
            // back, so the grouping starts from the right. For -1234567 the quotient is -1234, the
            // absolute value "1234" becomes "4321", then "432", "1", then "432 1", and finally "1
            // 234".
            val k = (amount / 1000).absoluteValue.toString().reversed().chunked(3).joinToString(" ").reversed()
            return (if (amount < 0) "-" else "") + "${k}k"
        }

        @Composable
        internal fun showEntryExitChart(rows: List<CashflowDayRow>) {
            if (rows.isEmpty()) return
            // One scale serves both series, so it is the larger of cash-in and cash-out over all
            // rows, raised to at least 1.
            val maxBar = rows.maxOf { maxOf(it.cashIn, it.cashOut) }.coerceAtLeast(1L)
            val n = rows.size
            val labelStep = (n / 6).coerceAtLeast(1)
            val inColor = Color(0xFF2563EB)
            val outColor = Color(0xFFDC2626)
            val gridColor = ThemeColors.colorInfo
            val axisTextColor = android.graphics.Color.rgb(100, 116, 139)
            val axisPaint = android.graphics.Paint().apply { isAntiAlias = true; textSize = 24f; color = axisTextColor }
            val selectedIndex = remember { mutableStateOf(-1) }
            Column(modifier = Modifier.fillMaxWidth()) {
                // The 90f margin given to the tap detector equals the label row's start padding in
                // pixels; unlike the balance chart, this label row has no end padding.
                Canvas(
                    modifier = Modifier.fillMaxWidth().height(180.dp)
                        .pointerInput(n) { detectChartTap(90f, n) { selectedIndex.value = it } },
                    onDraw = CashflowChartDrawer(n, rows, gridColor, maxBar, axisPaint, inColor, outColor, selectedIndex)
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Labels follow the same thinning as in the balance chart: every labelStep-th row
                // and the last row show text, the rest stay blank but keep their slot.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = (90f / LocalDensity.current.density).dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    rows.forEachIndexed { index, row ->
                        val isLast = index == n - 1
                        val visible = index % labelStep == 0 || isLast
                        Text(
                            text = if (visible) row.dayLabel.substringBefore('/') else "",
                            color = ThemeColors.colorMuted,
                            fontSize = 9.sp,
                            maxLines = 1
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    showLabeledAmount("Entrant", inColor)
                    showLabeledAmount("Sortant", outColor)
                }
            }
        }

        // The chip takes the caller's modifier first, so width or weight set by the caller applies
        // before the fixed height and styling.
        @Composable
        internal fun showSelectableChip(
            label: String, selected: Boolean, onClick: () -> Unit,
            modifier: Modifier
        ) {
            val chipColor = if (selected) ThemeColors.colorPrimary else Color.White
            val textColor = if (selected) Color.White else ThemeColors.colorText
            // The background is drawn before the click handler and the padding comes after it, so
            // the whole coloured chip, padding included, responds to taps.
            Box(
                modifier = modifier
                    .height(40.dp)
                    .background(chipColor, RoundedCornerShape(10.dp))
                    .clickable(onClick = onClick)
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // With density and font scale both 1, converting dp or sp through this Density gives the
        // same number in pixels, for example 24.sp becomes 24f.
        internal fun defaultUnitScale(): Density = Density(1.0f, 1.0f)

        @Composable
        internal fun showLabeledAmount(label: String, color: Color) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Legend swatch: a 10dp rounded square in the series colour next to its label.
                Box(modifier = Modifier.size(10.dp).background(color, RoundedCornerShape(2.dp)))
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = label, color = ThemeColors.colorMuted, fontSize = 10.sp)
            }
        }

        @Composable
        internal fun showAnalyseScreen(
            viewModel: analytics.ReportViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
        ) {
            // The State is kept as well as its delegated value, because the filter content and the
            // report body take the State itself, while the labels below read the current value.
            val uiState = viewModel.state.collectAsState()
            val state by uiState
            // These flags and the half-picked range start use rememberSaveable, so an open picker
            // and a chosen start date survive configuration changes.
            val showStartPicker = rememberSaveable { mutableStateOf(false) }
            val showEndPicker = rememberSaveable { mutableStateOf(false) }
            val pickedRangeStart = rememberSaveable { mutableStateOf<Long?>(null) }
            val dateFormat = remember { SimpleDateFormat("dd/MM", Locale.getDefault()) }
            // While no full range is set, the start label falls back to a start date picked on its
            // own, then to an ellipsis; the end label has only the full range or an ellipsis.
            val startLabel = "Du " + (state.customRange?.let { dateFormat.format(Date(it.start)) }
                ?: pickedRangeStart.value?.let { dateFormat.format(Date(it)) }
                ?: "…")
            val endLabel = "Au " + (state.customRange?.let { dateFormat.format(Date(it.end)) }
                ?: "…")
            // Null when no custom range is set, so the title is shown without a range subtitle.
            val rangeLabel = state.customRange?.let {
                dateFormat.format(Date(it.start)) + " → " + dateFormat.format(Date(it.end))
            }
            TitledItem(
                "Analyse",
                rangeLabel,
                {
                    PeriodFilterContent(
                        viewModel, pickedRangeStart, uiState, startLabel, showStartPicker, endLabel, showEndPicker
                    )
                }
            ) {
                ReportScreenBody(showStartPicker, showEndPicker, viewModel, pickedRangeStart, uiState)
            }
        }

        @Composable
        internal fun showProgressBar(label: String, value: Long, total: Long) {
            // A total below 1 is treated as 1 so the division never runs on zero, and the ratio is
            // clamped to 0..1. For example, 250 of 1000 fills a quarter of the bar, a negative
            // value fills nothing, and a value of 5 with a total of 0 fills the whole bar.
            val progress = (value.toFloat() / (if (total >= 1) total else 1).toFloat())
                .coerceIn(0f, 1f)
            Column(modifier = Modifier.fillMaxWidth()) {
                Row {
                    Text(
                        text = label,
                        modifier = Modifier.weight(1f),
                        color = ThemeColors.colorText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = formatAmount(value),
                        color = ThemeColors.colorPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Box(
                    modifier = Modifier.fillMaxWidth().height(8.dp)
                        .background(
                            ThemeColors.colorOutline,
                            RoundedCornerShape(4.dp)
                        )
                ) {
                    // The inner bar is a fraction of the track's width, so it grows from the left
                    // over the outline-coloured track.
                    Box(
                        modifier = Modifier.fillMaxWidth(progress).height(8.dp)
                            .background(ThemeColors.colorPrimary, RoundedCornerShape(4.dp))
                    )
                }
            }
        }

        @Composable
        internal fun showDivider() {
            // A 1dp full-width line in the info colour at half opacity.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ThemeColors.colorInfo.copy(alpha = 0.5f), RectangleShape)
            )
        }

        @Composable
        internal fun showFeedbackPrompt(
            onDone: () -> Unit,
            feedbackViewModel: app.feedback.FeedbackViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
        ) {
            val state = feedbackViewModel.state.collectAsState()
            // The picker launcher sends the chosen media URI to the view model; when the user
            // cancels, PickVisualMedia yields null, which is passed on as well.
            val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()
            ) { uri -> feedbackViewModel.onImagePicked(uri) }
            TitledItem("Donner un feedback", "Un bug, une suggestion ? Dites-nous tout.") {
                // The content is remembered under the view model, callback and launcher, so it is
                // rebuilt only when one of them changes, and the remembered result is then invoked
                // in place.
                remember(feedbackViewModel, onDone, launcher) { SettingsSectionsContent(feedbackViewModel, onDone, state, Casts.unchecked(launcher)) }()
            }
        }

        // The same composables under the names the screens call them by, with their explicit composer.
        fun ReportBar(rows: List<CashflowDayRow>, composer: Composer, changed: Int) =
            Facade.call(composer) { showEntryExitChart(rows) }

        // Same delegation as ReportBar, for the balance chart; the changed argument is not read by
        // these wrappers.
        fun MonthlyReportBar(rows: List<CashflowDayRow>, composer: Composer, changed: Int) =
            Facade.call(composer) { showBalanceChart(rows) }

        fun AmountBar(label: String, value: Long, total: Long, composer: Composer, changed: Int) =
            Facade.call(composer) { showProgressBar(label, value, total) }

        fun BalanceField(title: String, subtitle: String, text: String, highlight: Boolean, onTextChange: (String) -> Unit, composer: Composer, changed: Int) =
            Facade.call(composer) { showAmountRow(title, subtitle, text, highlight, onTextChange) }

        // This wrapper takes changed before composer, unlike the others, so callers must pass them
        // in that order.
        fun FieldGap(changed: Int, composer: Composer) = Facade.call(composer) { showDivider() }

        @OptIn(ExperimentalSerializationApi::class)
        internal fun encodeNullable(encoder: Encoder, serializer: KSerializer<Any?>, value: Any?) {
            // A nullable descriptor means the serializer handles null itself, so the value goes to
            // it unchanged, null included.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
                return
            }
            // A non-nullable serializer can't take null, so the encoder's own null marker is
            // written in its place; any other value goes to the serializer as usual.
            if (value == null) {
                encoder.encodeNull()
                return
            }
            encoder.encodeSerializableValue(serializer, value)
        }

        // The KClass is cast to ClassBasedDeclarationContainer to reach its Java class; a KClass
        // that doesn't implement it throws ClassCastException. For a primitive such as Int this
        // gives the primitive class, not the wrapper.
        @Suppress("UNCHECKED_CAST")
        internal fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> =
            (kClass as ClassBasedDeclarationContainer).jClass as Class<T>

        // Boxed wrapper class for primitive types, the class itself otherwise
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        internal fun <T : Any> javaObjectTypeOf(kClass: KClass<T>): Class<T> {
            val type = (kClass as ClassBasedDeclarationContainer).jClass
            // Primitive classes are matched by their Java names, so "int" gives Integer and "void"
            // gives Void; any other class, arrays included, is returned as it is.
            if (type.isPrimitive) {
                when (type.name) {
                    "double" -> return java.lang.Double::class.java as Class<T>
                    "int" -> return java.lang.Integer::class.java as Class<T>
                    "byte" -> return java.lang.Byte::class.java as Class<T>
                    "char" -> return java.lang.Character::class.java as Class<T>
                    "long" -> return java.lang.Long::class.java as Class<T>
                    "void" -> return java.lang.Void::class.java as Class<T>
                    "boolean" -> return java.lang.Boolean::class.java as Class<T>
                    "float" -> return java.lang.Float::class.java as Class<T>
                    "short" -> return java.lang.Short::class.java as Class<T>
                }
            }
            return type as Class<T>
        }

        // Last value actually reached when stepping from start towards end
        internal fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // For a positive step the result is end minus the gap between end and the last element
            // reached. Kotlin's % keeps the sign of the left operand, so each remainder is shifted
            // into 0 until step before it is used. For start 0, end 10, step 3 the remainders are
            // 1 and 0, the difference is 1, and the result is 9, matching 0, 3, 6, 9.
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // A non-positive step that is not negative can only be zero, which has no
                // progression, so it throws.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // For a negative step the same arithmetic runs with the step's magnitude, counting
                // up from end. For start 10, end 0, step -3 the remainders are 1 and 0, so the
                // result is 1, matching 10, 7, 4, 1.
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = end % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    return (if (diff < 0) diff + negStep else diff) + end
                }
            }
            // When the range is empty for the step's direction, as with start 5, end 2 and step 1,
            // end is returned unchanged.
            return end
        }

        // Resolves a size in pixels, with contextFontSize as the reference pixel size. Em sizes
        // are multiples of it, so 1.5em with a reference of 20px gives 30px.
        internal fun resolveTextSizeInPx(fontSize: TextUnit, contextFontSize: Float, density: Density): Float {
            val type = fontSize.type
            val scale: Float
            if (type == TextUnitType.Sp) {
                // At a font scale up to 1.05, sp converts straight to pixels through the density.
                // Above that, the size is taken as a ratio of the reference expressed in sp and
                // multiplied back onto the reference pixels, so the density's font-scale
                // conversion is not applied to this size directly.
                if (!(density.fontScale > 1.05)) {
                    return with(density) { fontSize.toPx() }
                }
                val contextSizeSp = with(density) { contextFontSize.toSp() }
                scale = fontSize.value / contextSizeSp.value
            } else {
                // Any type other than sp or em, such as an unspecified size, has no pixel value
                // and yields NaN.
                if (type != TextUnitType.Em) {
                    return Float.NaN
                }
                scale = fontSize.value
            }
            return scale * contextFontSize
        }

        // Clips, applies the overscroll effect and makes the content scrollable along the orientation
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        internal fun scrollableContainer(
            modifier: Modifier,
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?,
            bringIntoViewSpec: BringIntoViewSpec? = null
        ): Modifier {
            val context: Context = LocalContext.current
            val overscrollSettings = LocalOverscrollSettings.current
            // The edge-effect overscroll is remembered under the context and settings, so it is
            // rebuilt only when either changes; when no settings are provided, no overscroll
            // effect is used.
            val overscrollEffect: OverscrollEffect = if (overscrollSettings != null) {
                remember(context, overscrollSettings) { EdgeEffectOverscroll(context, overscrollSettings) }
            } else {
                NoOverscroll
            }
            // Clipping comes first, matched to the scroll axis, and the overscroll modifier
            // follows, so the overscroll effect is drawn inside the clipped bounds.
            val clipped = modifier
                .then(if (orientation == Orientation.Vertical) ScrollClipModifiers.vertical else ScrollClipModifiers.horizontal)
                .then(overscrollEffect.effectModifier)
            val reverseDirection =
                !(LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical)
            // The same overscroll effect is passed to both the modifier chain and scrollable, so
            // scroll deltas reach the effect that is being drawn.
            return clipped.scrollable(
                state = state,
                orientation = orientation,
                overscrollEffect = overscrollEffect,
                enabled = enabled,
                reverseDirection = reverseDirection,
                flingBehavior = flingBehavior,
                interactionSource = interactionSource,
                bringIntoViewSpec = bringIntoViewSpec
            )
        }

        // An unspecified colour adds no span, so the text keeps whatever colour it inherits;
        // exclusive bounds mean text later inserted at either edge is not coloured.
        internal fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
            if (color != Color.Unspecified) {
                spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Sp sizes become an absolute span in whole pixels, rounded from the density's conversion,
        // with the dip flag off because the value is already in pixels. Em sizes become a relative
        // span of that factor, and any other type adds no span.
        internal fun setFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
            val type = fontSize.type
            if (type == TextUnitType.Sp) {
                spannable.setSpan(
                    AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return
            }
            if (type == TextUnitType.Em) {
                spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    abstract fun setEnabledState(running: Boolean)
    abstract fun setBusyState(enabled: Boolean)
}
