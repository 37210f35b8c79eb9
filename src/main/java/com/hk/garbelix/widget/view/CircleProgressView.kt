/*
 * Draws a square, circular countdown: a full background ring, an arc covering the fraction
 * prog/maxPro, and the remaining count with an "s" suffix in the centre. Callers advance it with
 * incrementCircleProgressBy, end it with loadFinish, or switch to a failure look with loadFail,
 * which draws a quarter arc in failPaint and the load_fail bitmap instead of text. Every change to
 * prog goes through its setter, which triggers a redraw. rect is built in onSizeChanged and must
 * exist before onDraw reads it.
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

/**
 * 圆形倒计时进度条，加载失败时显示失败图标
 */
class CircleProgressView : ProgressBar {

    /**
     * The setter pushes the new width to the three stroked paints and rebuilds rect with a
     * half-stroke inset, so the ring stays inside the view bounds. Before the first layout, rect
     * is left for onSizeChanged to build.
     */
    var strokeW = 20f
        set(value) {
            field = value
            progressPaint.strokeWidth = value
            darkPaint.strokeWidth = value
            failPaint.strokeWidth = value
            if (::rect.isInitialized) rect = RectF(value / 2, value / 2, width - value / 2, height - value / 2)
            invalidate()
        }
    var maxPro: Int = 120

    fun incrementCircleProgressBy(by: Int) {
		// Steps that would pass maxPro are dropped rather than clamped. For example, prog 118 with
		// by 5 gives 123 > 120, so prog stays 118.
		if (by > 0 && prog + by <= maxPro) {
        prog += by
         loading = true
        invalidate()
		 }
    }

    var loading = true

    var prog: Int = 0
    set(value) {
        field = value
        invalidate()
    }

    lateinit var rect : RectF
    var fontH: Float = 0.toFloat()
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
        progTextPaint.textSize = 80f


        this.darkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        darkPaint.strokeWidth = strokeW
        darkPaint.style = Paint.Style.STROKE
        darkPaint.color = resources.getColor(R.color.bg_b9)


        this.failPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        failPaint.style = Paint.Style.STROKE
        failPaint.strokeWidth = strokeW
        failPaint.color = resources.getColor(R.color.dark_grey)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both the super call and the final size use only the width spec, so the view is always
        // square with a side equal to the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, width)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect = RectF(strokeW / 2, strokeW / 2, w - strokeW / 2, h - strokeW / 2)
    }

	override fun onDraw(canvas: Canvas?) {
        if (loading) {
            canvas?.drawArc(rect, -90f, 360f, false, darkPaint) // 底部完整圆弧
            // With maxPro 120 and prog 30, the arc sweeps 90 degrees clockwise from 12 o'clock and
            // the text reads "90s".
            canvas?.drawArc(rect, -90f, 360 * (prog.toFloat() / maxPro), false, progressPaint) // 覆盖的圆弧

            canvas?.drawText((maxPro - prog).toString() + "s", width.toFloat() / 2, height.toFloat() / 2, progTextPaint)
        } else {
            canvas?.drawArc(rect, -90f, 360f, false, darkPaint)
            canvas?.drawArc(rect, -90f, 360 * (prog.toFloat() / maxPro), false, failPaint)
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.load_fail)
            bitmap?.let { canvas?.drawBitmap(it, width.toFloat() / 2 - bitmap.width / 2f, height.toFloat() / 2 - bitmap.height / 2f, failPaint) }
        }
    }

    fun loadFinish() {
        // Setting prog to maxPro fills the ring completely and makes the centre text read "0s".
        this.prog = this.maxPro
        this.loading = true
        invalidate()
    }

    fun loadFail() {
        this.prog = maxPro / 4
        this.loading = false
        invalidate()
    }
}
