/*
 * A ListView that asks for the full height of all its rows instead of scrolling itself, so that it
 * can sit inside an outer scrolling container and show every item.
 */
package com.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollViewforListView extends ListView{
    
    public ScrollViewforListView(Context context)
    {
        super(context);
    }
 
    public ScrollViewforListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
 
    public ScrollViewforListView(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
    }
 
    @Override
    public void setOnItemClickListener (OnItemClickListener l)
    {
        super.setOnItemClickListener(l);
    }
     
    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
     
        // The top two bits of a MeasureSpec hold the mode, so the size part can use only the low
        // 30 bits. Integer.MAX_VALUE >> 2 is the largest size that fits, and AT_MOST with that
        // bound makes the list measure every row and report their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
