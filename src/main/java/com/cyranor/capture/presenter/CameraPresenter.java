/*
 * Drives the camera screen. It opens the legacy Camera while the screen is resumed and starts
 * preview once both a camera and a surface texture exist. It records one clip at a time with
 * MediaRecorder and keeps the finished clips in a list whose summed durations cap further
 * recording. Calls must come in order: attach supplies the activity that init needs for the output
 * folder, resume and pause open and close the camera, and detach drops the activity.
 * completeRecording writes a clip list and hands a join command to VideoHandle, then opens the
 * preview screen.
 */
package com.cyranor.capture.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cyranor.camera.activity.CamearVideoPreviewStartersKt;
import com.cyranor.camera.fragment.CameraPreviewFragment;
import com.cyranor.filter.model.color.data.FilterData;
import com.cyranor.filter.model.effect.data.EffectItem;
import com.cyranor.filter.model.resource.data.ResourceItem;
import com.cyranor.media.VideoHandle.OnEditorListener;
import com.cyranor.media.VideoHandle.VideoHandle;
import com.cyranor.media.recorder.MediaSegment;
import com.cyranor.media.recorder.RecordSpeed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.kit.camera.controller.CaptureConfig;

/** 相机预览页的 Presenter：Camera 预览、分段录制（MediaRecorder）、拍照与合成。 */
public class CameraPresenter {

