/*
 * Extends the hellocharts column renderer and keeps its own reference to the data provider. It
 * also holds two anti-aliased paints, one stroked for bar borders and one filled for shadows.
 */
package com.cyvirix.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import lecho.lib.hellocharts.provider.ColumnChartDataProvider;
import lecho.lib.hellocharts.renderer.ColumnChartRenderer;
import lecho.lib.hellocharts.view.Chart;
import lecho.lib.hellocharts.view.ColumnChartView;

public class MyColumnChartRenderer extends ColumnChartRenderer {
    private Paint mShadowPaint;
    private Paint mBarBorderPaint;
    private ColumnChartDataProvider dataProvider;
    private ColumnChartView mChart;

    public MyColumnChartRenderer(Context context, Chart chart, ColumnChartDataProvider dataProvider) {
        super(context, chart, dataProvider);

        // The provider is stored here as well as in the superclass, so the overridden draw can
        // reach it through this field.
        this.dataProvider = dataProvider;

        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // STROKE style makes this paint draw outlines only, while the shadow paint below fills its
        // shapes.
        mBarBorderPaint.setStyle(Paint.Style.STROKE);

        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);

    }


    @Override
    public void draw(Canvas canvas) {
        dataProvider.getColumnChartData();
    }
}
