package com.util.camear.video;

import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.TextView;

import com.quavazo.main.R;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录像：点"录制"开始，点"停止"结束，以RESULT_OK返回，视频路径在"videoStr"中。
 */
public class TakeVideoActivity extends MyBaseActivity implements SurfaceHolder.Callback {

    private SurfaceView sv_video;
    private TextView tv_time;
    private Button btn_record;
    private Button btn_cancel;
    private Camera mCamera;
    private MediaRecorder mRecorder;
    private SurfaceHolder mHolder;
    private String videoPath;
    private boolean isRecording;
    private long startTime;
    private final Handler mHandler = new Handler();
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            tv_time.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_video;
    }

    @Override
    protected void initNew() {
    }

    @Override
    protected void initView() {
        sv_video = (SurfaceView) findViewById(R.id.sv_video);
        tv_time = (TextView) findViewById(R.id.tv_time);
        btn_record = (Button) findViewById(R.id.btn_record);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        mHolder = sv_video.getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void initListener() {
        btn_record.setOnClickListener(v -> {
            if (isRecording) {
                stopRecord();
            } else {
                startRecord();
            }
        });
        btn_cancel.setOnClickListener(v -> {
            releaseRecorder();
            if (videoPath != null) {
                new File(videoPath).delete();
            }
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    protected void initData() {
        tv_time.setText("00:00");
        btn_record.setText("录制");
    }

    private void startRecord() {
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            mCamera.unlock();
            File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (dir == null) {
                dir = getFilesDir();
            }
            dir.mkdirs();
            videoPath = new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4").getAbsolutePath();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            mRecorder.setOutputFile(videoPath);
            mRecorder.setPreviewDisplay(mHolder.getSurface());
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
            startTime = SystemClock.elapsedRealtime();
            mHandler.post(timer);
            btn_record.setText("停止");
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            ComApplicaUtil.show("无法录像，请检查相机权限");
        }
    }

    private void stopRecord() {
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        if (ok) {
            setResult(RESULT_OK, new Intent().putExtra("videoStr", videoPath));
            finish();
        } else {
            new File(videoPath).delete();
            ComApplicaUtil.show("录像时间过短，请重新录制");
        }
    }

    private void releaseRecorder() {
        mHandler.removeCallbacks(timer);
        isRecording = false;
        btn_record.setText("录制");
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            try {
                mCamera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseRecorder();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
