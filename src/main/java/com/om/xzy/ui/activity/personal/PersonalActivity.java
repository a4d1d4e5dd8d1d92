/*
 * Lists what the app has recorded about the user in three ListViews, each row a label plus how
 * many times it was recorded. Each table pairs a display label with a storage key. fill turns a
 * table into "label  N次" rows in table order, and the item click handlers index the same table, so
 * row positions and table order must stay in step. Login counts come from SPUtils, and every other
 * count comes from PersonalInfoCache records.
 */
package com.om.xzy.ui.activity.personal;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.om.app.R;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.manager.bean.PersonalInfo;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import static com.om.xzy.ui.activity.personal.PersonalInfoCache.*;

/**
 * 个人信息收集清单: what the app has collected, in three lists; a row shows its latest record.
 */
public class PersonalActivity extends BaseActivity {
    /**
     * Each row is {label, key}: index 0 is shown, and index 1 looks up the count and the records.
     */
    private static final String[][] PERSONAL = {{PHONE_LOGIN_LABEL, USERINFO_PHONE_KEY}, {THIRD_PARTY_LOGIN_LABEL, USERINFO_THIRD_KEY}};
    private static final String[][] USE = {{APP_INSTALL_LABEL, PACKAGE_INFO_KEY}, {CLIPBOARD_LABEL, CLIPBOARD_KEY}, {SYSTEM_LOG_LABEL, SYSTEM_LOG_KEY}};
    private static final String[][] DEVICE = {{"OAID", OAID_KEY}, {"AndroidID", ANDROID_ID_KEY}, {HARDWARE_MODEL_LABEL, MODEL_KEY},
            {OS_VERSION_LABEL, SYSTEM_VERSION_KEY}, {RESOLUTION_LABEL, SCREEN_DISPLAY_KEY}, {LOGIN_IP_LABEL, IP_INFO_KEY}, {OPERATOR_LABEL, WIFI_STATUS_KEY}};

    LinearLayout mRootLl;
    TextView mTitleTv;
    ListView mPersonalLv;
    ListView mUseLv;
    ListView mDeviceLv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initContent() {
        mTitleTv.setText("个人信息收集清单");
        fill(mPersonalLv, PERSONAL);
        fill(mUseLv, USE);
        fill(mDeviceLv, DEVICE);
    }

    private void fill(ListView listView, String[][] rows) {
        List<String> items = new ArrayList<>();
        for (String[] row : rows) {
            // A key with 3 records gives "label  3次", with two spaces before the count.
            items.add(row[0] + "  " + count(row[1]) + "次");
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    /** LoginManager counts logins in SPUtils; the other items are records in PersonalInfoCache. */
    private int count(String key) {
        if (USERINFO_PHONE_KEY.equals(key) || USERINFO_THIRD_KEY.equals(key)) {
            // Read with a default of 0 and cast to int, so the stored value must be an integer.
            return (int) SPUtils.get(key, 0);
        }
        return PersonalInfoCache.getInstance().getPersonalInfos(key).size();
    }

    private void showLatest(String[] row) {
        List<PersonalInfo> infos = PersonalInfoCache.getInstance().getPersonalInfos(row[1]);
        // A key with no cache records, such as the login keys, falls here and shows its count, or
        // 暂无记录 when that count is 0.
        if (infos.isEmpty()) {
            ToastUtil.show(this, row[0] + "：" + (count(row[1]) > 0 ? count(row[1]) + "次" : "暂无记录"));
        } else {
            // The last entry in the list is shown.
            ToastUtil.show(this, row[0] + "：" + infos.get(infos.size() - 1).content);
        }
    }

    /**
     * position comes from the ListView and indexes PERSONAL directly, in the same order fill used.
     */
    public void OnPersonalItemClick(int position) {
        showLatest(PERSONAL[position]);
    }

    public void OnUseItemClick(int position) {
        showLatest(USE[position]);
    }

    public void OnDeviceItemClick(int position) {
        showLatest(DEVICE[position]);
    }

    /**
     * Any click routed here closes the page, whichever view it came from.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