    private final CameraPreviewFragment view;
    private final CaptureConfig config = CaptureConfig.getInstance();
    /**
     * Bound to the main looper, so the progress tick and the navigation after a merge both run on
     * the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Finished clips in recording order; recordedTime sums their wall-clock durations, in
     * milliseconds, against maxDurationMs.
     */
    private final List<MediaSegment> segments = new ArrayList<>();
    private FragmentActivity activity;
    private Camera camera;
    private SurfaceTexture surface;
    /**
     * True between resume and pause; openCamera does nothing while it is false.
     */
    private boolean resumed;
    /**
     * Non-null exactly while a clip is recording; isRecording and the start and stop guards test
     * it.
     */
    private MediaRecorder recorder;
    private File current;
    private long segmentStart;
    /**
     * Limit on the summed clip length, in milliseconds; 15 seconds until setRecordDuration changes
     * it.
     */
    private long maxDurationMs = 15000;
    private RecordSpeed speed = RecordSpeed.NORMAL;
    private String music;
    private boolean effectEnabled;
    private EffectItem effect;
    private FilterData filter;
    private ResourceItem resource;
    private File dir;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // Every 100 ms it reports saved time plus the running clip's elapsed time. With a
            // 15000 ms limit, 6000 ms saved and 3000 ms elapsed, it reports 9000 ms as 0.6. Once
            // the total reaches the limit it asks the view to finish and stops reposting; it does
            // not stop the recorder itself.
            long recorded = recordedTime() + System.currentTimeMillis() - segmentStart;
            view.updateRecordProgress(Math.min(1f, recorded / (float) maxDurationMs), recorded);
            if (recorded >= maxDurationMs) {
                view.postFinishRecordProgress();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public CameraPresenter(CameraPreviewFragment view) {
        this.view = view;
    }

    public void attach(FragmentActivity activity) {
        this.activity = activity;
    }

    public void init() {
        // Clips, pictures, the clip list and merged videos all go into this folder under the app's
        // external files directory.
        dir = new File(activity.getExternalFilesDir(null), "record");
        dir.mkdirs();
    }

    public void start() {
    }

    public void resume() {
        resumed = true;
        openCamera();
    }

    public void pause() {
        resumed = false;
        // A clip in progress is discarded, not saved, before the camera is released.
        cancelRecording();
        closeCamera();
    }

    public void stop() {
        handler.removeCallbacks(progressTick);
    }

    public void detach() {
        closeCamera();
        activity = null;
    }

    public void setSurfaceTexture(SurfaceTexture surface) {
        this.surface = surface;
        // Whichever of setSurfaceTexture or openCamera supplies the second missing piece starts
        // preview; the earlier call returns early.
        startPreview();
    }

    public void setPreviewSize(int width, int height) {
        config.captureWidth = width;
        config.captureHeight = height;
    }

    public void releaseSurface() {
        surface = null;
        closeCamera();
    }

    private void openCamera() {
        // Returns when a camera is already open, so a repeated resume does not open a second one.
        if (camera != null || !resumed) {
            return;
        }
        int facing = config.isFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The last camera whose facing matches wins; if none matches, id stays 0.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
            }
        }
        try {
            // When the open fails, camera stays null, so recording and taking pictures do nothing
            // until a later open succeeds.
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            view.postShowToast("无法打开相机");
            return;
        }
        startPreview();
    }

    private void startPreview() {
        if (camera == null || surface == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
        } catch (IOException e) {
            return;
        }
        camera.startPreview();
        view.onPreviewReady();
    }

    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void switchCamera() {
        // The facing is flipped first because openCamera chooses the camera from it; while paused,
        // nothing reopens.
        config.setFrontCamera(!config.isFrontCamera);
        closeCamera();
        openCamera();
    }

    public void flipCamera() {
        switchCamera();
    }

    public void setMirror(boolean mirror) {
        config.isMirrored = mirror;
    }

    public void setTorch(boolean on) {
        config.isTorchOn = on;
        // Flash mode is set only on the back camera; on the front camera the choice is only stored
        // in config.
        if (camera != null && !config.isFrontCamera) {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
        }
    }

    /** In seconds, as the fragment passes it (3600, 60, 15). */
    public void setRecordDuration(int seconds) {
        // Multiplied as a long, so 3600 seconds gives 3,600,000 ms.
        maxDurationMs = seconds * 1000L;
    }

    public void setRecordSpeed(RecordSpeed speed) {
        this.speed = speed;
    }

    public void setMusic(String path) {
        music = path;
    }

    public void setEffectEnabled(boolean enabled) {
        effectEnabled = enabled;
    }

    public void setFilter(FilterData filter) {
        this.filter = filter;
    }

    public void setEffect(EffectItem effect) {
        this.effect = effect;
    }

    public EffectItem getCurrentEffect() {
        return effect;
    }

    public void applyResource(ResourceItem resource) {
        this.resource = resource;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void startRecording() {
        // Refuses to start if a clip is already running, the camera is closed, or the saved clips
        // already fill the limit.
        if (recorder != null || camera == null || recordedTime() >= maxDurationMs) {
            return;
        }
        current = new File(dir, "segment_" + System.currentTimeMillis() + ".mp4");
        // MediaRecorder needs the camera unlocked before setCamera; releaseRecorder locks it
        // again.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        // Without the audio permission, neither an audio source nor an audio encoder is set, so
        // the clip has no audio track.
        boolean audio = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (audio) {
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        }
        // MediaRecorder requires sources before the output format and encoders after it; calling
        // them out of this order throws IllegalStateException.
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (audio) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        recorder.setVideoSize(config.captureWidth, config.captureHeight);
        recorder.setVideoFrameRate(config.frameRate);
        recorder.setOrientationHint(config.isFrontCamera ? 270 : 90);
        recorder.setOutputFile(current.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released, the camera is relocked and the file is removed,
            // and no clip is added.
            releaseRecorder();
            current.delete();
            view.postShowToast("录制失败");
            return;
        }
        segmentStart = System.currentTimeMillis();
        view.postHideRecordingControls();
        handler.post(progressTick);
    }

    public void pauseRecording() {
        if (recorder == null) {
            return;
        }
        // Elapsed time is read before stopping: a clip running from 10000 to 12500 ms of wall time
        // is saved as 2500 ms.
        long duration = System.currentTimeMillis() - segmentStart;
        boolean ok = stopRecorder();
        // stop throws when the clip has no valid data, for example when it is stopped too soon;
        // that file is deleted and nothing is added.
        if (ok) {
            segments.add(new MediaSegment(current.getAbsolutePath(), duration));
            // The marker sits at the new total over the limit, so 9000 of 15000 ms puts it at 0.6.
            view.postAddProgressSegment(Math.min(1f, recordedTime() / (float) maxDurationMs));
        } else {
            current.delete();
        }
    }

    public void stopRecording() {
        pauseRecording();
    }

    public void cancelRecording() {
        if (recorder != null) {
            stopRecorder();
            current.delete();
        }
    }

    private boolean stopRecorder() {
        // The tick is removed first so it cannot report a clip that is ending.
        handler.removeCallbacks(progressTick);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        // The camera is locked again only if it is still open.
        recorder.reset();
        recorder.release();
        recorder = null;
        if (camera != null) {
            camera.lock();
        }
    }

    /**
     * Sums only the saved clips; the tick adds the running clip's time itself.
     */
    private long recordedTime() {
        long total = 0;
        for (MediaSegment segment : segments) {
            total += segment.getDuration();
        }
        return total;
    }

    public List<MediaSegment> getSegments() {
        return segments;
    }

    public void deleteSegment(int position) {
        // Removes the clip from the list and deletes its file; a position outside the list throws
        // IndexOutOfBoundsException.
        new File(segments.remove(position).getPath()).delete();
    }

    public void deleteLastSegment() {
        if (!segments.isEmpty()) {
            deleteSegment(segments.size() - 1);
        }
    }

    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, c) -> {
            File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                view.postShowToast("已保存到 " + file.getAbsolutePath());
            } catch (IOException e) {
                view.postShowToast("保存失败");
            }
            // The camera stops its preview after taking a picture, so preview is restarted here
            // whether or not saving worked.
            c.startPreview();
        });
    }

    /** Joins the segments (and the chosen music), cropped to w:h, then opens the preview. */
    public void completeRecording(float ratioWidth, float ratioHeight) {
        if (segments.isEmpty()) {
            view.postShowToast("请先录制视频");
            return;
        }
        // Overwritten on each merge; it holds one line of the form file '<path>' per clip, in
        // recording order, for the concat input to read.
        File list = new File(dir, "segments.txt");
        File out = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        StringBuilder lines = new StringBuilder();
        for (MediaSegment segment : segments) {
            lines.append("file '").append(segment.getPath()).append("'\n");
        }
        try (FileOutputStream o = new FileOutputStream(list)) {
            o.write(lines.toString().getBytes());
        } catch (IOException e) {
            view.postShowToast("合成失败");
            return;
        }
        // Floats print with a decimal point, so a 9 by 16 ratio becomes 9.0/16.0 in the
        // expressions.
        String r = ratioWidth + "/" + ratioHeight;
        // The crop keeps the largest w:h area: for a 1080x1920 input and ratio 1.0/1.0, the width
        // min(1080, 1920) is 1080 and the height min(1920, 1080) is 1080. setpts divides
        // timestamps by the speed, so FAST (2) halves the length. With music, video comes from the
        // clips and audio from the music, and the output ends with the shorter of the two.
        String cmd = " -f concat -safe 0 -i \"" + list + "\""
                + (music != null ? " -i \"" + music + "\" -map 0:v -map 1:a -shortest" : "")
                + " -vf \"crop='min(iw,ih*" + r + ")':'min(ih,iw/(" + r + "))',setpts=PTS/" + speed.speed + "\""
                + " -y \"" + out + "\"";
        view.postShowProgressDialog();
        VideoHandle.execute(cmd, 0, new OnEditorListener() {
            @Override
            public void onSuccess() {
                view.postDismissProgressDialog();
                // Navigation is posted to the main handler and skipped if detach has already
                // cleared the activity.
                handler.post(() -> {
                    if (activity != null) {
                        CamearVideoPreviewStartersKt.startCamearVideoPreviewActivity(activity, out.getAbsolutePath());
                    }
                });
            }

            @Override
            public void onFailure() {
                view.postDismissProgressDialog();
                view.postShowToast("合成失败");
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }
}
