// Stand-in for the IndicatorSeekBar widget: a seek bar over labelled ticks (numbered from 1) with a text above it naming the current tick.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends LinearLayout {
    private final TextView indicator;
    private final SeekBar bar;
    private String[] tickTexts = new String[0];
    private String indicatorFormat = "${PROGRESS}";
    private float progress;
    private boolean userSeekAble = true;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        bar = new SeekBar(context);
        bar.setMax(1);
        bar.setOnTouchListener((v, event) -> !userSeekAble);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (fromUser) {
                    progress = value + 1;
                    showIndicator();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIndicatorTextFormat(String format) {
        indicatorFormat = format;
        showIndicator();
    }

    public void setUserSeekAble(boolean seekAble) {
        userSeekAble = seekAble;
    }

    public void customTickTexts(String[] texts) {
        tickTexts = texts;
        bar.setMax(Math.max(1, texts.length - 1));
        setProgress(progress);
    }

    public void setProgress(float value) {
        progress = value;
        bar.setProgress(Math.round(value) - 1);
        showIndicator();
    }

    public float getProgressFloat() {
        return progress;
    }

    public String getIndicatorText() {
        return indicator.getText().toString();
    }

    private void showIndicator() {
        int index = Math.round(progress) - 1;
        String tick = index >= 0 && index < tickTexts.length ? tickTexts[index] : "";
        indicator.setText(indicatorFormat.replace("${TICK_TEXT}", tick)
                .replace("${PROGRESS}", String.valueOf(Math.round(progress))));
    }
}
