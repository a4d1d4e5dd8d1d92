/*
 * Renders a list of creative video generation tasks, turning each task's tool type, status and
 * estimated wait into labels and a cover image. convert reads the task item and looks up a tag
 * text through WorkType. It builds a red-highlighted wait text with buildEstimatedText, then lets
 * the task status decide which of the duration, status, error and download views show. The nested
 * holder looks up its views once at creation, so convert only sets their contents. loadVideoFrame
 * is a separate helper that draws one frame of a video into an ImageView through Glide.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.app.manager.StatisticsManager;
import com.om.xzy.requests.bean.CreatveVideoWorkItem;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.om.xzy.utils.LogUtils;

public class CreativeVideoAdapter extends BaseQuickAdapter<CreatveVideoWorkItem, CreativeVideoAdapter.CreativeVideoViewHolder> {
    public CreativeVideoAdapter() {
        super(R.layout.item_work_creative_video_list);
        // The more button and download view are registered as child-click targets so the hosting
        // screen can tell those taps apart from a row tap; the layout-id constructor below
        // registers none.
        addChildClickViewIds(R.id.iv_more, R.id.tvWorkDownLoad);
    }

    public CreativeVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Maps the numeric tool type stored on a task to the Chinese tag shown on its row; codes 3 and
     * 6 carry the same tag text.
     */
    public enum WorkType {
        HANGEWEAR(1, "换装相关"),
        ABOUTFACE(2, "人脸相关"),
        IMGTOVIDEO(3, "图生视频"),
        IMGTOSING(4, "照片唱歌"),
        IMGTODANCE(5, "照片跳舞"),
        IMGTOVIDEOBYHUOSHAN(6, "图生视频"),


        ;

        private final int code;
        private final String description;

        // 构造函数
        WorkType(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public int getCode() {
            return code;
        }

        // 通过code获取描述
        public static String fromCode(int code) {
            // Linear scan over the constants; an unknown code such as 7 returns the empty string,
            // which convert treats as a cue to hide the tag.
            for (WorkType wtype : WorkType.values()) {
                if (wtype.getCode() == code) {
                    return wtype.getDescription();
                }
            }
            return "";
        }


    }

    /**
     * Builds the wait text and colours every run of digits red. For 15 the text is 预计等待15分钟, and
     * the one match covers indexes 4 to 6 (end exclusive), so only 15 turns red.
     */
    public static SpannableString buildEstimatedText(int timeMinutes) {
        String mainPart = "预计等待" + timeMinutes + "分钟";
        SpannableString spannable = new SpannableString(mainPart);

        // 用正则找出所有数字
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(mainPart);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF3333"));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted right
            // before or after the digits.
            spannable.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    @Override
    protected void convert(@NonNull CreativeVideoViewHolder holder, CreatveVideoWorkItem item) {
        holder.titleText.setText(item.getTaskname());

        // The wait line shows only for a positive estimate; null or zero hides it, and the status
        // block below may hide it again.
        if (item.getEstimatedTime() != null && item.getEstimatedTime() > 0) {
            holder.durationText.setVisibility(View.VISIBLE);
            holder.durationText.setText(buildEstimatedText(item.getEstimatedTime()));
        } else {
            holder.durationText.setVisibility(View.GONE);
        }


        if (item.getTooltype() != null) {
            // Tooltype must be numeric text, since Integer.parseInt throws NumberFormatException
            // otherwise; a number with no WorkType gives an empty title and hides the tag.
            String workTypeTitle = WorkType.fromCode(Integer.parseInt(item.getTooltype()));
            if (TextUtils.isEmpty(workTypeTitle)) {
                holder.tagText.setVisibility(View.GONE);
            } else {
                holder.tagText.setText(workTypeTitle);
                holder.tagText.setVisibility(View.VISIBLE);
            }

        } else
            holder.tagText.setVisibility(View.GONE);
        // This must run after the estimate block, because SUCCEEDED and FAILED hide the duration
        // again; the other states keep what the estimate block chose. Taskstatus must be non-null.
        // Every branch sets the status and error texts' visibility, so recycled rows keep no old
        // state.
        if (item.getTaskstatus().equals("SUCCEEDED")) {
            holder.durationText.setVisibility(View.GONE);
            holder.downloadView.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.errorText.setVisibility(View.GONE);
            holder.statusText.setText("已完成");
            // Only finished tasks load their own image URL, with the default work image as
            // placeholder while it loads.
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_df)
                    .load(item.getImgurl())
                    .into(holder.coverImage);
        } else {
            holder.downloadView.setVisibility(View.GONE);
            // Unfinished tasks load the default work image explicitly so a recycled row does not
            // keep a finished task's cover.
            Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.coverImage);
            if (item.getTaskstatus().equals("RUNNING")) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.errorText.setVisibility(View.GONE);
                holder.statusText.setText("生成中...");
            } else if (item.getTaskstatus().equals("FAILED")) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.durationText.setVisibility(View.GONE);
                holder.errorText.setVisibility(View.VISIBLE);
                holder.statusText.setText("生成失败");
            } else if (item.getTaskstatus().equals("PENDING")) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.errorText.setVisibility(View.GONE);
                holder.statusText.setText("排队中...");
            } else {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.errorText.setVisibility(View.GONE);
                holder.statusText.setText(StatisticsManager.DEFAULT_STATUS);
            }
        }

        // The creation time is shown as the item gives it, with no formatting.
        holder.descText.setText(item.getCreatetime());
    }


    /**
     * 加载视频指定帧
     *
     * @param context       上下文
     * @param videoPath     视频地址
     * @param view          展示的ImageView
     * @param frameTimeNano 指定多少帧为单位微秒
     */
    @SuppressLint("CheckResult")
    public void loadVideoFrame(Context context, String videoPath, ImageView view, long frameTimeNano) {
        LogUtils.d("frameTimeMicros = " + frameTimeNano);
        // frameOf treats the value as a time in microseconds into the video.
        BaseRequestOptions requestOptions = RequestOptions.frameOf(frameTimeNano);
        // OPTION_CLOSEST asks the retriever for the frame nearest that time rather than the
        // nearest sync frame, which lands closer to the requested moment.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // This transformation hands back the decoded bitmap as it is; what it adds is a key built
        // from the package name plus a fixed suffix, which Glide mixes into the disk cache key for
        // the frame.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    String str = context.getPackageName() + "RotateTransform";
                    messageDigest.update(str.getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });
        Glide.with(context)
                .asBitmap()
                .load(videoPath)
                .apply(requestOptions)
                .into(view);
    }

    /**
     * Fields are looked up once when the row view is created; convert reads them directly instead
     * of searching the view tree on each bind.
     */
    static class CreativeVideoViewHolder extends BaseViewHolder {
        private final TextView titleText;
        private final TextView statusText;
        private final TextView descText;
        private final TextView errorText;
        private final TextView tagText;
        private final ImageView coverImage;
        private final ImageView moreButton;
        private final TextView durationText;
        private final View downloadView;

        public CreativeVideoViewHolder(@NonNull View view) {
            super(view);
            titleText = findView(R.id.tv_name);
            statusText = findView(R.id.tv_status);
            descText = findView(R.id.tv_desc);
            errorText = findView(R.id.err_tv);
            tagText = findView(R.id.tvWorkTag);
            coverImage = findView(R.id.iv);
            moreButton = findView(R.id.iv_more);
            downloadView = findView(R.id.tvWorkDownLoad);
            durationText = findView(R.id.tvEstimatedDuration);
        }
    }

}
