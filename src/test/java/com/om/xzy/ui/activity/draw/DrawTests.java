package com.om.xzy.ui.activity.draw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.SessionSync;
import com.app.manager.VisitorLoginManager;
import com.dmcbig.mediapicker.entity.Media;
import com.mingyang.common.CommonManager;
import com.om.app.OmiApplication;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.utils.CommonSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.Supplier;

import backend.BackendServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the image tests share: the backend stand-in, waiting for answers, a guest (VIP or not), clicks, list taps, a picked photo. */
public final class DrawTests {
    public static BackendServer server;

    private DrawTests() {
    }

    public static BackendServer backend() throws Exception {
        server = BackendServer.startShared();
        ApiConfig.setBaseUrl(server.getBaseUrl());
        return server;
    }

    public static <T> T await(Supplier<T> value) throws InterruptedException {
        T got = value.get();
        for (int i = 0; i < 500 && got == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            got = value.get();
        }
        return got;
    }

    /** A guest account as the start makes it (SDKs up, visitor login); VIP (30 days, or none) only through the stand-in's test call. */
    public static void login(Activity activity, boolean vip) throws InterruptedException {
        if (CommonManager.getInstance().getConfig() == null) OmiApplication.getInstance().initSdks();
        UserInfo.userId = "";
        UserInfo.guestId = "";
        UserInfo.sessionId = "";
        VisitorLoginManager.getInstance().refreshUserInfo(activity);
        await(() -> UserInfo.sessionId.isEmpty() ? null : true);
        com.om.xzy.ui.activity.mine.TestLogin.grantVip(UserInfo.userId, vip ? 30 : 0);
        CommonSetting.instance().setVipStatus("");
        SessionSync.getInstance(activity).checkConsume("", null);
        await(() -> CommonSetting.instance().getVipStatus().isEmpty() ? null : true);
    }

    /** Clicks, then runs the main looper so ButterKnife's click debounce is reset for the next test. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent next(Activity activity) throws InterruptedException {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** A picked photo: a picture file in the app's cache, as the media picker returns it. */
    public static Intent pickedPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(file.getPath()));
        return new Intent().putParcelableArrayListExtra("select_result", picked);
    }

    /** Waits until the screen shows the toast (the app's word that a picture is in the gallery, for one). */
    public static boolean toasted(String text) throws InterruptedException {
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? true : null) != null;
    }

    /** Waits until the list shows a tappable row at position (laid out for the current data), then taps it. */
    public static void tap(RecyclerView list, int position) throws InterruptedException {
        RecyclerView.ViewHolder row = await(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return null;
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(position);
            return vh != null && vh.getItemViewType() == list.getAdapter().getItemViewType(position) && vh.itemView.hasOnClickListeners() ? vh : null;
        });
        click(row.itemView);
    }
}
