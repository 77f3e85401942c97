/*
 * Draws the held bitmap onto a given canvas at its x and y position, and skips drawing while no
 * bitmap is set.
 */
package com.torvato.video.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Element {
    private Bitmap mBitmap;
    private float mX;
    private float mY;
    public void doDraw(Canvas canvas){
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mX, mY, null);
    }
}
