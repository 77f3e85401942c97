package com.cyvirix.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水位显示：按百分比画出水面高度，中间写当前值和单位。
 */
public class WaveLoadingView extends View {

    private int percent;
    private String current_value = "";
    private String mnl_unit = "";
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.parseColor("#1E88E5"));
        waterPaint.setColor(Color.parseColor("#801E88E5"));
        textPaint.setColor(Color.parseColor("#212121"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    public void setCurrent_value(String current_value) {
        this.current_value = current_value == null ? "" : current_value;
        invalidate();
    }

    public void setMnl_unit(String mnl_unit) {
        this.mnl_unit = mnl_unit == null ? "" : mnl_unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int level = Math.max(0, Math.min(100, percent));
        canvas.drawRect(0, h - h * level / 100f, w, h, waterPaint);
        canvas.drawRect(2, 2, w - 2, h - 2, borderPaint);
        float y = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(current_value + mnl_unit, w / 2f, y, textPaint);
    }
}
