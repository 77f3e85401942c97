/*
 * Shows a bitmap that can be dragged and pinch-zoomed, with a blinking marker placed from the
 * bound bean's mark coordinates. The static ZoomingMun holds the decode sampling factor, so
 * setImageBitmap can turn the sampled bitmap size back into the full image size that those
 * coordinates refer to. Touch events drive a DRAG/ZOOM state machine that moves the frame directly
 * with layout and setFrame. A shrink that leaves the frame smaller than the screen queues
 * MyAsyncTask on the next pointer-up, which grows the frame back toward the first bounds recorded
 * by onLayout. draw calls invalidate itself, so the marker keeps redrawing while the view is
 * shown.
 */
package com.torvato.jiance.fct;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.torvato.jiance.entity.CFS_Alarm;
import com.quavazo.main.R;

public class AlarmMapImageView extends ImageView {
    /**
     * Shared by every instance and written from FCTPicUtil with the inSampleSize used to decode; 1
     * means no downsampling, and setmActivity resets it to 1.
     */
    public static int ZoomingMun=1;
    private float scale_temp;
    /**
     * Set when a pinch shrink leaves neither axis covering the screen; the next ACTION_POINTER_UP
     * runs doScaleAnim and clears it.
     */
    private boolean isScaleAnim = false;
    /**
     * True while the frame spans the whole screen width (left <= 0 and right >= screen_W); only
     * then can a drag move the view horizontally, clamped so no gap shows.
     */
    private boolean isControl_H = false;
    /**
     * Vertical counterpart of isControl_H, using top <= 0 and bottom >= screen_H.
     */
    private boolean isControl_V = false;

    private ScaleAnimation scaleAnimation;

    /**
     * Touch offset inside the view at ACTION_DOWN, subtracted from the raw pointer position so the
     * grabbed point stays under the finger.
     */
    private int start_x;
    private int start_y;
    /**
     * Raw screen position of the previous touch event, refreshed at the end of each drag step.
     */
    private int current_x;
    private int current_y;

    /**
     * -1 means no layout has happened since the last setImageBitmap. onLayout keeps only the first
     * bounds after it, and MyAsyncTask clamps to them.
     */
    private int start_Top = -1;
    private int start_Right = -1;
    private int start_Bottom = -1;
    private int start_Left = -1;
    /**
     * Current frame bounds, set by the first layout and by setScale; draw reads them to scale the
     * marker position.
     */
    private int current_Top;
    private int current_Right;
    private int current_Bottom;
    private int current_Left;
    /**
     * Screen size in pixels, supplied by the host activity and zero until then.
     */
    private int screen_W;
    private int screen_H;


    /**
     * Finger distance at the last applied zoom step; each applied step becomes the new baseline,
     * so successive ratios compound.
     */
    private float beforeLenght;
    private float afterLenght;

    private Activity mActivity;

    private long mMovieStart = 0;

    private MODE mode =MODE.NONE;

    private enum MODE{
        NONE,
        DRAG,
        ZOOM
    }

    /**
     * Growth is allowed only while the width is at most MAX_W, three times the full image width;
     * with MIN_W at 0 a shrink is never refused, since widths are not negative.
     */
    private int MAX_W;
    private int MAX_H;
    private int MIN_W;
    private int MIN_H;
    private MyAsyncTask myAsyncTask;
    public AlarmMapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlarmMapImageView(Context context) {
        super(context);
    }

