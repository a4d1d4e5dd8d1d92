/*
 * Renders work tasks as rows with name, type tag, status, waiting estimate, cover and creation
 * time. It registers the more icon and the download view for child click callbacks. convert takes
 * the tag label from VideoTemplateType by fcode and falls back to the row's typeName. It then sets
 * the views by status code: 1 done, 0 failed, 2 processing, 3 queued, anything else a shared
 * TaskManager text. Because rows are recycled, each status path sets the visibility of the
 * duration, download, status and error views. WorkType is a separate code-to-label table, and
 * loadVideoFrame draws one video frame into an image view through Glide.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.app.manager.TaskManager;
import com.om.xzy.requests.bean.WorkTaskBean3;

import java.security.MessageDigest;

import com.om.xzy.utils.LogUtils;

public class WorkTaskAdapter extends BaseQuickAdapter<WorkTaskBean3, WorkTaskAdapter.WorkTaskViewHolder> {
    /**
     * Each work category has a numeric code and a label. Codes jump from 15 to 22, and
     * labelForCode returns an empty string for any unlisted code, such as 16.
     */
    public enum WorkType {
        /**
         * 图文成片
         */
        IMGVIDEO(1, "图文成片"),
        /**
         * 小说推文
         */
        STORYVIDEO(2, "小说推文"),
        /**
         * 表情包推文
         */
        GIFTVIDEO(3, "表情包推文"),
        /**
         * 视频二创
         */
        SECONDCREATION(4, "视频二创"),
        /**
         * 漫画推文
         */
        COMICVIDEO(5, "漫画推文"),
        /**
         * 视频编辑
         */
        EDITVIDEO(6, "视频编辑"),
        VFX(7, "视频二创"),
        NEWYER(8, "新年推文"),
        BACKGROUND(9, "更换背景"),
        MIXEDCUTS(10, "混剪推文"),
        IMG2VIDEO(11, "图生视频"),
        IMG_RILLING(12, "滚动推文"),
        IMG_CHAT_RILLING(13, "聊天推文"),
        VIDEO_ADD_SUBTITLE(14, "视频添加字幕"),
        GOODSMIXCLIP(15, "好物混剪"),
        EMOTIONAL_TW(22, "情感推文"),

        ;

        private final int code;
        private final String label;

        WorkType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
        public int getCode() {
            return code;
        }

        /**
         * 根据code获取label，找不到时返回空字符串
         */
        public static String labelForCode(int code) {
            for (WorkType type : WorkType.values()) {
                if (type.getCode() == code) {
                    return type.getLabel();
                }
            }
            return "";
        }


    }
    public WorkTaskAdapter() {
        super(R.layout.item_work_list);
        // These two ids are reported to the adapter's item-child click listener, so taps on them
        // are handled apart from the row's own click.
        addChildClickViewIds(R.id.iv_more, R.id.tvWorkDownLoad);
    }

    /**
     * Finds every row view once at creation so convert only sets text, images and visibility.
     */
    static class WorkTaskViewHolder extends BaseViewHolder {
        private final TextView durationView;
        private final TextView nameView;
        private final TextView statusView;
        private final TextView descView;
        private final TextView errorView;
        private final TextView tagView;
        private final ImageView coverImage;
        private final ImageView moreImage;
        private final View downloadView;

        public WorkTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            durationView = findView(R.id.tvEstimatedDuration);// 估算时长
            nameView = findView(R.id.tv_name);
            statusView = findView(R.id.tv_status);// 生成状态
            descView = findView(R.id.tv_desc);
            errorView = findView(R.id.err_tv);//错误重试
            tagView = findView(R.id.tvWorkTag); // 标签视图
            coverImage = findView(R.id.iv);// 封面图片
            moreImage = findView(R.id.iv_more);// 更多操作
            downloadView = findView(R.id.tvWorkDownLoad);// 下载作品


        }
    }

    /**
     * This constructor does not register the child click ids. Its layout must still contain every
     * id the holder finds, because convert uses each of them.
     */
    public WorkTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds "预计等待：" followed by timeStr, with only timeStr colored #FF3333. For "5分钟" the span
     * covers indexes 5 to 8 of the full text.
     */
    public static SpannableString buildPendingSpan(String timeStr) {
        String fullText = "预计等待：" + timeStr; // 完整文案
        SpannableString spannable = new SpannableString(fullText);

        // 找到时间部分的起始索引
        int startIndex = fullText.indexOf(timeStr);
        int endIndex = startIndex + timeStr.length();

        // 设置红色
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF3333")),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull WorkTaskViewHolder holder, WorkTaskBean3 item) {
        holder.nameView.setText(item.getTaskName());

        // 设置标签文本
        if (!TextUtils.isEmpty(item.typeName)) {
            String entName = VideoTemplateType.fromFcode(item.getFcode());
            // fromFcode returns the ALL label for unknown or missing fcodes, so that label means
            // no match and the row's own typeName is shown.
            if (entName.equals(VideoTemplateType.ALL.getLabel())){
                if (!TextUtils.isEmpty(item.typeName)) {
                    holder.tagView.setText(item.typeName);
                }else {
                    holder.tagView.setText(entName);
                }
            }else {
                holder.tagView.setText(entName);
            }

            holder.tagView.setVisibility(View.VISIBLE);
        }else {
            holder.tagView.setVisibility(View.GONE);
        }

        // 生成状态：1 已完成，0 失败，2 处理中，3 排队中
        if (item.getStatus() == 1){
            holder.durationView.setVisibility(View.GONE);
            holder.downloadView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.GONE);
            holder.statusView.setText("已完成");
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_df)
                    .load(item.getCoverUrl())
                    .into(holder.coverImage);
        }else {
            // 完成时间估算
            if (!TextUtils.isEmpty(item.newEstimatedDuration)){
                // The estimate appears as the red span from buildPendingSpan. An empty estimate
                // hides the line so a recycled row does not show a stale value.
                holder.durationView.setText(buildPendingSpan(item.newEstimatedDuration));
                holder.durationView.setVisibility(View.VISIBLE);
            }else {
                holder.durationView.setVisibility(View.GONE);
            }
            // 下载按钮-隐藏
            holder.downloadView.setVisibility(View.GONE);

            // 图片默认显示
            Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.coverImage);
            if (item.getStatus() == 2) {
                holder.statusView.setVisibility(View.VISIBLE);
                // 错误按钮-隐藏
                holder.errorView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.taskProgress)) {
                    holder.statusView.setText("生成中...");
                }else {
                    holder.statusView.setText(item.taskProgress);
                }

            } else if (item.getStatus() == 0) {// 生成失败
                // 错误按钮-显示
                holder.durationView.setVisibility(View.GONE);// 生成失败，去掉估算时长
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.VISIBLE);
                holder.statusView.setText("生成失败");
            }else if (item.getStatus() == 3) {// 排队中
                holder.statusView.setVisibility(View.VISIBLE);
                // 错误按钮-隐藏
                holder.errorView.setVisibility(View.GONE);
                holder.statusView.setText("排队中...");
            } else{
                // 错误按钮-隐藏
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                // Any status other than 0 to 3 ends here.
                holder.statusView.setText(TaskManager.OTHER_STATUS_TEXT);
            }
        }
        // 时间
        holder.descView.setText(item.getCreateTime());

    }

    // 加载视频指定帧作为缩略图
    @SuppressLint("CheckResult")
    public void loadVideoFrame(Context context, String videoUrl, ImageView imageView, long microSeconds) {
        LogUtils.d("frameTimeMicros = " + microSeconds);

        // frameOf takes microseconds, so 2000000 picks the frame at the two-second mark; set and
        // transform change this same options object, which is why their return values are not
        // kept.
        BaseRequestOptions<?> options = RequestOptions.frameOf(microSeconds);
        options.set(VideoDecoder.FRAME_OPTION, 3);
        options.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool,
                                       @NonNull Bitmap toTransform,
                                       int outWidth,
                                       int outHeight) {

                // The decoded frame is returned as it is, keeping its decoded size and
                // orientation.
                Bitmap matrixFlip = toTransform;
                return matrixFlip;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    String packageName = context.getPackageName();
                    // The package name and a fixed suffix go into the disk cache key, so frames
                    // made with this transformation are cached apart from others; getBytes with a
                    // charset name declares UnsupportedEncodingException, hence the try.
                    messageDigest.update((packageName + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Loading as a Bitmap with these options makes Glide decode one still frame of the video
        // at videoUrl into the view.
        Glide.with(context)
                .asBitmap()
                .load(videoUrl)
                .apply(options)
                .into(imageView);
    }
}
