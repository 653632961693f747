/*
 * Draws a mirrored daily cashflow chart: incoming amounts rise as bars above a central zero line
 * and outgoing amounts hang below it, both scaled against maxValue. Each call lays out the slots
 * and draws five labelled grid lines, then the bars, then a tooltip for the row chosen through
 * selectedIndexState.
 */
package analytics

import android.graphics.Color
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import common.formatAmount

class CashflowChartDrawer(
    private val barCount: Int,
    private val rows: List<CashflowDayRow>,
    private val gridColor: ComposeColor,
    private val maxValue: Long,
    private val labelPaint: Paint,
    private val entryColor: ComposeColor,
    private val exitColor: ComposeColor,
    private val selectedIndexState: MutableState<Int>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
            val canvasWidth = drawScope.size.width
            val canvasHeight = drawScope.size.height
            // Each side gets half the canvas height; e.g. a 300px canvas puts zero at y 150, grid
            // lines at ±146px and the bar scale at 142px, so full-scale bars end 4px short of the
            // outer grid lines.
            val leftMargin = 90f
            val midY = canvasHeight / 2f
            val chartHeight = midY - 4f
            val slotWidth = (canvasWidth - leftMargin) / barCount
            val barWidth = slotWidth * 0.55f
            // The lines mark +max, +half, zero, −half and −max; the lower labels show negative
            // amounts because maxValue is multiplied by a negative ratio.
            listOf(1f, 0.5f, 0f, -0.5f, -1f).forEach { gridRatio ->
                val gridY = midY - (gridRatio * chartHeight)
                drawScope.drawLine(
                    color = gridColor.copy(alpha = if (gridRatio == 0f) 0.9f else 0.30f),
                    start = Offset(leftMargin, gridY),
                    end = Offset(canvasWidth, gridY),
                    strokeWidth = if (gridRatio == 0f) 1.5f else 1f
                )
                drawScope.drawContext.canvas.nativeCanvas.drawText(
                    formatAmount((maxValue * gridRatio).toLong()), 4f, gridY + 8f, labelPaint
                )
            }
            rows.forEachIndexed { index, row ->
                val centerX = leftMargin + ((index + 0.5f) * slotWidth)
                val isSelected = index == selectedIndexState.value.toInt()
                // A zero or negative amount draws no bar; amounts are not clamped, so a value
                // above maxValue extends past the outer grid line.
                if (row.cashIn > 0) {
                    // E.g. 750 in against a maxValue of 1000 on the 300px canvas gives 0.75 × 142
                    // = 106.5px above the zero line.
                    val topHeight = (row.cashIn.toFloat() / maxValue) * (midY - 8f)
                    // Any selection fades the unselected days to 40% opacity, while the selected
                    // day keeps full colour.
                    val alpha = if (selectedIndexState.value.toInt() >= 0) 0.40f else 1f
                    drawScope.drawRoundRect(
                        color = if (isSelected) entryColor else entryColor.copy(alpha = alpha),
                        topLeft = Offset(centerX - barWidth / 2f, midY - topHeight),
                        size = Size(barWidth, topHeight),
                        cornerRadius = CornerRadius(4f, 4f)
                    )
                }
                if (row.cashOut > 0) {
                    // Outgoing bars start at the zero line and grow downward on the same scale.
                    val bottomHeight = (row.cashOut.toFloat() / maxValue) * (midY - 8f)
                    val alpha = if (selectedIndexState.value.toInt() >= 0) 0.40f else 1f
                    drawScope.drawRoundRect(
                        color = if (isSelected) exitColor else exitColor.copy(alpha = alpha),
                        topLeft = Offset(centerX - barWidth / 2f, midY),
                        size = Size(barWidth, bottomHeight),
                        cornerRadius = CornerRadius(4f, 4f)
                    )
                }
            }
            val tooltipIndex = selectedIndexState.value.toInt()
            if (tooltipIndex in 0 until barCount) {
                val row = rows[tooltipIndex]
                val tooltipCenterX = leftMargin + ((tooltipIndex + 0.5f) * slotWidth)
                // Only nonzero flows get a tooltip line, so the box height of 30 + n × 28 runs
                // from 30px, with the day label alone, to 86px.
                val tooltipTexts = listOfNotNull(
                    if (row.cashIn > 0) "Entrant : ${formatAmount(row.cashIn)}" else null,
                    if (row.cashOut > 0) "Sortant : ${formatAmount(row.cashOut)}" else null
                )
                val tooltipWidth = 220f
                val tooltipHeight = 30f + tooltipTexts.size * 28f
                // The clamp keeps the 220px box between the label column and the right edge.
                val tooltipX = (tooltipCenterX - tooltipWidth / 2f).coerceIn(leftMargin, canvasWidth - tooltipWidth)
                val tooltipY = 6f
                drawScope.drawRoundRect(
                    color = ComposeColor(0xFF0F172A),
                    topLeft = Offset(tooltipX, tooltipY),
                    size = Size(tooltipWidth, tooltipHeight),
                    cornerRadius = CornerRadius(8f, 8f)
                )
                val titlePaint = Paint().apply { isAntiAlias = true; textSize = 26f; color = Color.WHITE; isFakeBoldText = true }
                val linePaint = Paint().apply { isAntiAlias = true; textSize = 22f; color = Color.rgb(226, 232, 240) }
                drawScope.drawContext.canvas.nativeCanvas.drawText(row.dayLabel, tooltipX + 12f, tooltipY + 24f, titlePaint)
                tooltipTexts.forEachIndexed { i, txt ->
                    drawScope.drawContext.canvas.nativeCanvas.drawText(txt, tooltipX + 12f, tooltipY + 50f + i * 24f, linePaint)
                }
            }
    }
}
