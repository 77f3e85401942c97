package com.util.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达扫描：start后扫描线转动，stop后停止。
 */
public class ScanRadar extends View {

    private boolean scanning;
    private int degree;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable rotate = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                degree = (degree + 6) % 360;
                invalidate();
                postDelayed(this, 30);
            }
        }
    };

    public ScanRadar(Context context) {
        this(context, null);
    }

    public ScanRadar(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.parseColor("#43A047"));
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.parseColor("#E53935"));
    }

    public void start() {
        if (!scanning) {
            scanning = true;
            post(rotate);
        }
    }

    public void stop() {
        scanning = false;
        removeCallbacks(rotate);
        invalidate();
    }

    public boolean isScanning() {
        return scanning;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - 4;
        canvas.drawCircle(cx, cy, r, circlePaint);
        canvas.drawCircle(cx, cy, r / 2, circlePaint);
        if (scanning) {
            double rad = Math.toRadians(degree);
            canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), linePaint);
        }
    }
}
