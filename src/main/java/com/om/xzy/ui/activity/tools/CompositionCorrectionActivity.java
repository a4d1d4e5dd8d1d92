/*
 * Scores an essay and lets the user polish, save or share the result. The essay's image paths and
 * text come from intent extras, and scoring starts as soon as the content is set up. The score
 * request sends the grade label held in the score-marker text. A success fills the shared
 * `scoreBeans` list shown in a two-column grid, sets a red mark image from `totalScoreType` and
 * shows an evaluation. A failure falls back to six default criteria and a message. Picking a grade
 * in the bottom dialog saves it and scores again, and the poster dialog reuses `totalScoreType`
 * and the result text, then captures itself as a bitmap to save or send to WeChat.
 */
package com.om.xzy.ui.activity.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.callback.ItemsClickListener;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.ChatInfo;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.bean.ScoreBean;
import com.om.xzy.requests.bean.ScoreResult;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.ui.activity.home.BaseAILoadActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.adapter.recyclerview.ImageAdapter;
import com.om.xzy.ui.adapter.recyclerview.ScoreAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.QRCodeUtil;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.MyBottomSheetBehavior;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompositionCorrectionActivity extends BaseAILoadActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.mark_iv)
    ImageView mMarkIv;
    @BindView(R.id.number_words_tv)
    TextView mNumberWordsTv;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.share_tv)
    TextView mShareTv;
    @BindView(R.id.score_marker_tv)
    TextView mScoreMarkerTv;
    @BindView(R.id.result_tv)
    TextView mResultTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.full_text_polishing_ll)
    LinearLayout mFullTextPolishingLl;

    /**
     * Filled from the "key" extra in `initContent`. The poster dialog reads element 0, so the list
     * must hold at least one path before the poster opens.
     */
    private ArrayList<String> imagePaths;
    /**
     * Filled from the "key_index" extra. Its length drives the word count in `initContent`, and it
     * is the text sent for scoring and for polishing.
     */
    private String essayContent;

    ScoreAdapter scoreAdapter;
    ImageAdapter imageAdapter;
    /**
     * The adapter is given this same instance in `initContent`. Every later change clears and
     * refills it in place and then notifies the adapter, so the list reference is never
     * reassigned.
     */
    List<ScoreBean> scoreBeans = new ArrayList<>();
    /**
     * Only values 1 to 4 pick a mark image, in both the red mark on screen and the blue poster
     * mark. It is set from each successful score response, and until then the poster shows mark 1.
     */
    private int totalScoreType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_composition_correction;
    }

    /**
     * Dismisses the poster dialog before capturing it. Type 1 takes the WeChat share branch of
     * `captureAndShare`.
     */
    private void shareToWechat(ConstraintLayout contentCl, final Activity activity, CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        captureAndShare(contentCl, activity, 1);
    }

    /**
     * When the remote config flag `isRequestChat` is set, the essay goes to `ResultShowActivity`
     * with code "14020" and the method returns before any network call. Otherwise the "1008"
     * request is sent through the retrying request path.
     */
    private void requestFullTextPolishing() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = essayContent;
        if (RemoteConfigManager.getInstance().isRequestChat()) {
            Intent intent = new Intent(this, ResultShowActivity.class);
            intent.putExtra("key", "14020");
            intent.putExtra("key_index", paramsInfos);
            intent.putExtra("from", "作文批改");
            startActivity(intent);
            return;
        }

        showLoadingDialog("润色中...");
        // The essay travels as the `content` field of the serialized `ParamsInfos`.
        ApiRequests.retrySendRequest(this, "1008", new Gson().toJson(paramsInfos), 0, new ApiCallback() {
            @Override
            public void onFailed(String errorMsg) {
                showToast(errorMsg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                ChatInfo info = new Gson().fromJson(result, ChatInfo.class);
                // Code 200 joins all result chunks into one text for the polishing screen. Only
                // the first chunk has every "\n\n" removed. For example, the chunks "\n\nA" and
                // "\n\nB" become "A\n\nB".
                if (info.code == 200) {//成功返回
                    StringBuilder answerText = new StringBuilder();
                    for (int i = 0; i < info.data.results.size(); i++) {
                        if (i == 0) {
                            answerText.append(info.data.results.get(i).replace("\n\n", ""));
                        } else {
                            answerText.append(info.data.results.get(i));
                        }
                    }

                    Intent myIntent = new Intent(CompositionCorrectionActivity.this, FullTextPolishingActivity.class);
                    myIntent.putExtra("key", answerText.toString());
                    startActivity(myIntent);
                    dismissLoadingDialog();
                } else if (info.code == 400) {
                    //错误信息
                    if (StringUtil.isEmpty(info.message)) {
                        info.message = "服务器错误，请修改后重试!";
                    }

                    // An exact match on the content-invalid message shows a sensitive-word tip. A
                    // message containing "timeout" shows only a toast, and any other message is
                    // shown in a tip dialog. Each branch closes the loading dialog.
                    if (info.message.equals("请求内容不合法，请修改后重试!")) {
                        Utils.showTip(CompositionCorrectionActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    } else if (info.message.contains("timeout")) {
                        showToast("服务器连接超时，请重试!");
                    } else {
                        Utils.showTip(CompositionCorrectionActivity.this, info.message, "取消", "知道了", null);
                    }
                    dismissLoadingDialog();
                } else {
                    //错误信息
                    showToast(info.message);
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Type 2 makes `captureAndShare` save the captured poster instead of sharing it.
     */
    private void savePoster(ConstraintLayout contentCl, final Activity activity, CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        captureAndShare(contentCl, activity, 2);
    }

    /**
     * The stored text is the prefix "评分标志：" followed by the grade. `requestScore` splits on that
     * full-width colon to get the grade back, so the prefix and separator must stay matched. The
     * text is saved under "SCORE_MARKER" for `initContent` to restore, and then the score is
     * requested again.
     */
    private void onScoreMarkerSelected(CommonDialog.Builder builder, TextAdapter textAdapter, RecyclerView rv, View itemView, int position) {
        builder.dismiss();
        String score = "评分标志：" + textAdapter.getItem(position);
        mScoreMarkerTv.setText(score);
        SPUtils.put("SCORE_MARKER", mScoreMarkerTv.getText().toString());
        requestScore();
    }

    /**
     * Replaces the contents of the shared list with six fixed criteria whose weights add up to 100
     * (20+10+10+20+30+10). It returns the shared list itself, and callers must notify the adapter.
     */
    private List<ScoreBean> buildDefaultScores() {
        scoreBeans.clear();
        scoreBeans.add(new ScoreBean(0, "1", "切合题意", 20));
        scoreBeans.add(new ScoreBean(1, "1", "选材恰当", 10));
        scoreBeans.add(new ScoreBean(2, "1", "感情真挚", 10));
        scoreBeans.add(new ScoreBean(3, "1", "语言精妙", 20));
        scoreBeans.add(new ScoreBean(4, "1", "结构严谨", 30));
        scoreBeans.add(new ScoreBean(5, "1", "书写规范", 10));
        return scoreBeans;
    }

    /**
     * Always shows the default criteria first and then picks a message. A message containing the
     * sensitive-word phrase is parsed as JSON into `IllegalBean` to list the flagged words. The
     * quota-exhausted message opens `ChargeActivity`. A null result, which can arrive from the
     * catch in `requestScore`, shows the generic failure text.
     */
    private void handleScoreFailure(ScoreResult result) {
        buildDefaultScores();
        scoreAdapter.notifyDataSetChanged();
        if (result != null && !StringUtil.isEmpty(result.getMessage())) {
            if (result.getMessage().contains("内容包含敏感词")) {
                IllegalBean illegalBean = GsonUtils.jsonToBean(result.getMessage(), IllegalBean.class);
                List illegalTexts = illegalBean.getIllegalTexts();
                mResultTv.setText("评分失败，有敏感词：" + illegalTexts);
            } else if ("次数已用完".equals(result.getMessage())) {
                showToast("次数已用完, 请开通会员再使用");
                startActivity(new Intent(this, ChargeActivity.class));
                mResultTv.setText(result.getMessage());
            } else {
                mResultTv.setText(result.getMessage());
            }
        } else {
            mResultTv.setText("评分失败");
        }
    }

    /**
     * Six grade labels, shown three per row in the marker dialog, which makes two rows.
     */
    private List<String> getGradeTypes() {
        List<String> scores = new ArrayList<>();
        scores.add("三年级");
        scores.add("四年级");
        scores.add("五年级");
        scores.add("六年级");
        scores.add("初中");
        scores.add("高中");
        return scores;
    }

    /**
     * The grade is the text after the first "：" in the marker view, so that text must contain the
     * colon with a grade after it. For example, "评分标志：初中" sends "初中".
     */
    private void requestScore() {
        showLoadingDialog("");
        HashMap<String, Object> hashMap = new HashMap<>();
        String gradeType = mScoreMarkerTv.getText().toString().split("：")[1];
        hashMap.put("gradeType", gradeType);
        hashMap.put("content", essayContent);
        LogUtils.d(GsonUtils.beanToJson(hashMap));
        // Posts the grade and essay as request "14028".
        ApiRequests.sendRequestWithParams(this, "14028", hashMap, new ApiCallback() {
            @Override
            public void onFailed(String errorMsg) {
                LogUtils.d(errorMsg);
                showToast(errorMsg);
                dismissLoadingDialog();
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String result) {
                ScoreResult scoreResult = null;
                try {
                    scoreResult = GsonUtils.jsonToBean(result, ScoreResult.class);
                    // Code "0" counts as success. The "COMPOSITION_CORRECTION_NUM" counter rises
                    // by one for each such response, even when no data follows.
                    if ("0".equals(scoreResult.getCode())) {
                        int num = (int) SPUtils.get("COMPOSITION_CORRECTION_NUM", 0);
                        SPUtils.put("COMPOSITION_CORRECTION_NUM", num + 1);
                        LogUtils.d("dddd " + num);
                        if (scoreResult.getData() != null) {
                            // Clears the list first, so a response with an empty score list shows
                            // the defaults rather than stale scores.
                            scoreBeans.clear();
                            List<ScoreBean> scoreInfo = scoreResult.getData().getScoreInfo();
                            if (scoreInfo.isEmpty()) {
                                buildDefaultScores();
                            } else {
                                scoreBeans.addAll(scoreInfo);
                            }
                            scoreAdapter.notifyDataSetChanged();
                            totalScoreType = scoreResult.getData().getTotalScoreType();
                            // Values other than 1 to 4 keep the previous background, but the mark
                            // is still made visible below.
                            switch (totalScoreType) {
                                case 1:
                                    mMarkIv.setBackground(ContextCompat.getDrawable(CompositionCorrectionActivity.this, R.mipmap.ic_mark_red_1));
                                    break;
                                case 2:
                                    mMarkIv.setBackground(ContextCompat.getDrawable(CompositionCorrectionActivity.this, R.mipmap.ic_mark_red_2));
                                    break;
                                case 3:
                                    mMarkIv.setBackground(ContextCompat.getDrawable(CompositionCorrectionActivity.this, R.mipmap.ic_mark_red_3));
                                    break;
                                case 4:
                                    mMarkIv.setBackground(ContextCompat.getDrawable(CompositionCorrectionActivity.this, R.mipmap.ic_mark_red_4));
                                    break;
                            }
                            mMarkIv.setVisibility(View.VISIBLE);
                            // The evaluation is shown in preference to the suggestion. When both
                            // are empty, the earlier result text stays.
                            if (!StringUtil.isEmpty(scoreResult.getData().getEvaluate())) {
                                mResultTv.setText(scoreResult.getData().getEvaluate());
                            } else if (!StringUtil.isEmpty(scoreResult.getData().getSuggest())) {
                                mResultTv.setText(scoreResult.getData().getSuggest());
                            }
                        }
                    } else {
                        handleScoreFailure(scoreResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleScoreFailure(scoreResult);
                }
                LogUtils.d(result);
                // Runs after both the success and the failure paths, so the loading dialog always
                // closes.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size, so the view must already be
     * laid out. A zero width or height makes `createBitmap` throw, and the catch below only prints
     * that error. Type 2 saves the bitmap, and any other value shares it to WeChat.
     */
    private void captureAndShare(View contentView, final Activity activity, int type) {
        try {
            LogUtils.d("savaInvitePic 111111111111");
            Bitmap icon = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(icon);
            contentView.draw(canvas);
            LogUtils.d("savaInvitePic 2222222222");
            if (2 == type) {
                // Once the save reports back, a confirmation tip points the user to the photo
                // album.
                Utils.onSaveBitmap(icon, activity, new ItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        LogUtils.d("savaInvitePic 33333333");
                        Utils.showTip2(activity, "温馨提示", "保存图片成功,请到相册查看",
                                "我知道了", 0, R.color.theme_color, new ItemsClickListener() {
                                    @Override
                                    public void onItemsClick(int position) {
                                    }
                                });
                    }
                });
            } else {
                UMImage imageLocal = new UMImage(activity, icon);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(imageLocal).setCallback(shareListener).share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four share callbacks are empty, so the user gets no feedback on a WeChat share's result,
     * error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Close and cancel both dismiss the dialog, and the ok button has an empty handler. A grade is
     * applied only by tapping a grid item, which calls `onScoreMarkerSelected`.
     */
    public void showScoreMarkerDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setContentView(R.layout.dialog_score_marker)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog, view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.ok_tv, (dialog, view) -> {
        });
        RecyclerView textRecyclerView = (RecyclerView) builder.findViewById(R.id.recycler_view);
        TextAdapter adapter = new TextAdapter(this, R.layout.item_text3);
        List<String> scoreContents = getGradeTypes();
        adapter.setData(scoreContents);
        adapter.setOnItemClickListener((rv, itemView, position) -> onScoreMarkerSelected(builder, adapter, rv, itemView, position));
        textRecyclerView.setAdapter(adapter);
        textRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        builder.show();
    }

    @Override
    protected void initContent() {
        setTitleText("作文批改");
        setBarForView(findViewById(R.id.m_root_ll));

        // Both extras are read before any use below. The word count and the score request need
        // `essayContent`, and the image list needs `imagePaths`.
        imagePaths = getIntent().getStringArrayListExtra("key");
        essayContent = getIntent().getStringExtra("key_index");

        LogUtils.d(imagePaths);
        LogUtils.d(essayContent);
        mNumberWordsTv.setText(String.format(getString(R.string.number_words), essayContent.length()));
        // Posted so that the coordinator's measured height is available after layout. The sheet
        // gets that height minus 214dp. For example, a 1800px coordinator at density 3 gives 1800
        // − 642 = 1158px.
        mCoordinatorLayout.post(() -> {
            int height = mCoordinatorLayout.getMeasuredHeight() - Utils.dip2px(CompositionCorrectionActivity.this, 214f);
            LogUtils.d("height = " + height);
            ViewGroup.LayoutParams layoutParams = mBottomSheet.getLayoutParams();
            layoutParams.height = height;
            mBottomSheet.setLayoutParams(layoutParams);
        });
        // The callback only logs. Per the log texts, states 1 to 5 are dragging, settling,
        // expanded, collapsed and hidden.
        MyBottomSheetBehavior.from(mBottomSheet).setBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("WrongConstant")
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int mewState, int oldState) {
                switch (mewState) {
                    case 1:
                        Log.e("state", "====用户正在向上或者向下拖动");
                        break;
                    case 2:
                        Log.e("state", "====视图从脱离手指自由滑动到最终停下的这一小段时间");
                        break;
                    case 3:
                        Log.e("state", "====处于完全展开的状态");
                        break;
                    case 4:
                        Log.e("state", "====默认的折叠状态");
                        break;
                    case 5:
                        Log.e("state", "====下滑动完全隐藏");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e("slideOffset", "===" + slideOffset);
            }
        });

        // The grid is bound to `scoreBeans` while it is still empty, and it fills when the first
        // score response arrives.
        scoreAdapter = new ScoreAdapter(this);
        scoreAdapter.setData(scoreBeans);
        mRecyclerView.setAdapter(scoreAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        imageAdapter = new ImageAdapter(this, R.layout.item_image3);
        imageAdapter.setData(imagePaths);
        mImageRv.setLayoutManager(new LinearLayoutManager(this));
        mImageRv.setAdapter(imageAdapter);

        // Restores the grade saved by `onScoreMarkerSelected`. With nothing saved, the layout's
        // own text must still fit the colon format that `requestScore` splits.
        String scoreMarker = (String) SPUtils.get("SCORE_MARKER", "");
        if (!StringUtil.isEmpty(scoreMarker)) {
            mScoreMarkerTv.setText(scoreMarker);
        }
        // The first score request runs at every screen open, using the restored or default grade.
        requestScore();
    }

    /**
     * Without a valid session, the user is sent to login and no poster is built.
     */
    public void showPosterDialog(final Activity activity) {
        //没有登录
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(activity);
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setContentView(R.layout.dialog_score_poster)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        ConstraintLayout contentCl = (ConstraintLayout) builder.findViewById(R.id.content_cl);
        ImageView qrCodeIv = (ImageView) builder.findViewById(R.id.qr_code_iv);
        ImageView scoreIv = (ImageView) builder.findViewById(R.id.score_iv);
        ImageView resultIv = (ImageView) builder.findViewById(R.id.result_iv);
        TextView resultTv = (TextView) builder.findViewById(R.id.result_tv);

        // Picks the blue mark for the same `totalScoreType` that set the red mark on screen.
        switch (totalScoreType) {
            case 1:
                scoreIv.setBackground(ContextCompat.getDrawable(activity, R.mipmap.ic_mark_blue_1));
                break;
            case 2:
                scoreIv.setBackground(ContextCompat.getDrawable(activity, R.mipmap.ic_mark_blue_2));
                break;
            case 3:
                scoreIv.setBackground(ContextCompat.getDrawable(activity, R.mipmap.ic_mark_blue_3));
                break;
            case 4:
                scoreIv.setBackground(ContextCompat.getDrawable(activity, R.mipmap.ic_mark_blue_4));
                break;
        }
        // Copies whatever result or failure text is currently shown into the poster.
        resultTv.setText(mResultTv.getText());
        ImageLoader.with(activity).builder().load(imagePaths.get(0)).into(resultIv);
        String qrPath = CommonConfig.getQRPath();
        // Writes a 65dp square QR code of the remote config's `pcLink` to `qrPath`, and decodes it
        // into the view only when creation succeeds. The loader call below loads the same file
        // whether or not creation succeeded.
        if (QRCodeUtil.createQRImage(this, "black", RemoteConfigManager.getInstance(this).getPcLink(),
                Utils.dip2px(65.0F), Utils.dip2px(65.0F), null, qrPath)) {
            qrCodeIv.setImageBitmap(BitmapFactory.decodeFile(qrPath));
        }
        ImageLoader.with(this).builder().load(qrPath).into(qrCodeIv);

        // Both buttons capture `contentCl`, the poster body, not the whole dialog.
        builder.setOnClickListener(R.id.share_wx_tv, (dialog, view) -> shareToWechat(contentCl, activity, dialog, view)
                ).setOnClickListener(R.id.share_poster_tv, (dialog, view) -> savePoster(contentCl, activity, dialog, view));
        builder.show();
    }

    /**
     * Routes the bound clicks: polishing, grade selection and the poster dialog.
     */
    @OnClick({R.id.full_text_polishing_ll, R.id.score_marker_tv, R.id.share_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.full_text_polishing_ll:
                requestFullTextPolishing();
                break;
            case R.id.score_marker_tv:
                showScoreMarkerDialog();
                break;
            case R.id.share_tv:
                showPosterDialog(this);
                break;
            case R.id.save_tv:
                break;
        }
    }
}
