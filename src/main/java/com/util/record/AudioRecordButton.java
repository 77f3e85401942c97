package com.util.record;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;
import java.util.UUID;

/**
 * 按住说话：按下开始用MediaRecorder录成amr文件，松开结束并回传文件路径和时长；
 * 上滑到按钮外松开则取消，不足1秒的录音丢弃。
 */
public class AudioRecordButton extends AppCompatButton {

    public interface AudioFinishRecorderListener {
        void onFinish(String filePath, float seconds);
    }

    private static final int DISTANCE_CANCEL = 50;
    private static final float MIN_SECONDS = 1f;

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private boolean isRecording;
    private boolean wantToCancel;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    public boolean isRecording() {
        return isRecording;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    wantToCancel = x < 0 || x > getWidth() || y < -DISTANCE_CANCEL || y > getHeight() + DISTANCE_CANCEL;
                    showState();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishRecord(event.getAction() == MotionEvent.ACTION_CANCEL || wantToCancel);
                break;
        }
        return true;
    }

    private void startRecord() {
        File dir = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir(), "record");
        dir.mkdirs();
        mFilePath = new File(dir, UUID.randomUUID().toString() + ".amr").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            isRecording = true;
            wantToCancel = false;
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
        showState();
    }

    private void finishRecord(boolean cancel) {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        releaseRecorder();
        showState();
        if (cancel || seconds < MIN_SECONDS) {
            new File(mFilePath).delete();
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间过短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (mListener != null) {
            mListener.onFinish(mFilePath, seconds);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void showState() {
        if (!isRecording) {
            setText("按住 说话");
            setTextColor(Color.parseColor("#212121"));
        } else if (wantToCancel) {
            setText("松开手指，取消发送");
            setTextColor(Color.parseColor("#E53935"));
        } else {
            setText("松开 结束");
            setTextColor(Color.parseColor("#1E88E5"));
        }
    }
}
