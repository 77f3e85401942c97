/*
 * A ScrollView that stops claiming a touch gesture once the gesture's summed horizontal travel is
 * greater than its summed vertical travel, leaving those events to child views; in every other
 * case the stock ScrollView decides.
 */
package com.quavazo.xwzx.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/*
 * 横向滑动距离大于纵向时不拦截触摸事件，交给子视图处理
 */
public class ScrollViewExtend extends ScrollView{

	private float xDistance;
	private float xLast;
	private float yDistance;
	private float yLast;
	
	public ScrollViewExtend(Context context, AttributeSet attr) {
		super(context,attr);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){
		
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN :
			// Totals restart on each press, so only the current gesture counts.
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE :
			final float curX = ev.getX();
			final float curY = ev.getY();
			
			xDistance += Math.abs(curX-xLast);
			yDistance += Math.abs(curY-yLast);
			xLast = curX;
			yLast = curY;
			
			// Returning false keeps the events with the child for this move.
			if(xDistance > yDistance){
				return false;
			}
		}
		
		return super.onInterceptTouchEvent(ev);
	}
	
}
