/*
 * A ProgressBar that measures itself as a square and draws its own ring: a full circle in the base
 * color, with a progress-colored arc on top from twelve o'clock clockwise covering prog/maxPro of
 * the turn. Colors and stroke width come from styleable attributes. setProg updates the fraction
 * and redraws, and it starts full at 100/100.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

public class MyCircleProgressView extends ProgressBar {
    private Paint progressPaint, defalutPaint;
    private int progreessColor, defaluColor;
    private int viewSize;
    private int prog = 100, maxPro = 100;
    private int storkWidth;

    public MyCircleProgressView(Context context) {
        this(context, null);
    }

    public MyCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 测量有效区域
        if (width < height) {
            viewSize = width;
        } else {
            viewSize = height;
        }

        setMeasuredDimension(viewSize, viewSize);
    }

    /**
     * maxPro must not be zero, since onDraw divides by it.
     */
    public void setProg(int prog, int maxPro) {
        this.prog = prog;
        this.maxPro = maxPro;
        invalidate();
    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18 the view draws in a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCircleProgressView);
        // Attributes are read by position: index 1 is the progress color, 0 the base color and 2
        // the stroke width (default 2 dp).
        progreessColor = typedArray.getColor(1, context.getResources().getColor(R.color.mian_color));
        defaluColor = typedArray.getColor(0, context.getResources().getColor(R.color.bg_b9));
        storkWidth = typedArray.getDimensionPixelSize(2, ScreenUtils.dp2px(context, 2));
        typedArray.recycle();

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(storkWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progreessColor);

        defalutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defalutPaint.setStrokeWidth(storkWidth);
        defalutPaint.setStyle(Paint.Style.STROKE);
        defalutPaint.setColor(defaluColor);
        defalutPaint.setTextSize(40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius leaves room for the stroke, so the ring stays inside the square: size 100
        // with a stroke of 4 gives a radius of 48 around (50, 50).
        canvas.drawCircle(viewSize / 2, viewSize / 2, (viewSize - storkWidth) / 2, defalutPaint);
        RectF rectF = new RectF(storkWidth / 2, storkWidth / 2, viewSize - storkWidth / 2, viewSize - storkWidth / 2);
        // The sweep uses integer math, so prog 25 of 100 gives 90 degrees. The -90 start puts the
        // arc's beginning at the top.
        canvas.drawArc(rectF, -90, (prog * 360) / maxPro, false, progressPaint);


    }


}
