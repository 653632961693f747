/*
 * Draws a combined daily chart: commission as bars against a left scale capped at maxAmount, and
 * the running balance as a dotted line against a right scale capped at maxBalance. Each call lays
 * out the slots and draws the grid with both sets of labels, then the bars, then the line, and
 * last a tooltip, so the tooltip covers everything beneath it. The selected index held in
 * selectedIndexState dims the other bars and picks the row the tooltip shows.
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

// Marge droite du graphique, réservée aux libellés du solde.
private const val BALANCE_CHART_LABEL_GAP = 90f

class BalanceChartDrawer(
    private val barCount: Int,
    private val rows: List<CashflowDayRow>,
    private val lineColor: ComposeColor,
    private val gridColor: ComposeColor,
    private val maxAmount: Long,
    private val leftLabelPaint: Paint,
    private val maxBalance: Long,
    private val rightLabelPaint: Paint,
    private val barColor: ComposeColor,
    private val selectedIndexState: MutableState<Int>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
            val canvasWidth = drawScope.size.width
            val canvasHeight = drawScope.size.height
            // The plot lies between an 80px left label column and the right label gap; e.g. a
            // 1000px wide canvas with 7 bars gives 830px of plot, slots of about 118.6px and bars
            // of about 65.2px.
            val leftMargin = 80f
            val bottomMargin = 4f
            val topMargin = 6f
            val usableHeight = canvasHeight - bottomMargin - topMargin
            val chartWidth = canvasWidth - leftMargin - BALANCE_CHART_LABEL_GAP
            val slotWidth = chartWidth / barCount
            val barWidth = slotWidth * 0.55f
            // Four grid lines sit at 0, a third, two thirds and the full usable height, with the
            // baseline drawn stronger; each label's baseline is 8px below its line.
            listOf(0f, 0.33f, 0.66f, 1f).forEach { gridRatio ->
                val gridY = canvasHeight - bottomMargin - (gridRatio * usableHeight)
                drawScope.drawLine(
                    color = gridColor.copy(alpha = if (gridRatio == 0f) 0.9f else 0.30f),
                    start = Offset(leftMargin, gridY),
                    end = Offset(canvasWidth - BALANCE_CHART_LABEL_GAP, gridY),
                    strokeWidth = if (gridRatio == 0f) 1.5f else 1f
                )
                drawScope.drawContext.canvas.nativeCanvas.drawText(
                    formatAmount((maxAmount * gridRatio).toLong()), 4f, gridY + 8f, leftLabelPaint
                )
                // The right label uses the balance scale, so one grid line reads as two different
                // amounts.
                drawScope.drawContext.canvas.nativeCanvas.drawText(
                    formatAmount((maxBalance * gridRatio).toLong()), canvasWidth - 4f, gridY + 8f, rightLabelPaint
                )
            }
            rows.forEachIndexed { rowIndex, row ->
                val centerX = leftMargin + ((rowIndex + 0.5f) * slotWidth)
                val isSelected = rowIndex == selectedIndexState.value.toInt()
                // Commission is clamped to the scale, so e.g. 500 out of a 2000 max on a 190px
                // plot gives 47.5px and larger values stop at the top; a 3px minimum height keeps
                // days with zero commission visible.
                val barHeightPx = ((row.commission.toFloat() / maxAmount.toFloat()).coerceIn(0f, 1f) * usableHeight)
                // Any selection, meaning an index of 0 or more, fades every unselected bar to 40%
                // opacity.
                val alpha = if (selectedIndexState.value.toInt() >= 0) 0.40f else 1f
                drawScope.drawRoundRect(
                    color = if (isSelected) barColor else barColor.copy(alpha = alpha),
                    topLeft = Offset(centerX - barWidth / 2f, canvasHeight - bottomMargin - barHeightPx),
                    size = Size(barWidth, barHeightPx.coerceAtLeast(3f)),
                    cornerRadius = CornerRadius(4f, 4f)
                )
            }
            val linePoints = rows.mapIndexed { rowIndex, row ->
                val centerX = leftMargin + ((rowIndex + 0.5f) * slotWidth)
                // Balance fractions are clamped to 0..1, so negative balances lie on the baseline
                // and balances above maxBalance lie on the top line.
                val fraction = row.balanceTotal.toFloat() / maxBalance.toFloat()
                Offset(centerX, canvasHeight - bottomMargin - fraction.coerceIn(0f, 1f) * usableHeight)
            }
            // Each pair of consecutive points is joined by a segment, so a single row shows only
            // its dot.
            for (lineIndex in 0 until linePoints.size - 1) {
                drawScope.drawLine(lineColor, linePoints[lineIndex], linePoints[lineIndex + 1], strokeWidth = 3f)
            }
            linePoints.forEach { point -> drawScope.drawCircle(lineColor, radius = 4f, center = point) }
            val tooltipIndex = selectedIndexState.value.toInt()
            // A negative index draws no tooltip.
            if (tooltipIndex in 0 until barCount) {
                val row = rows[tooltipIndex]
                val tooltipCenterX = leftMargin + ((tooltipIndex + 0.5f) * slotWidth)
                val tooltipTexts = listOf(
                    "Frais : ${formatAmount(row.commission)}",
                    "Solde : ${formatAmount(row.balanceTotal)}"
                )
                val tooltipWidth = 220f
                val tooltipHeight = 30f + tooltipTexts.size * 28f
                // The 220px box is centred on its slot and then clamped to the plot; in the 1000px
                // example slot 0 centres at 139.3, so x would be 29.3 and is pushed to 80. Its
                // height with two lines is 30 + 2 × 28 = 86px.
                val tooltipX = (tooltipCenterX - tooltipWidth / 2f).coerceIn(leftMargin, canvasWidth - BALANCE_CHART_LABEL_GAP - tooltipWidth)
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
