// Stand-in for the hedgehog RatingBar widget: a row of five stars; tapping one sets the rating and tells the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private static final int ON = Color.parseColor("#FFB300");
    private static final int OFF = Color.parseColor("#BDBDBD");

    private float star;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView view = new TextView(context);
            view.setText("★");
            view.setTextSize(24);
            final int count = i + 1;
            view.setOnClickListener(v -> {
                setStar(count);
                if (listener != null) {
                    listener.onRatingChange(star);
                }
            });
            addView(view);
        }
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setStar(float count) {
        star = Math.max(0, Math.min(STAR_COUNT, count));
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(star) ? ON : OFF);
        }
    }

    public float getStar() {
        return star;
    }
}
