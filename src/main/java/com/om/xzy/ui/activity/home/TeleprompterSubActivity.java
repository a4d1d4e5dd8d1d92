/*
 * Records video from the camera preview while a script scrolls in a panel above it. The panel can
 * be dragged up and down and resized. Toolbar taps choose a countdown, a preview aspect ratio,
 * script edits and display settings. The record button runs the chosen countdown and then
 * startRecording; the next tap calls stopRecording. That posts a delayed message to
 * RecordingResultHandler, which merges the recorded segments, opens SaveVideoActivity with the
 * merged path and finishes this activity. When firstRec is set, speech results from
 * RecordTranslateManager are cut to their new, punctuation-free characters and posted to
 * runnable1. runnable1 matches them against the script sentences in allStrs and passes the
 * highlight offset to the script view.
 */
package com.om.xzy.ui.activity.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.xzy.callback.TextListener;
import com.om.app.R;
import com.om.camera.CameraView;
import com.om.camera.MediaObject;
import com.cyranor.camera.utils.RecordTranslateManager;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.dialog.CameraSetDialog;
import com.om.xzy.ui.dialog.EditDialog;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.LyricTextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One onTouch serves two views, the script panel mKeywordLl and its pull handle mPullIv, both
 * registered in initContent; view ids tell the two gestures apart.
 */
public class TeleprompterSubActivity extends BaseActivity implements 	View.OnTouchListener {
	@BindView(R.id.m_root_ll)
	LinearLayout mRootLl;
	@BindView(R.id.m_ratio_iv)
	ImageView mRatioIv;
	@BindView(R.id.m_keyword_iv)
	ImageView mKeywordIv;
	@BindView(R.id.m_edit_iv)
	ImageView mEditIv;
	@BindView(R.id.m_down_iv)
	ImageView mDownIv;
	@BindView(R.id.m_ratio_arrow)
	ImageView mRatioArrow;
	@BindView(R.id.m_keyword_arrow)
	ImageView mKeywordArrow;
	@BindView(R.id.m_edit_arrow)
	ImageView mEditArrow;
	@BindView(R.id.m_down_arrow)
	ImageView mDownArrow;
	@BindView(R.id.m_ratio1_iv)
	ImageView mRatio1Iv;
	@BindView(R.id.m_ratio3_iv)
	ImageView mRatio3Iv;
	@BindView(R.id.m_ratio9_iv)
	ImageView mRatio9Iv;
	@BindView(R.id.m_ratio_ll)
	LinearLayout mRatioLl;
	@BindView(R.id.m_keyword_ll)
	ConstraintLayout mKeywordLl;
	@BindView(R.id.m_down_ll)
	LinearLayout mDownLl;
	@BindView(R.id.texture)
	CameraView mCameraView;
	@BindView(R.id.m_down0_iv)
	ImageView mDown0Iv;
	@BindView(R.id.m_down3_iv)
	ImageView mDown3Iv;
	@BindView(R.id.m_down7_iv)
	ImageView mDown7Iv;
	/**
	 * Script view: it scrolls while recording and takes the recognition offset through
	 * setTextRecognizer.
	 */
	@BindView(R.id.m_content_tv)
	LyricTextView mContentTv;
	@BindView(R.id.m_set_iv)
	ImageView mSetIv;
	@BindView(R.id.m_pull_iv)
	ImageView mPullIv;
	@BindView(R.id.m_edit2_iv)
	ImageView mEdit2Iv;
	@BindView(R.id.m_record_iv)
	ImageView mRecordIv;
	@BindView(R.id.scrollview)
	ScrollView scrollview;
	@BindView(R.id.m_time_tv)
	TextView mTimeTv;
	/**
	 * Holds the countdown animation while it plays; startRecording hides it again.
	 */
	@BindView(R.id.m_downtime_iv)
	ImageView mDownTimeIv;

	/**
	 * Current script text, first from the "tcq" intent extra, then as read back from mContentTv
	 * and after each edit.
	 */
	String tcq;
	/**
	 * Countdown animation matching countdownSeconds; it is set to null only together with
	 * countdownSeconds = 0, so the record button never starts a null animation.
	 */
	AnimationDrawable countdownAnim;
	int countdownSeconds = 3;

	String videoPath;
	/**
	 * Preview aspect ratio as width:height, 9:16 by default; applyRatio receives it.
	 */
	int ratioWidth = 9, ratioHeight = 16;
	CameraSetDialog settingsDialog;
	int screenWidth, screenHeight;

