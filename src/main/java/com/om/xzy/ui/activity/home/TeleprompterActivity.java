/*
 * Lets a user type or paste a script, keep a saved list of scripts, and open the prompter screen
 * with either the typed text or a saved entry. The list lives in the adapter and is saved as one
 * JSON string under DATA_KEY after each change; adding, deleting, renaming and toggling the
 * collected flag each write adapter.getData() back. For a user flagged active, two built-in
 * entries are seeded and saved; otherwise the stored list is read back. Opening the prompter runs
 * several checks in order (login, non-empty text, membership, visitor login, camera and microphone
 * permission) and stops at the first that fails. A "refresh" bus event reloads the list, which is
 * why the activity registers with the bus during setup and unregisters when destroyed.
 */
package com.om.xzy.ui.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.ClearEditText;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.callback.OnItemsClickListener;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.TcqData;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.adapter.recyclerview.TcqListAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class TeleprompterActivity extends BaseAILoadActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    /**
     * Storage key for the whole script list, kept as a single JSON array string that is rewritten
     * in full on every save.
     */
    public static final String DATA_KEY = "TCQ_DATA";
    /**
     * This list is replaced with a new instance on restore. It is handed to the adapter through
     * setList each time it is loaded.
     */
    private TcqListAdapter adapter = new TcqListAdapter();
    private List<TcqData> tcqList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teleprompter;
    }

    /**
     * Lets the input box scroll its own text inside a scrolling parent: while the box can scroll
     * vertically, the parent is told not to steal the gesture. Returning false leaves the event to
     * the box's normal handling.
     */
    private boolean handleInputTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.m_input_et && Utils.canVerticalScroll(mInputEt)) {
            // Without this the parent could take over a vertical drag and the long text would not
            // move.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // On finger lift the parent may intercept again, so the rest of the screen scrolls
                // normally afterwards.
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initContent() {
        // Paired with the unregister in onDestroy; onRefresh receives events only between these
        // two calls.
        RxBus.get().register(this);
        setBarForView(findViewById(R.id.rl_ai_create_title));

        // Seed the default scripts once (a new user's flag, cleared here), otherwise restore the saved list
        if (com.om.xzy.db.UserInfo.getInstance().active) {
            tcqList.add(new TcqData("提词器使用说明文档", "在页面顶端的文本框中，您可以输入或粘贴您需要的台词。此外，您还可以利用我们的【AI台词创作】功能，只需提供台词的主题，AI将为您创作出一份优秀、即时可用的台词。\n" +
                    "页面底部则提供了【台词本】和【历史记录】的展示。您可以将台词收藏至台词本中，这样您便可以快速切换台词，无需重新打开软件。\n" +
                    "点击【去提词】,进入提词器。\n" +
                    "适合在演讲或主持时使用，将您的手机变身为一个专业的提词器，提升您的表达效果，为您的演出提供保障。\n"
                    , "", false));

            tcqList.add(new TcqData("明天，真的会更好", "每个人至少拥有一个梦想，有一个理由去坚强，心若没有了栖息的地方，到哪里都是在流浪。水之一方，没有了昨天，今天，明天;海之一角，没有了前世，今生，来生;所思所议在刹那间全部盛开，又凋落...捧起时间的潮汐，埋葬以前的心愿，期待着明天会更好，至少我们会变得成熟了，感知到这个世界在微妙的变动。时间散落在平静的心湖中，荡起阵阵涟漪，一圈圈的希冀，勾勒出我们的人生蓝图。\n" +
                    "不知明天会怎样?或许风和日丽，或许阴雨绵绵，亦或许狂风怒卷。但我们还是期待这它的到来，期待它给我们带来惊喜，人生就是由无数的未知构成。它犹如舞台上的一出戏，不同的是，在人生的舞台上演出是没有彩排的。\n" +
                    "卡耐基说过:It's your taking parting in the life and the actions but not your out come that counts.没有凝固的生命，没有亘古的荒原，只要我们满怀期待，拥有梦想，任何的消沉都会绽放瑰丽的神奇，在没有色彩的地方创造色彩，在没有声音的地方创造声音在没有奇迹的地方创造奇迹。\n"
                    , "", false));
            // The seeded list is saved right away, so a later load that finds the flag cleared
            // reads these two entries back from storage.
            SPUtils.put(DATA_KEY, GsonUtils.beanToJson(tcqList));
            com.om.xzy.db.UserInfo.getInstance().active = false;
        } else {
            // With nothing saved yet the default "[]" yields an empty list.
            tcqList = GsonUtils.jsonToList((String) SPUtils.get(DATA_KEY, "[]"), TcqData.class);
        }

        // The counter is refreshed with the new size on every edit reported by the input box.
        mInputEt.setOnEditListener(size -> {
            updateCount(size);
        });

        // A row tap opens the editor for that row; taps on a row's buttons go to onItemChildClick,
        // which decides by the tapped view's id.
        adapter.setOnItemClickListener((adapter, view, position) -> openLineEditor(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setList(tcqList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mInputEt.setOnTouchListener((v, event) -> handleInputTouch(v, event));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    @SuppressLint("NotifyDataSetChanged")
    public void onRefresh(WorkDraft draft) {
        // Only this draft type reloads the list; any other event on the "refresh" tag is ignored.
        if (draft.type.equals("to_refresh_tcq_clt")) {
            loadTcqList();
        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.tv_clt, R.id.tv_go_tel,
            R.id.tv_go_line_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.tv_clt:
                startActivity(new Intent(this, MyTcqCltActivity.class));
                break;
            case R.id.m_delete_ll:
                // Only choice index 1 clears the box; any other choice leaves the text untouched.
                Utils.showTip(TeleprompterActivity.this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {

                    @Override
                    public void onItemsClick(int which) {
                        if (which == 1) {
                            mInputEt.setText("");
                            // The hint is set again after clearing so the empty box still shows
                            // its prompt.
                            mInputEt.setHint("请输入或粘贴台词");
                        }
                    }
                });

                break;
            // Each check below returns on failure, so the script is saved and the prompter opened
            // only after all of them pass, in this order.
            case R.id.tv_go_tel:
                //去提词
                if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
                    showToast("您尚未登录，请先登录!");
                    Utils.goLogin(TeleprompterActivity.this);
                    return;
                }
                if (StringUtil.isEmpty(mInputEt.getText())) {
                    showToast("台词内容不能为空！");
                    return;
                }
                if (!VipManager.getInstance(TeleprompterActivity.this).isVip()) {
                    showToast("该功能仅对会员开放");
                    //跳到充值页面
                    startActivity(new Intent(TeleprompterActivity.this, ChargeActivity.class));
                    return;
                }
                // A true result means the visitor-login flow took over, so this tap goes no
                // further.
                if (VisitorLoginManager.getInstance().tryVisitorLogin( TeleprompterActivity.this)) {
                    return;
                }
                // If either permission is missing, both are requested together.
                if (!PermissionUtils.checkPermission(TeleprompterActivity.this, Manifest.permission.CAMERA) ||
                        !PermissionUtils.checkPermission(TeleprompterActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    // The descriptions match the permissions list by index: the first text
                    // explains the camera, the second the microphone.
                    ArrayList<String> permissionDesArr = new ArrayList<>();
                    permissionDesArr.add("相机权限用于打开相机拍摄照片");
                    permissionDesArr.add("录音权限用于智能跟随模式记录声音，以便进行语音识别，获取说话内容，进行智能匹配。");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                    Utils.goPermission(TeleprompterActivity.this, permissionDesArr, permissions);
                    return;
                }
                // The title is the first ten characters of the text; for "Hello world!" it is
                // "Hello worl", and a shorter text such as "Hi" is used whole. The emptiness check
                // above guarantees at least one character.
                String tcqTitle = mInputEt.getText().toString().substring(0, Math.min(10, mInputEt.getText().toString().length()));
                String tcqContent = mInputEt.getText().toString();
                adapter.addData(new TcqData(tcqTitle, tcqContent, "", false));
                // Saves the adapter's data, which now ends with the new entry, so the history
                // survives a restart.
                SPUtils.put(DATA_KEY, GsonUtils.beanToJson(adapter.getData()));
                // The prompter starts 100 ms later, and the text is read from the box when the
                // runnable runs, not when the button was tapped.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(TeleprompterActivity.this, TeleprompterSubActivity.class);
                        intent.putExtra("tcq", mInputEt.getText().toString());
                        startActivity(intent);
                    }
                }, 100);
                break;
            case R.id.tv_go_line_create:
                startActivity(new Intent(this, AICreateLineActivity.class));
                break;
        }
    }

    /**
     * Only the row position is passed, as the "position" extra; the adapter and view arguments do
     * not reach the editor.
     */
    private void openLineEditor(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(TeleprompterActivity.this, EditLineActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void updateCount(int size) {
        // Shows the current length over 1000, e.g. a size of 250 reads "250/1000".
        mSizeTv.setText(size + "/1000");
    }

    /**
     * Repeats the setup in initContent: rereads or seeds the list, then rebinds the listeners,
     * hands the list to the adapter and sets the layout manager again.
     */
    private void loadTcqList() {
        // Seed the default scripts once (a new user's flag, cleared here), otherwise restore the saved list
        if (com.om.xzy.db.UserInfo.getInstance().active) {
            tcqList.add(new TcqData("提词器使用说明文档", "在页面顶端的文本框中，您可以输入或粘贴您需要的台词。此外，您还可以利用我们的【AI台词创作】功能，只需提供台词的主题，AI将为您创作出一份优秀、即时可用的台词。\n" +
                    "页面底部则提供了【台词本】和【历史记录】的展示。您可以将台词收藏至台词本中，这样您便可以快速切换台词，无需重新打开软件。\n" +
                    "点击【去提词】,进入提词器。\n" +
                    "适合在演讲或主持时使用，将您的手机变身为一个专业的提词器，提升您的表达效果，为您的演出提供保障。\n"
                    , "", false));

            tcqList.add(new TcqData("明天，真的会更好", "每个人至少拥有一个梦想，有一个理由去坚强，心若没有了栖息的地方，到哪里都是在流浪。水之一方，没有了昨天，今天，明天;海之一角，没有了前世，今生，来生;所思所议在刹那间全部盛开，又凋落...捧起时间的潮汐，埋葬以前的心愿，期待着明天会更好，至少我们会变得成熟了，感知到这个世界在微妙的变动。时间散落在平静的心湖中，荡起阵阵涟漪，一圈圈的希冀，勾勒出我们的人生蓝图。\n" +
                    "不知明天会怎样?或许风和日丽，或许阴雨绵绵，亦或许狂风怒卷。但我们还是期待这它的到来，期待它给我们带来惊喜，人生就是由无数的未知构成。它犹如舞台上的一出戏，不同的是，在人生的舞台上演出是没有彩排的。\n" +
                    "卡耐基说过:It's your taking parting in the life and the actions but not your out come that counts.没有凝固的生命，没有亘古的荒原，只要我们满怀期待，拥有梦想，任何的消沉都会绽放瑰丽的神奇，在没有色彩的地方创造色彩，在没有声音的地方创造声音在没有奇迹的地方创造奇迹。\n"
                    , "", false));
            SPUtils.put(DATA_KEY, GsonUtils.beanToJson(tcqList));
            com.om.xzy.db.UserInfo.getInstance().active = false;
        } else {
            // Replaces tcqList with the freshly parsed list, so changes saved elsewhere under
            // DATA_KEY appear once setList below runs.
            tcqList = GsonUtils.jsonToList((String) SPUtils.get(DATA_KEY, "[]"), TcqData.class);
        }
        mInputEt.setOnEditListener(size -> {
            updateCount(size);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> openLineEditor(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setList(tcqList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mInputEt.setOnTouchListener((v, event) -> handleInputTouch(v, event));
    }

    /**
     * Handles the per-row buttons: tv_1 renames, tv_2 deletes, tv_3 toggles the collected flag and
     * tv_go opens the prompter with that row's content.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_1) {
            showEditDialog(position);
            // Closes the row menu once the rename dialog is shown.
            this.adapter.setMenuVisible(false);

        } else if (id == R.id.tv_2) {
            // The adapter's data is saved right after the call, so the stored list follows
            // whatever removeAt left in the adapter.
            this.adapter.removeAt(position);
            SPUtils.put(DATA_KEY, GsonUtils.beanToJson(this.adapter.getData()));

        } else if (id == R.id.tv_3) {
            // Flips the collected flag on the stored item and saves the full list, so the
            // favourites screen sees the same data.
            if (this.adapter.getItem(position).isCollected()) {
                this.adapter.getItem(position).setCollected(false);
                TcqData item = this.adapter.getItem(position);
                // Setting the same item back at its position makes the adapter redraw that row.
                this.adapter.setData(position, item);
                SPUtils.put(DATA_KEY, GsonUtils.beanToJson(this.adapter.getData()));
                showToast("已取消收藏");

            } else {
                this.adapter.getItem(position).setCollected(true);
                TcqData item = this.adapter.getItem(position);
                this.adapter.setData(position, item);
                SPUtils.put(DATA_KEY, GsonUtils.beanToJson(this.adapter.getData()));
                showToast("已加入收藏");
            }
            // Redraws the row again after either branch, then hides the menu.
            this.adapter.notifyItemChanged(position);
            this.adapter.setMenuVisible(false);

        }else if (id == R.id.tv_go) {
            //去提词
            if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
                showToast("您尚未登录，请先登录!");
                Utils.goLogin(TeleprompterActivity.this);
                return;
            }
            // This path checks the saved entry's content rather than the input box, and unlike the
            // button above it does not add a new history entry.
            if (StringUtil.isEmpty(this.adapter.getItem(position).getContent())) {
                showToast("台词内容不能为空！");
                return;
            }
            if (!VipManager.getInstance(TeleprompterActivity.this).isVip()) {
                showToast("该功能仅对会员开放");
                //跳到充值页面
                startActivity(new Intent(TeleprompterActivity.this, ChargeActivity.class));
                return;
            }
            if (VisitorLoginManager.getInstance().tryVisitorLogin( TeleprompterActivity.this)) {
                return;
            }
            if (!PermissionUtils.checkPermission(TeleprompterActivity.this, Manifest.permission.CAMERA) ||
                    !PermissionUtils.checkPermission(TeleprompterActivity.this, Manifest.permission.RECORD_AUDIO)) {
                ArrayList<String> permissionDesArr = new ArrayList<>();
                permissionDesArr.add("相机权限用于打开相机拍摄照片");
                permissionDesArr.add("录音权限用于智能跟随模式记录声音，以便进行语音识别，获取说话内容，进行智能匹配。");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
                permissions.add(Manifest.permission.RECORD_AUDIO);
                Utils.goPermission(TeleprompterActivity.this, permissionDesArr, permissions);
                return;
            }
            Intent intent = new Intent(TeleprompterActivity.this, TeleprompterSubActivity.class);
            // The prompter gets the stored content of the tapped row.
            intent.putExtra("tcq", this.adapter.getItem(position).getContent());
            startActivity(intent);
        }
    }

    /**
     * Opens the rename dialog for one row, prefilled with its current title; cancel just
     * dismisses, and submit goes through saveEditedTitle.
     */
    private void showEditDialog(int position) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder
                .setContentView(R.layout.dialog_retitle)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dia, view) -> {
                    if (dia != null) {
                        dia.dismiss();
                    }
                })
                .setOnClickListener(R.id.submit_tv, (dia, view) -> {
                    saveEditedTitle(builder, position, dia, view);
                });
        ClearEditText titleCet = (ClearEditText) builder.findViewById(R.id.input_cet);
        // Caps typed titles at 10 characters, the same length as titles made from typed text.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        titleCet.setFilters(filters);
        titleCet.setText(adapter.getData().get(position).getTitle());
        builder.show();
    }

    /**
     * Reads the dialog's text and leaves the dialog open with a toast if it is empty or fails
     * TextValidator; otherwise it stores the title on the row and saves the whole list.
     */
    private void saveEditedTitle(CommonDialog.Builder builder, int position, CommonDialog dialog, View v) {
        ClearEditText titleCet = (ClearEditText) builder.findViewById(R.id.input_cet);
        String title = titleCet.getText().toString();
        if (StringUtil.isEmpty(title)) {
            ToastUtil.show(TeleprompterActivity.this, "请输入内容");
            return;
        }
        if (!TextValidator.isValid(title)) {
            ToastUtil.show(TeleprompterActivity.this, "请输入正确内容");
            return;
        }
        // The title is changed on the adapter's own item, so the saved JSON below includes it.
        adapter.getItem(position).setTitle(title);
        adapter.setData(position, adapter.getItem(position));
        SPUtils.put(DATA_KEY, GsonUtils.beanToJson(adapter.getData()));
        // The dialog is closed only after a successful save, so an invalid entry can be corrected
        // in place.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
