/*
 * Draws a square, circular percentage indicator: a full background ring, an arc for the part not
 * yet done, and the done percentage as a whole number in the centre. Progress is a Float measured
 * against maxPro. It is driven by incrementCircleProgressBy, loadFinish and loadFail, which mirror
 * the countdown view but store Float values. In the failure state the arc instead covers
 * prog/maxPro in failPaint, with the load_fail bitmap centred. rect comes from onSizeChanged and
 * must be set before the first draw.
 */
package com.hk.garbelix.widget.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import com.hk.garbelix.R
import com.hk.garbelix.util.ScreenUtils
import java.text.DecimalFormat

/**
 * 圆形百分比进度条，加载失败时显示失败图标
 */
class NewCircleProgressView : ProgressBar {
    /**
     * There is no setter here, so a later change reaches only rect, at the next size change. The
     * paints keep the width they got in the constructor.
     */
    var strokeW = 20f
    var maxPro:Float = 100f

    var prog: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var loading = true
    var fontH: Float = 0f
    lateinit var rect : RectF
    lateinit var progressPaint: Paint
    lateinit var progTextPaint: Paint
    lateinit var darkPaint: Paint
    lateinit var failPaint: Paint

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        this.loading = true

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.strokeWidth = strokeW
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = resources.getColor(R.color.bg_73)

        progTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progTextPaint.style = Paint.Style.FILL
        progTextPaint.color = resources.getColor(R.color.contents_text)
        progTextPaint.textAlign = Paint.Align.CENTER;
        progTextPaint.textSize = 50f

        darkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        darkPaint.strokeWidth = strokeW
        darkPaint.style = Paint.Style.STROKE
        darkPaint.color = resources.getColor(R.color.bg_b9)

        failPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        failPaint.style = Paint.Style.STROKE
        failPaint.strokeWidth = strokeW
        failPaint.color = resources.getColor(R.color.dark_grey)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, width)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect = RectF(strokeW / 2, strokeW / 2, w - strokeW / 2, h - strokeW / 2)
    }

    override fun onDraw(canvas: Canvas?) {
        // The "#0" pattern rounds to a whole number, so prog 99.6 out of 100 yields "100".
        val numberFormat = DecimalFormat("#0")
        // maxPro 为 0 时无法算出百分比，直接显示 0%
        val p = if (maxPro == 0f) "0" else numberFormat.format(prog/maxPro*100)
        var progNum = p.toInt()
        // A shown 100 becomes 99 while more than 5242 units remain. This can only happen when
        // maxPro is large enough for such a remainder to still round to 100 percent.
        progNum = if (maxPro - prog > 5242f && progNum == 100) 99 else progNum

        if (loading) {
            canvas?.drawArc(rect, -90f, 360f, false, darkPaint) // 底部完整圆弧
            // The sweep shrinks as progress grows: prog 25 of 100 gives a 270 degree arc while the
            // text reads "25%".
            canvas?.drawArc(rect, -90f, (maxPro - prog) / maxPro * 360, false, progressPaint) // 覆盖的圆弧

            if (maxPro == 0f) {
                // Align.CENTER centres the text horizontally only. The y value is the baseline,
                // pushed 4 dp below the view centre.
                canvas?.drawText("0%", width.toFloat() / 2, height.toFloat() / 2 + ScreenUtils.dp2xp(4f), progTextPaint)
            } else {
                canvas?.drawText("$progNum%", width.toFloat() / 2, height.toFloat() / 2 + ScreenUtils.dp2xp(4f), progTextPaint)
            }

        } else {
            canvas?.drawArc(rect, -90f, 360f, false, darkPaint)
            canvas?.drawArc(rect, -90f, 360 * (prog/maxPro), false, failPaint)
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.load_fail)
            bitmap?.let { canvas?.drawBitmap(it, width.toFloat() / 2 - bitmap.width / 2f, height.toFloat() / 2 - bitmap.height / 2f, failPaint) }
        }
    }

    fun incrementCircleProgressBy(by: Int) {
		// The Int step is added to the Float prog. Steps that would pass maxPro are ignored, not
		// clamped.
		if (by > 0 && prog + by <= maxPro) {
            prog += by
            loading = true
            invalidate()
		 }
    }

    fun loadFinish() {
        prog = maxPro
        loading = true
        invalidate()
    }

    fun loadFail() {
        prog = maxPro / 4
        loading = false
        invalidate()
    }
}