	/**
	 * Segment recorder: it takes the output path on start and gives back the merged file path in
	 * RecordingResultHandler.
	 */
	private MediaObject recorder;
	int resultIndex = -1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_teleprompter_sub;
	}

	/**
	 * The preview keeps the full screen width, and its height is width * right / left, with
	 * integer division after the multiply. With a 1080 px wide screen, 9:16 gives 1920, 3:4 gives
	 * 1440 and 1:1 gives 1080. The camera is reopened at that size before the view gets matching
	 * layout params.
	 */
	private void applyRatio(int left, int right) {
		int cameraW = screenWidth;
		int cameraH = cameraW * right / left;
		mCameraView.openCamera(cameraW, cameraH);

		FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(cameraW, cameraH);
		mCameraView.setLayoutParams(llp);
	}

	/**
	 * Set on entry to startRecording and cleared on every failed start and in stopRecording;
	 * onPause and onStop use it so that only the first of them stops a recording.
	 */
	private boolean isRecording = false;
	/**
	 * Blocks a second countdown while one is pending; the delayed runnable clears it just before
	 * recording starts.
	 */
	private boolean countingDown = false;
	/**
	 * Receives message 1000, sent 500 ms after stopRecording, to finish the recording.
	 */
	private RecordingResultHandler resultHandler = new RecordingResultHandler(this);

	private void startRecording() {
		isRecording = true;

		// Ensure videoPath is not null or empty
		if (videoPath == null || videoPath.isEmpty()) {
			// A path is built only when none is left over; RecordingResultHandler sets videoPath
			// back to null, so each recording gets a new time-stamped name.
			videoPath = buildVideoPath();
		}

		// Check if directory exists and is writable
		File videoFile = new File(videoPath);
		File parentDir = videoFile.getParentFile();
		// Creates the DCIM folder if needed; the check below then rejects a folder that still
		// cannot be written, so nothing has started yet when it returns.
		if (parentDir != null && !parentDir.exists()) {
			parentDir.mkdirs();
		}

		// Ensure we have write permission
		if (parentDir == null || !parentDir.canWrite()) {
			Toast.makeText(this, "无法写入视频文件，请检查存储权限", Toast.LENGTH_SHORT).show();
			isRecording = false;
			return;
		}

		mContentTv.startScrolling();
		mDownTimeIv.setVisibility(View.GONE);

		// The segment recorder and the camera view both get the same path; any exception resets
		// isRecording so the next tap tries a fresh start.
		try {
			recorder.startRecording(videoPath);
			mCameraView.setSavePath(videoPath);
			mCameraView.startRecording();
		} catch (Exception e) {
			Log.e("TeleprompterSubActivity", "Failed to start recording: " + e.getMessage());
			Toast.makeText(this, "启动录制失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
			isRecording = false;
			return;
		}
		// Speech recognition runs only while firstRec is true; stopRecording clears it and the
		// settings dialog sets it again.
		if(firstRec)
			RecordTranslateManager.getInstance().startRecording();

		// The elapsed-time counter starts from zero for each recording, and the first tick comes
		// one second later.
		timeCount = 0;
		mTimeTv.setVisibility(View.VISIBLE);
		handler.postDelayed(runnable, 1000);

		mRecordIv.setImageResource(R.mipmap.icon_record_pause);
	}

	private void exitPage() {
		finish();
	}

	private void splitSentences(String content) {
		// Splits on Chinese and Latin commas, full stops, enumeration commas, semicolons, question
		// marks and exclamation marks. For example "你好，世界。" gives ["你好","世界"], because
		// String.split drops trailing empty strings; "a,,b" keeps an empty middle entry.
		String[] arrayOfString = content.split("[、.，。；？！,!\\?]");
		allStrs = arrayOfString;
	}

	private String buildVideoPath() {
		// Builds a path of the form DCIM/video_<current millis>.mp4 in public external storage.
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" +"video_"+System.currentTimeMillis() + ".mp4";
	}

	private void stopRecording() {
		// Ends recognition only if this recording started it, and clears firstRec so later
		// recordings run without recognition unless the settings dialog sets it again.
		if(firstRec) {
			firstRec = false;
			RecordTranslateManager.getInstance().stopRecording();
		}

		mRecordIv.setImageResource(R.mipmap.icon_record);
		mTimeTv.setVisibility(View.GONE);

		// The camera is stopped only for a running recording; an IllegalStateException from the
		// camera view is logged so the cleanup below still runs.
		if (isRecording) {
			try {
				mCameraView.stopRecording();
			} catch (IllegalStateException e) {
				Log.e("TeleprompterSubActivity", "Error stopping recording: " + e.getMessage());
			}
		}

		isRecording = false;
		handler.removeCallbacks(runnable);

		// The delay gives the camera time to finish writing before the handler merges and checks
		// the file.
		resultHandler.sendEmptyMessageDelayed(1000, 500);
	}

	@Override
	protected void initContent() {
		Utils.setStatusBar(this, mRootLl);
		// The 3-second animation is the default, matching countdownSeconds = 3.
		countdownAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_down_3);
		// Font color and size come from preferences, with white and 23 as defaults; the edit
		// dialog's listener applies the same keys again.
		String fontColor = (String) SPUtils.get("font_color", "#ffffff");
		int fontSize = (int) SPUtils.get("font_size", 23);
		mContentTv.setTextColor(Color.parseColor(fontColor));
		mContentTv.setDefaultColor(Color.parseColor(fontColor));
		tcq = getIntent().getStringExtra("tcq");

		mContentTv.setTextSize(fontSize);
		mContentTv.setText(tcq);

		screenWidth = Utils.getScreenW(this);
		screenHeight = Utils.getScreenH(this);

		mKeywordLl.setOnTouchListener(this);
		mPullIv.setOnTouchListener(this);

		if(recorder == null)
			recorder = new MediaObject();

		// mode starts at 2, the value the settings dialog checks when it closes; the dialog can
		// replace it through setMode.
		mCameraView.openCamera(5);
		mode = 2;

		RecordTranslateManager.getInstance().setCallback(new RecordTranslateManager.RecordListener() {
			@Override
			public void onResult(String text) {
				// Each result is treated as the full text so far, and only its new tail becomes
				// pendingText. For example, after "今天" a result "今天天气，" gives "天气，", and the split
				// and rejoin below strip it to "天气". A result must start with the previous one and
				// be at least as long, or substring fails.
				if(StringUtil.isEmpty(recognizedText)){
					recognizedText = text;
					pendingText = recognizedText;
				}else{
					pendingText = text.substring(recognizedText.length(),text.length());
					recognizedText = text;
				}

				String[] ss = pendingText.split("[、.，。；？！,!\\?]");
				pendingText = "";
				for (String s:ss) {
					pendingText = pendingText+s;
				}
				pendingText = pendingText.trim();
				// Match the recognized text on the main thread
				handler.post(runnable1);
			}
		});

		// Sentences come from the text read back from the view, so matching uses exactly what
		// mContentTv shows.
		splitSentences(tcq = mContentTv.getText().toString());
	}

	@Override
	public void onBackPressed() {
		exitPage();
	}

	@Override
	protected void onDestroy() {
		// The camera view is released here only when getCameraId() is 0.
		if (mCameraView.getCameraId() == 0) {
			mCameraView.release();
		}
		super.onDestroy();
		// Clears the timer, any pending countdown start and queued runnable1 posts on the shared
		// handler.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isRecording)
			stopRecording();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (isRecording)
			stopRecording();
	}

	/**
	 * Raw screen coordinates: lastX and lastY are the previous pointer position for move deltas,
	 * downX and downY where the gesture began.
	 */
	float lastX, lastY, downX, downY;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Stops the parent from taking the handle's drag as its own gesture; ACTION_UP
				// gives control back.
				if (v.getId() == R.id.m_pull_iv) {
					ViewParent parent = v.getParent();
					if (parent != null) {
						parent.requestDisallowInterceptTouchEvent(true);
					}
				}
				lastX = event.getRawX();
				lastY = event.getRawY();
				downX = lastX;
				downY = lastY;
				break;
			case MotionEvent.ACTION_MOVE:
				if (v.getId() == R.id.m_pull_iv) {
					// Resizing uses only the vertical delta since the last event.
					int dy = (int) (event.getRawY() - lastY);
					
					// Get current layout params to access current height
					ViewGroup.LayoutParams params = mKeywordLl.getLayoutParams();
					if (params != null) {
						// Calculate minimum and maximum height
						int minHeight = Utils.dip2px(this, 120); // Minimum usable height
						// The panel height stays between 120 dp and the space down to 300 dp above
						// the screen bottom. With screenHeight 2000 px at 3 px/dp, top 200 and min
						// 360, max is 2000 - 200 - 900 = 900. A height of 800 dragged down 150
						// becomes 950 and is clamped to 900.
						int maxHeight = screenHeight - mKeywordLl.getTop() - Utils.dip2px(this, 300);
						if(maxHeight < minHeight) maxHeight = minHeight; // Ensure maxHeight is not less than minHeight
						
						// Calculate new height and constrain within bounds
						int newHeight = mKeywordLl.getHeight() + dy;
						newHeight = (newHeight < minHeight) ? minHeight : ((newHeight > maxHeight) ? maxHeight : newHeight);
						
						// Apply new height
						params.height = newHeight;
						mKeywordLl.setLayoutParams(params);
						mKeywordLl.requestLayout();
					}
					
					lastX = event.getRawX();
					lastY = event.getRawY();
					break;
				}
				if (v.getId() == R.id.m_keyword_ll) {
					// The panel moves only vertically: l and r keep their values and dx is not
					// applied, so the left and right checks below only matter if the panel already
					// lies off screen.
					int dx = (int) (event.getRawX() - lastX);
					int dy = (int) (event.getRawY() - lastY);
					int l = mKeywordLl.getLeft() + 0;
					int b = mKeywordLl.getBottom() + dy;
					int r = (mKeywordLl.getRight() + 0);
					int t = (mKeywordLl.getTop() + dy);

					// 下面判断移动是否超出屏幕
					if (l < 0) {
						l = 0;
						r = l + mKeywordLl.getWidth();
					}
					if (t < 0) {
						t = 0;
						b = t + mKeywordLl.getHeight();
					}
					if (r > screenWidth) {
						r = screenWidth;
						l = r - mKeywordLl.getWidth();
					}
					// The bottom may not come within 300 dp of the screen bottom; after clamping,
					// the top is derived from the height so the panel keeps its size.
					if (b > (screenHeight - Utils.dip2px(this, 300))) {
						b = screenHeight - Utils.dip2px(this, 300);
						t = b - mKeywordLl.getHeight();
					}

					// layout() moves the panel directly without changing its layout params, so the
					// children below are also placed by hand against the panel's height and width.
					mKeywordLl.layout(l, t, r, b);
					lastX = (int) event.getRawX();
					lastY = (int) event.getRawY();
					mKeywordLl.postInvalidate();

					// The settings and pull icons sit in a strip from 45 dp to 15 dp above the
					// panel bottom, settings 15–40 dp from the left and pull 45–15 dp from the
					// right.
					int setIvT = (mKeywordLl.getHeight()) - Utils.dip2px(this, 45);
					int setIvB = (mKeywordLl.getHeight()) - Utils.dip2px(this, 15);
					int setIvR = Utils.dip2px(this, 40);
					int setIvL = Utils.dip2px(this, 15);
					mSetIv.layout(setIvL, setIvT, setIvR, setIvB);
					mSetIv.invalidate();

					int pullIvR = mKeywordLl.getWidth() - Utils.dip2px(this, 15);
					int pullIvL = mKeywordLl.getWidth() - Utils.dip2px(this, 45);
					mPullIv.layout(pullIvL, setIvT, pullIvR, setIvB);
					mPullIv.invalidate();

					// The second edit icon is centred between the settings and pull icons, sized
					// to leave 30 dp between them; the space left over is split evenly on both
					// sides.
					int edit2Spacing = ((pullIvL - setIvR - Utils.dip2px(this, 30)) / 2);
					mEdit2Iv.layout(setIvR + edit2Spacing, setIvT, pullIvL - edit2Spacing, setIvB);
					mEdit2Iv.invalidate();

					// The scroll area fills the panel above the icon strip, and the script starts
					// 80 dp down inside it.
					scrollview.layout(0, 0, r, (mKeywordLl.getHeight() - Utils.dip2px(this, 45)));
					scrollview.invalidate();

					mContentTv.layout(0, Utils.dip2px(this,80), r, (mKeywordLl.getHeight() - Utils.dip2px(this, 45)));
					mContentTv.invalidate();

				} else {
					int dx = (int) (event.getRawX() - lastX);
					int dy = (int) (event.getRawY() - lastY);
					int l = mKeywordLl.getLeft() + 0;
					int b = mKeywordLl.getBottom() + dy;
					int r = (mKeywordLl.getRight() + 0);
					int t = (mKeywordLl.getTop() + 0);

					if (r > screenWidth - Utils.dip2px(this,15)) {
						r = screenWidth - Utils.dip2px(this,15);
					}
					if (r - l < Utils.dip2px(this,120)) {
						r = l + Utils.dip2px(this,120);
					}
					if (b - t < Utils.dip2px(this,120)) {
						b = t + Utils.dip2px(this,120);
					}

					// Ensure drag operation doesn't move view beyond screen
					if (b > (screenHeight - Utils.dip2px(this, 300))) {
						b = screenHeight - Utils.dip2px(this, 300);
						t = b - mKeywordLl.getHeight();
					}

					mKeywordLl.layout(l, t, r, b);
					lastX = (int) event.getRawX();
					lastY = (int) event.getRawY();
					mKeywordLl.postInvalidate();

					int setIvT = (mKeywordLl.getHeight()) - Utils.dip2px(this, 45);
					int setIvB = (mKeywordLl.getHeight()) - Utils.dip2px(this, 15);
					int setIvR = Utils.dip2px(this, 40);
					int setIvL = Utils.dip2px(this, 15);
					mSetIv.layout(setIvL, setIvT, setIvR, setIvB);
					mSetIv.invalidate();

					int pullIvR = r - Utils.dip2px(this, 30);
					int pullIvL = r - Utils.dip2px(this, 60);
					mPullIv.layout(pullIvL, setIvT, pullIvR, setIvB);
					mPullIv.invalidate();

					int edit2Spacing = ((pullIvL - setIvR - Utils.dip2px(this, 30)) / 2);
					mEdit2Iv.layout(setIvR + edit2Spacing, setIvT, pullIvL - edit2Spacing, setIvB);
					mEdit2Iv.invalidate();

					scrollview.layout(0, 0, r, (mKeywordLl.getHeight() - Utils.dip2px(this, 45)));
					scrollview.invalidate();

					mContentTv.layout(0, Utils.dip2px(this,80), r, (mKeywordLl.getHeight() - Utils.dip2px(this, 45)));
					mContentTv.invalidate();

				}
				break;

			case MotionEvent.ACTION_UP:
				if (v.getId() == R.id.m_pull_iv) {
					ViewParent parent = v.getParent();
					if (parent != null) {
						parent.requestDisallowInterceptTouchEvent(false);
					}
				}
				if (Math.abs(lastX - downX) < 10 && Math.abs(lastY - downY) < 10) {
					return true;
				}
				break;
		}
		return true;
	}

	/**
	 * Display mode from the settings dialog; on dismissal, 2 clears firstRec and other values set
	 * it.
	 */
	int mode;

	@OnClick({R.id.back, R.id.m_down0_iv, R.id.m_down3_iv, R.id.m_down7_iv, R.id.m_ratio1_iv, R.id.m_ratio3_iv,
			R.id.m_ratio9_iv, R.id.m_down_iv, R.id.m_ratio_iv, R.id.m_keyword_iv, R.id.m_edit_iv, R.id.m_edit2_iv, R.id.m_record_iv,
			R.id.m_set_iv, R.id.tv_change_camera})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				exitPage();
				break;
			case R.id.m_down0_iv:
				mDownIv.setImageResource(R.mipmap.icon_down_0);
				mDownArrow.setVisibility(View.GONE);
				mDownLl.setVisibility(View.GONE);

				// A zero countdown makes the record button call startRecording at once, so the
				// null animation is never used.
				countdownAnim = null;
				countdownSeconds = 0;

				break;
			case R.id.m_down3_iv:
				mDownIv.setImageResource(R.mipmap.icon_down_3);
				mDownArrow.setVisibility(View.GONE);
				mDownLl.setVisibility(View.GONE);

				countdownAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_down_3);
				countdownSeconds = 3;

				break;
			case R.id.m_down7_iv:
				mDownIv.setImageResource(R.mipmap.icon_down_7);
				mDownArrow.setVisibility(View.GONE);
				mDownLl.setVisibility(View.GONE);

				countdownAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_down_7);
				countdownSeconds = 7;
				break;
			case R.id.m_ratio1_iv:
				mRatioIv.setImageResource(R.mipmap.icon_ratio_1);
				mRatioLl.setVisibility(View.GONE);
				mRatioArrow.setVisibility(View.GONE);

				ratioWidth = 1;
				ratioHeight = 1;
				applyRatio(ratioWidth, ratioHeight);
				break;
			case R.id.m_ratio3_iv:
				mRatioIv.setImageResource(R.mipmap.icon_ratio_3);
				mRatioLl.setVisibility(View.GONE);
				mRatioArrow.setVisibility(View.GONE);

				ratioWidth = 3;
				ratioHeight = 4;
				applyRatio(ratioWidth, ratioHeight);

				break;
			case R.id.m_ratio9_iv:
				mRatioIv.setImageResource(R.mipmap.icon_ratio_9);
				mRatioLl.setVisibility(View.GONE);
				mRatioArrow.setVisibility(View.GONE);

				ratioWidth = 9;
				ratioHeight = 16;
				applyRatio(ratioWidth, ratioHeight);

				break;
			case R.id.m_down_iv:
				// The countdown, ratio and script panels are exclusive: opening one hides the
				// other two and shows only its arrow.
				mDownLl.setVisibility(View.VISIBLE);
				mRatioLl.setVisibility(View.GONE);
				mKeywordLl.setVisibility(View.GONE);

				mRatioArrow.setVisibility(View.GONE);
				mKeywordArrow.setVisibility(View.GONE);
				mEditArrow.setVisibility(View.GONE);
				mDownArrow.setVisibility(View.VISIBLE);
				break;
			case R.id.m_ratio_iv:
				mRatioLl.setVisibility(View.VISIBLE);
				mDownLl.setVisibility(View.GONE);
				mKeywordLl.setVisibility(View.GONE);

				mRatioArrow.setVisibility(View.VISIBLE);
				mKeywordArrow.setVisibility(View.GONE);
				mEditArrow.setVisibility(View.GONE);
				mDownArrow.setVisibility(View.GONE);
				break;
			case R.id.m_keyword_iv:
				mRatioLl.setVisibility(View.GONE);
				mDownLl.setVisibility(View.GONE);
				mKeywordLl.setVisibility(View.VISIBLE);
				
				mRatioArrow.setVisibility(View.GONE);
				mKeywordArrow.setVisibility(View.VISIBLE);
				mEditArrow.setVisibility(View.GONE);
				mDownArrow.setVisibility(View.GONE);
				break;
			case R.id.m_edit_iv:
			case R.id.m_edit2_iv:
				// The dialog starts with the text currently shown, and its listener replaces the
				// script and reloads the font settings.
				EditDialog js = new EditDialog(this);
				String cont = mContentTv.getText().toString();
				js.setText(cont);
				js.setListener(new TextListener() {
					@Override
					public void onTextChanged(String content) {
						String fontColor = (String) SPUtils.get("font_color", "#ffffff");
						int fontSize = (int) SPUtils.get("font_size", 23);
						mContentTv.setTextColor(Color.parseColor(fontColor));
						mContentTv.setDefaultColor(Color.parseColor(fontColor));
						tcq = content;
						// The edited script is also saved under "teleprompter_tip" in preferences.
						SPUtils.put("teleprompter_tip", content);
						mContentTv.setTextSize(fontSize);
						mContentTv.setText(content);
						// Recognition follows the edited script from its start.
						splitSentences(tcq = mContentTv.getText().toString());
						sentenceIndex = 0;
						charOffset = 0;
						remainingText = "";
					}
				});
				js.show();
				break;
			case R.id.m_record_iv:
				// Recording in both directions needs MANAGE_EXTERNAL_STORAGE; without it the tap
				// only opens the permission request and returns.
				if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
					ArrayList<String> permissionInfo = new ArrayList<>();
					permissionInfo.add("存储权限用于保存录制的视频到SD卡,请同意授予权限!");
					ArrayList<String> permission = new ArrayList<>();
					permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
					Utils.goPermission(this, permissionInfo, permission);
					return;
				}

				if (isRecording) {
					// Scrolling stops and loadLines runs on the script view before the recording
					// is ended.
					mContentTv.stopScrolling();
					mContentTv.loadLines();
					stopRecording();
				} else {
					// With a countdown, recording starts after countdownSeconds*1000 ms, for
					// example 3000 ms for the 3-second option. A tap during the countdown does
					// nothing, and leaving the page cancels it.
					if (countdownSeconds == 0) {
						startRecording();
					} else if (!countingDown) {
						countingDown = true;
						mDownTimeIv.setImageDrawable(countdownAnim);
						countdownAnim.start();
						mDownTimeIv.setVisibility(View.VISIBLE);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								countingDown = false;
								startRecording();
							}
						}, countdownSeconds * 1000);
					}
				}
				break;
			case R.id.m_set_iv:
				// Opening the dialog is skipped while one is already showing.
				if (settingsDialog != null && settingsDialog.isShowing()) return;
				settingsDialog = new CameraSetDialog(this);
				settingsDialog.setCallback(new CameraSetDialog.Callback() {
					@Override
					public void setSpeed(int speed) {
						SPUtils.put("font_speed", speed);
						// While recording, scrolling is resumed after the new speed is stored.
						if (isRecording)
							mContentTv.resumeScrolling();
					}

					@Override
					public void setBackground(int background) {
						SPUtils.put("font_bg", background);
						// The byte value becomes the alpha of black, padded to two hex digits. For
						// example 128 gives "80" and "#80000000", and 5 gives "#05000000".
						String color = Integer.toHexString(background);
						color = color.length()==1? "0"+color : color;
						color = "#"+color+"000000";
						GradientDrawable ttt = new GradientDrawable();
						ttt.setCornerRadius(10);
						ttt.setColor(Color.parseColor(color));
						mKeywordLl.setBackground(ttt);
					}

					@Override
					public void selectColor(String color, int index) {
						SPUtils.put("font_color", color);
						SPUtils.put("font_color_index", index);
						mContentTv.setDefaultColor(Color.parseColor(color));
					}

					@Override
					public void setMode(int mode) {
						SPUtils.put("model", mode);
						TeleprompterSubActivity.this.mode = mode;
					}

					@Override
					public void setFontSize(int size) {
						SPUtils.put("font_size", size);
						mContentTv.setTextSize(size);
					}
				});
				settingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Mode 2 turns recognition off for the next recording and lets the script
						// view fill the panel below an 80 dp top margin.
						if (mode == 2) {
							firstRec = false;
							FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
							flp.topMargin = Utils.dip2px(TeleprompterSubActivity.this, 80);
							mContentTv.setLayoutParams(flp);
						} else {
							firstRec = true;
						}
					}
				});
				settingsDialog.show();
				break;
			case R.id.tv_change_camera:
				if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
					ArrayList<String> permissionInfo = new ArrayList<>();
					permissionInfo.add("相机权限用于打开相机拍摄照片");
					ArrayList<String> permission = new ArrayList<>();
					permission.add(Manifest.permission.CAMERA);
					Utils.goPermission(this, permissionInfo, permission);
					return;
				}

				// The current camera is released first, then the other one opens: id 1 goes back
				// to openCamera(5), the call made in initContent, and any other id opens camera 0.
				mCameraView.release();
				if (mCameraView.getCameraId() == 1) {
					mCameraView.openCamera(5);
				} else {
					mCameraView.openCamera(0);
				}
		}
	}

	/**
	 * Seconds since recording started; runnable adds one each second and reposts itself until
	 * stopRecording removes it.
	 */
	int timeCount = 0;
	/**
	 * Created on the main thread with the activity, so timer ticks, the countdown start and
	 * runnable1 all run on the UI thread.
	 */
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			timeCount++;
			mTimeTv.setText(Utils.formatDur2String(timeCount));
			handler.postDelayed(this, 1000);
		}
	};

	/**
	 * 使用静态内部类+弱引用防止内存泄漏
	 */
	private static class RecordingResultHandler extends Handler {
		/**
		 * The handler only holds the activity weakly, and a message that arrives after the
		 * activity is gone is dropped.
		 */
		private WeakReference<TeleprompterSubActivity> activityRef;
		
		public RecordingResultHandler(TeleprompterSubActivity activity) {
			super();
			activityRef = new WeakReference<>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			TeleprompterSubActivity activity = activityRef.get();
			if (activity == null) return;
			
			switch (msg.what) {
				case 1000:
					// The recorded segments are merged into one file before the recorder is
					// cleared; an empty or null result skips opening the save screen.
					activity.recorder.readDuration(activity, activity.recorder);
					String result = "";
					if (activity.recorder != null) {
						result = activity.recorder.mergeSegments();
					}
					activity.recorder.clear();
					
					// 验证视频文件是否有效
					if (result != null && !result.isEmpty()) {
						File resultFile = new File(result);
						if (resultFile.exists() && resultFile.canRead()) {
							Intent intent = new Intent();
							intent.setClass(activity, SaveVideoActivity.class);
							intent.putExtra("path", result);
							activity.startActivity(intent);
						} else {
							Toast.makeText(activity, "视频文件保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
						}
					}
					
					// The activity finishes whether or not the merged file is valid, and videoPath
					// is cleared for any later recording.
					activity.finish();
					activity.videoPath = null;
					break;
			}
		}
	}

	/**
	 * recognizedText is the full recognition text so far, pendingText the new characters from the
	 * latest result; scriptText is not used in the code shown.
	 */
	String recognizedText,pendingText,scriptText;
	/**
	 * What is still unmatched of the current and next sentences, joined by a comma; empty means
	 * the window has not been built yet.
	 */
	String remainingText = "";
	/**
	 * Set when a recognized character is not found. The next match then derives charOffset from
	 * the sentence position with Utils.calculateLength instead of adding to it.
	 */
	boolean unmatched = false;

	// Advances the highlight position by matching recognized characters against the script sentences
	Runnable runnable1 = new Runnable() {
		@Override
		public void run() {
			// Build the match window once, before the first batch: the current sentence, a
			// comma, then the next sentence, or nothing after the comma if there is none. For
			// example, ["今天","天气好"] gives "今天,天气好". Later batches go on from what is left.
			if(sentenceIndex==0 && remainingText.isEmpty()){
				remainingText = allStrs[sentenceIndex]+","+(sentenceIndex+1>=allStrs.length?"":allStrs[sentenceIndex+1]);
			}

			// Each character is looked up as its first occurrence, and the window is cut just
			// after it, so skipped script text is passed over. With ["今天","天气好"] and the window
			// "今天,天气好", "今" leaves "天,天气好" and charOffset becomes 1. Then "天" leaves ",天气好"; its
			// length minus one equals "天气好".length(), so sentenceIndex becomes 1, the window
			// becomes "天气好," and charOffset becomes 3.
			for (int i = 0; i < pendingText.length(); i++) {
				int index = remainingText.indexOf(pendingText.substring(i,i+1));
				if(index != -1){
					index++;
					remainingText = remainingText.substring(index,remainingText.length());
					// On the last sentence there is no next one to move to; only charOffset grows.
					if(sentenceIndex+1==allStrs.length){
						if(remainingText.length()<allStrs[sentenceIndex].length()){
							if(unmatched){
								unmatched = false;
								charOffset = Utils.calculateLength(allStrs, sentenceIndex) + (allStrs[sentenceIndex].length() - remainingText.length());
							} else
								charOffset = charOffset + index;
						} else if(remainingText.length()==allStrs[sentenceIndex].length()){
							charOffset = charOffset + index + 1;
						} else {
							charOffset = charOffset + index;
						}
					} else {
						// The window is now shorter than the next sentence, so matching has
						// entered it: sentenceIndex moves on and the sentence after it is appended
						// to the window.
						if(remainingText.length()<allStrs[sentenceIndex+1].length()){
							if(unmatched){
								unmatched = false;
								charOffset = Utils.calculateLength(allStrs, sentenceIndex+1) + (allStrs[sentenceIndex+1].length() - remainingText.length());
							} else
								charOffset = charOffset + index - allStrs[sentenceIndex].length();
							sentenceIndex++;
							remainingText = remainingText+","+(sentenceIndex+1>=allStrs.length?"":allStrs[sentenceIndex+1]);
						} else if(remainingText.length()-1==allStrs[sentenceIndex+1].length()){
							sentenceIndex++;
							if(sentenceIndex<allStrs.length)
								remainingText = allStrs[sentenceIndex]+","+(sentenceIndex+1==allStrs.length?"":allStrs[sentenceIndex+1]);
							charOffset = charOffset + index + 1;
						} else {
							charOffset = charOffset + index;
						}
					}
				} else {
					unmatched = true;
				}
			}

			// The view gets the total offset after all the new characters have been processed.
			mContentTv.setTextRecognizer(charOffset);
		}
	};
	/**
	 * Index into allStrs of the sentence being matched; it only moves forward, and editing the
	 * script resets it to 0.
	 */
	int sentenceIndex = 0;
	String[] allStrs;

	/**
	 * Running character position in the script that is passed to setTextRecognizer.
	 */
	int charOffset = 0;
	/**
	 * True until the first stopRecording, and set again when the settings dialog closes in any
	 * mode but 2; startRecording starts recognition only while it is set.
	 */
	boolean firstRec = true;
}
