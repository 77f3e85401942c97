/*
 * Slides a view by absolute pixel offsets over 100 ms, and the view stays drawn at the end offset
 * when the animation finishes.
 */
package com.quavazo.xwzx.utility;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class ImageAnimation {
	/*	
	 * 开始图片滑动效果
	 */
	public static void SetImageSlide(View view,int fromXDelta,int toXDelta,int fromYDelta,int toYDelta){
		TranslateAnimation translateAnimation = new TranslateAnimation(   
				fromXDelta, toXDelta, fromYDelta, toYDelta);   
				//设置动画持续时间
				translateAnimation.setDuration(100);
				//动画播放后停留在最后的状态，这样需要设置于动画的最后一帧
				translateAnimation.setFillAfter(true);
				//开始动画
				view.startAnimation(translateAnimation);

	}


}