    /**
     * Picks the two marker frames from name: "1" uses the gzbj pair, while "0" and any other value
     * use the hzbj pair. name must not be null, and the bean supplies the marker coordinates read
     * in draw.
     */
    public void setmActivity(Activity activity,
                             CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean bean,String name) {
        this.mActivity = activity;
        this.info = bean;
        if (name.equals("0")) {//火灾
           bitmap1 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hzbj0);
            bitmap2 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hzbj1);
        }else if (name.equals("1")){//故障
            bitmap1 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.gzbj1);

            bitmap2 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.gzbj2);
        }else{
             bitmap1 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hzbj0);
            bitmap2 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hzbj1);
        }
        // Resetting the shared factor here means a sampling factor set before this call is lost
        // unless it is set again before setImageBitmap.
        ZoomingMun=1;
    }

    private CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean info;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Covers a factor that became non-1 after setImageBitmap ran with 1: bitmap_W/H are scaled
        // by it once, on the first such draw. When setImageBitmap already saw a factor other than
        // 1, donotChange is false, so the size is not scaled twice.
        if(donotChange && ZoomingMun!=1) {
            ChangebitmapSize();
            donotChange = false;
        }
        Log.v("FctImageView分层图","运行次数");
        // Marker X is mark_X / 15 taken as a fraction of the full image width, times the frame
        // width. For example, mark_X 3000, bitmap_W 2000 and a 1000 px wide frame give (200 /
        // 2000) · 1000 = 100 px from the left.
        if(info!=null) {
            //按原图宽高把标记坐标换算到当前视图中的位置

            glowX =  (Float.parseFloat(info.getMark_X())/15)/bitmap_W *(current_Right -current_Left) ;
            glowY =  (Float.parseFloat(info.getMark_Y())/15)/bitmap_H * (current_Bottom - current_Top);
        }
        else {
            // Without a bean, the marker's top-left corner is placed at the frame's center.
            glowX=0.5f *(current_Right -current_Left) ;
            glowY=0.5f * (current_Bottom - current_Top);
        }

        // Blink: each frame increments sleeptime, and the shown bitmap switches after 51 frames,
        // because the counter resets only once it passes 50.
        if (isShow1) {
            sleeptime++;
            if (sleeptime > 50) {
                isShow1 = false;
                sleeptime = 0;
            }
            if (bitmap1 != null) {
                try {
                    canvas.drawBitmap(bitmap1, glowX, glowY, null);
                    // Calling invalidate from inside draw schedules another frame, which keeps the
                    // blink running while the view is attached and a marker bitmap is set.
                    invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            sleeptime++;
            if (sleeptime > 50) {
                isShow1 = true;
                sleeptime = 0;
            }
            if (bitmap2 != null) {
                try {
                    canvas.drawBitmap(bitmap2, glowX, glowY, null);
                    invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setScreen_W(int screen_W) {
        this.screen_W = screen_W;
    }

    public void setScreen_H(int screen_H) {
        this.screen_H = screen_H;
    }

    /**
     * Guards ChangebitmapSize in draw; it stays true until the size has been multiplied by a
     * factor other than 1.
     */
    private boolean donotChange=true;
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Turns the decoded, downsampled size back into full image size. For example, 500×375
        // decoded with ZoomingMun 4 gives 2000×1500 and MAX_W 6000. bm must not be null.
        bitmap_W = bm.getWidth()*ZoomingMun;
        bitmap_H = bm.getHeight()*ZoomingMun;
        MAX_W=bitmap_W*3;
        MAX_H=bitmap_H*3;
        MIN_W=0;
        MIN_H=0;
        if( ZoomingMun!=1) {
            donotChange=false;
        }
        // A layout before the bitmap arrived has the empty view's bounds; the next one shows it.
        start_Top = -1;
    }
    /**
     * Multiplies the current bitmap_W/H again, so it must run at most once per bitmap; draw guards
     * it with donotChange.
     */
    public void ChangebitmapSize(){
        bitmap_W =  bitmap_W*ZoomingMun;
        bitmap_H = bitmap_H*ZoomingMun;
        MAX_W=bitmap_W*3;
        MAX_H=bitmap_H*3;
        MIN_W=0;
        MIN_H=0;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        

        super.onLayout(changed, left, top, right, bottom);
        // Later layout() and setFrame() calls made while dragging or zooming must not overwrite
        // the first bounds after the bitmap was set.
        if (start_Top == -1) {
            start_Top = top;
            start_Left = left;
            start_Bottom = bottom;
            start_Right = right;
            current_Top = top;
            current_Right = right;
            current_Bottom = bottom;
            current_Left = left;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed (the method returns true), so the view keeps receiving the MOVE
        // and UP events of the gesture.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                mode = MODE.NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                break;
            // Lifting either finger ends the zoom and also stops dragging until a new ACTION_DOWN.
            // A shrink that left the frame smaller than the screen is animated back from here.
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE.NONE;
                if (isScaleAnim) {
                    doScaleAnim();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
        }
        return true;
    }
    /**
     * Marker position in view pixels; these initial values are replaced on every draw.
     */
    float glowX=100;
    float glowY=500;
    void onTouchDown(MotionEvent event) {
        mode =MODE.DRAG;

        current_x = (int) event.getRawX();
        current_y = (int) event.getRawY();

        start_x = (int) event.getX();
        // Offset of the touch below the view's top, measured from the raw Y so that it matches the
        // raw positions used while moving.
        start_y = current_y - getTop();
    }

    void onPointerDown(MotionEvent event) {
        // Only a second finger starts a zoom; a third pointer leaves the mode unchanged.
        if (event.getPointerCount() == 2) {
            mode = MODE.ZOOM;
            beforeLenght = getDistance(event);
        }
    }

    void onTouchMove(MotionEvent event) {
        int left, right, top, bottom;
        if (mode == MODE.DRAG) {
            // Uses the raw position from the previous event, since current_x is updated only
            // afterwards, so the view trails the finger by one move event.
            left = current_x - start_x;
            right = current_x + getWidth() - start_x;

            top = current_y - start_y;
            bottom = current_y - start_y + getHeight();

            if (isControl_H) {
                // Clamped so the frame still covers the screen: the left edge goes no further
                // right than 0, and the right edge no further left than screen_W.
                if (left >= 0) {
                    left = 0;
                    right = getWidth();
                }
                if (right <= screen_W) {
                    right = screen_W;
                    left = screen_W - getWidth();
                }
            } else {
                left = getLeft();
                right = getRight();
            }

            if (isControl_V) {
                if (top >= 0) {
                    top = 0;
                    bottom = getHeight();
                }
                if (bottom <= screen_H) {
                    bottom = screen_H;
                    top = screen_H - getHeight();
                }
            } else {
                top = getTop();
                bottom = getBottom();
            }

            // An axis narrower than the screen keeps its current bounds, and no layout happens
            // when neither axis can move.
            if (isControl_H || isControl_V) {
                setPosition(left, top, right, bottom);
            }

            current_x = (int) event.getRawX();
            current_y = (int) event.getRawY();
        } else if (mode == MODE.ZOOM) {
            afterLenght = getDistance(event);
            // Changes under 5 px are ignored. Because beforeLenght advances only on an applied
            // step, a slow pinch still accumulates until it passes the threshold.
            if (Math.abs(afterLenght - beforeLenght) > 5f) {
                scale_temp = afterLenght / beforeLenght;
                setScale(scale_temp);
                beforeLenght = afterLenght;
            }
        }
        invalidate();
    }

    /**
     * Distance between pointers 0 and 1, so the event must hold at least two pointers.
     */
    float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    private void setPosition(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    /**
     * Moves each edge by a quarter of the size times |temp − 1|, so the frame changes by half that
     * fraction. For example, width 800 and temp 1.1 give tempX 20, making the frame 40 px wider.
     */
    void setScale(float temp) {
        int tempX = (int) ((getWidth() * Math.abs(temp - 1)) / 4);
        int tempY = (int)((getHeight() * Math.abs(temp - 1)) / 4);

        if (temp > 1 && getWidth() <= MAX_W) {
            current_Left = getLeft() - tempX;
            current_Top = getTop() - tempY;
            current_Right = getRight() + tempX;
            current_Bottom = getBottom() + tempY;

            setFrame(current_Left, current_Top, current_Right, current_Bottom);

            // After growing, an axis becomes draggable once the frame covers the screen along it.
            isControl_V = (current_Top <= 0 && current_Bottom >= screen_H) ? true
                    : false;
            isControl_H = (current_Left <= 0 && current_Right >= screen_W) ? true
                    : false;
        } else if (temp < 1 && getWidth() >= MIN_W) {
            current_Left = getLeft() + tempX;
            current_Top = getTop() + tempY;
            current_Right = getRight() - tempX;
            current_Bottom = getBottom() - tempY;

            // Shrinking a draggable axis must not open a gap. If the top would move below 0, it is
            // pinned at 0 and the whole shrink comes off the bottom; if the bottom then falls
            // short of screen_H, it is pinned too and the axis stops being draggable.
            if (this.isControl_V && current_Top > 0) {
                current_Top = 0;
                current_Bottom = getBottom() - 2 * tempY;

                if (current_Bottom < screen_H) {
                    current_Bottom = screen_H;
                    isControl_V = false;
                }
            }

            if (this.isControl_V && current_Bottom < screen_H) {
                current_Bottom = screen_H;
                current_Top = getTop() + 2 * tempY;

                if (current_Top > 0) {
                    current_Top = 0;
                    isControl_V = false;
                }
            }

            // Same pinning for the horizontal axis, checking the left edge first and then the
            // right.
            if (this.isControl_H && current_Left >= 0) {
                current_Left = 0;
                current_Right = getRight() - 2 * tempX;

                if (current_Right <= screen_W) {
                    current_Right = screen_W;
                    isControl_H = false;
                }
            }

            if (this.isControl_H && current_Right <= screen_W) {
                current_Right = screen_W;
                current_Left = getLeft() + 2 * tempX;

                if (current_Left >= 0) {
                    current_Left = 0;
                    isControl_H = false;
                }
            }

            // Both branches set the same frame; the grow-back animation is queued for pointer-up
            // only when neither axis still covers the screen.
            if (isControl_H || isControl_V) {
                setFrame(current_Left, current_Top, current_Right,
                        current_Bottom);
            } else {
                setFrame(current_Left, current_Top, current_Right,
                        current_Bottom);
                isScaleAnim = true;
            }
        }
    }

    /**
     * Snapshots the current frame and starts a new MyAsyncTask from it; a fresh task is needed
     * each time, because an AsyncTask executes only once.
     */
    public void doScaleAnim() {
        myAsyncTask = new MyAsyncTask(screen_W, getWidth(), getHeight());
        int left = getLeft();
        int top = getTop();
        int right = getRight();
        int bottom = getBottom();
        myAsyncTask.setLTRB(left, top, right, bottom);
        myAsyncTask.execute();
        isScaleAnim = false;
    }

    /**
     * Widens the bounds by STEP per side on each pass, with the vertical step scaled by the aspect
     * ratio. Bounds are clamped to the first layout with the bitmap and set as the frame on the UI
     * thread, and each pass sleeps 10 ms. It stops once the width exceeds screen_W, or does no
     * passes if it already does.
     */
    class MyAsyncTask extends AsyncTask<Void, Integer, Void> {

        private float STEP =8f;
        private int screen_W;
        private int current_Width;
        private int current_Height;
        private float scale_WH;
        private float step_H;
        private float step_V;
        private int left, top, right, bottom;

        public void setLTRB(int left, int top, int right, int bottom) {

            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public MyAsyncTask(int screen_W, int current_W, int current_H) {

            this.screen_W = screen_W;
            this.current_Width = current_W;
            this.current_Height = current_H;
            // Height per width, so the vertical step keeps the aspect ratio. For example, 900×600
            // gives about 0.667 and a step_V near 5.33; the int bounds truncate after each
            // compound step.
            this.scale_WH = (float) current_H / current_W;
            this.step_H = STEP;
            this.step_V = scale_WH * step_H;

        }

        @Override
        protected Void doInBackground(Void... params) {
            // For example, with screen_W 1080 and a width of 900, the width grows by 16 per pass,
            // so 12 passes run and the loop ends at 1092.
            while (current_Width <= screen_W) {
                this.left -= step_H;
                this.top -= step_V;
                this.right += step_H;
                this.bottom += step_V;

                current_Width += 2 * step_H;

                // Clamping keeps the frame inside the first bounds recorded by onLayout. The loop
                // continues from the clamped values, so once clamped the frame stops changing
                // while the width counter keeps advancing.
                left = Math.max(left, start_Left);
                top = Math.max(top, start_Top);
                right = Math.min(right, start_Right);
                bottom = Math.min(bottom, start_Bottom);


                // onProgressUpdate applies these on the UI thread, where setFrame must run, rather
                // than on this background thread.
                publishProgress(left, top, right, bottom);

                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            setFrame(values[0], values[1], values[2], values[3]);
        }
    }



    //分层图
    Bitmap bitmap1 ;
    Bitmap bitmap2 ;
    /**
     * Full image size (decoded size times ZoomingMun), which draw divides mark coordinates by.
     */
    private int bitmap_W;
    private int bitmap_H;
    /**
     * Frame counter for the blink in draw, reset each time the marker switches.
     */
    private int sleeptime=0;
    boolean isShow1=true;
}
