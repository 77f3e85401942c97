/*
 * A TextView that, when the text contains a slash, enlarges everything before the first slash to
 * 25 pixels above the view's own text size; other text is set unchanged.
 */
package com.util.camear;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public  class ImageCountTextView extends TextView {
    public ImageCountTextView(Context context) {
        super(context);
    }

    public ImageCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The single-argument setText calls this overload, so every text set on the view gets the
     * span.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text) && text.toString().contains("/")) {
            // Example: "12/30" gives textStr[0] "12", so characters 0 to 2 get the larger size.
            String[] textStr = text.toString().split("/");
            SpannableString spanString = new SpannableString(text);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (this.getTextSize() + 25));
            //放大斜杠前文字的字体
            spanString.setSpan(span, 0, textStr[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setText(spanString, type);
        } else {
            super.setText(text, type);

        }
    }

}
