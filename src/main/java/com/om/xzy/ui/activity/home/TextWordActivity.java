/*
 * Lets the user choose a text document from external storage and returns it to the previous
 * screen. initContent starts a background recursive scan from the storage root while a spinning
 * icon shows. Each matching file becomes an Mp3Info that is posted back and appended to the list;
 * hideLoading is posted once the recursion finishes. Typing in the input box refilters by file
 * name. Next sends the selected item on the RxBus "refresh" tag and finishes. onDestroy sets
 * scanCancelled, which the worker checks before each file.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.app.manager.TaskExecutor;
import com.om.app.R;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.adapter.recyclerview.Mp3SelectAdapter;
import com.om.xzy.ui.dialog.MessageDialog;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextWordActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.m_input_et)
    EditText mInputEt;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.m_right_iv)
    ImageView mRightIv;

    @BindView(R.id.m_next_tv)
    TextView mNextTv;

    /**
     * allFiles holds every file found so far, and filteredFiles holds those whose names contain
     * the current keyword. Both are changed inside posted runnables or text-change callbacks
     * rather than by the scan thread itself.
     */
    private List<Mp3Info> allFiles = new ArrayList<>();
    private List<Mp3Info> filteredFiles = new ArrayList<>();
    private List<Mp3Info> pendingFiles = new ArrayList<>();
    /**
     * Written in onDestroy and read by the scan thread before each file, hence volatile.
     */
    private volatile boolean scanCancelled = false;

    Mp3SelectAdapter adapter;


    /**
     * With a limit, files larger than this many bytes are skipped; zero-length files are skipped
     * either way.
     */
    private long maxFileSize = -1;//-1表示不限制文件大小

    /**
     * 判断搜索文件
     * search_txt //只搜索txt
     * search_all //搜索全部
     */
    private String searchType = "search_txt";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_word;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(TextWordActivity.this, mRootLl);
        mTitleTv.setText("导入文本");
        Intent intent = getIntent();

        if (intent != null) {
            // The "key" extra supplies the byte limit, falling back to -1 (no limit). The "TYPE"
            // extra replaces the default search mode.
            maxFileSize = intent.getLongExtra("key", -1);
            searchType = intent.getStringExtra("TYPE");
        }
        mRightIv.setVisibility(View.VISIBLE);

        mRightIv.setImageResource(R.mipmap.load);
        //加载动画
        Animation animation =
                AnimationUtils.loadAnimation(this, R.anim.load_animation);

        //启动动画效果
        animation.start();//开启补间动画
        // The spinning icon stays until hideLoading clears it after the scan.
        mRightIv.startAnimation(animation);

        // The scan walks the whole storage tree, so it runs on the executor; results reach the UI
        // only through post.
        TaskExecutor.getInstance().execute(() -> {
            scanFiles();
        });


        adapter = new Mp3SelectAdapter();
        // The list starts out showing allFiles, to which scan results are appended.
        adapter.setNewInstance(allFiles);
        adapter.setOnItemClickListener(this::onItemClick); //条目选中
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //获取输入框中的字符串，并进行输入框实时监听
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Refilters on every edit, so the shown list follows each keystroke.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // 调用过滤方法
                filterFiles();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // 过滤文件
    private void filterFiles() {
        // 初始化
        adapter.setSelectedPosition(-1);

        //清空过滤后的list,防止错乱
        filteredFiles.clear();
        //根据input输入文字进行搜索
        String keyword = mInputEt.getText().toString();
        // 判断输入是否为空
        if (StringUtil.isEmpty(keyword)) {
            // 提交显示全部
            adapter.setNewInstance(allFiles);
            adapter.notifyDataSetChanged();

        } else {
            // Case-sensitive substring match on the name. For example, the keyword "note" keeps
            // "notes.txt" but not "Note.txt".
            for (int i = 0; i < allFiles.size(); i++) {
                if (allFiles.get(i).getFileName().contains(keyword)) {
                    // 关键字匹配
                    filteredFiles.add(allFiles.get(i));
                }
            }
            // The adapter now shows filteredFiles, so files arriving later in the scan are added
            // there only when they match.
            adapter.setNewInstance(filteredFiles);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Only records the index; onClick reads it back together with the selected item.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        adapter.setSelectedPosition(position);
    }

    /**
     * 扫描文件
     */
    private void scanFiles() {
        // 外存卡根目录
        File sdCardRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

        // Recurses depth-first. hideLoading is posted only after the whole tree has been walked or
        // the walk is cancelled.
        scanDirectory(sdCardRoot);

        //扫描结束后隐藏加载动画
        post(() -> {
            hideLoading();
        });
    }

    /**
     * 递归扫描目录
     *
     * @param directory
     */
    private void scanDirectory(File directory) {
        // listFiles returns null for an unreadable directory. The loop then throws inside the try
        // below, and only this directory is abandoned.
        File[] files = directory.listFiles();
        try {
            for (File file : files) {
                // Checked once per entry, so cancellation takes effect at the next file, even deep
                // in the recursion.
                if (scanCancelled) {
                    return;
                }
                if (!file.isDirectory()) { //不是目录

                    //取出文件信息
                    long fileSize = file.length();
                    // Empty files are never listed.
                    if (fileSize == 0) {
                        // 过滤掉空文件
                        continue;
                    }
                    // 跳过太大的文件
                    if (maxFileSize != -1 && fileSize > maxFileSize) {
                        // For example, with a limit of 1048576, a 2 MB file is skipped, while a
                        // file of exactly 1048576 bytes is kept.
                        continue;
                    }

                    // The "search_txt" mode accepts only ".txt", and the "search_all" mode also
                    // accepts ".doc", ".docx" and ".pdf". Suffixes are case-sensitive, and any
                    // other mode adds nothing.
                    if (file.getName().endsWith(".txt") && searchType.equals("search_txt")) {
                        //文本文件则进行记录
                        addFile(file);
                    } else if ((file.getName().endsWith(".txt") || file.getName().endsWith(".doc") || file.getName().endsWith(".docx") || file.getName().endsWith(".pdf"))
                            && searchType.equals("search_all")) {
                        //文本文件则进行记录
                        addFile(file);
                    }
                } else if (file.isDirectory()) {
                    //是目录,则进行递归调用
                    scanDirectory(file);
                }
            }
        } catch (Exception e) {
            // Caught per call, so the parent's loop carries on with the next sibling.
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        // Runs after a possibly long scan, by which time the activity may be finishing or its
        // views released.
        if (mRightIv == null || isFinishing()) {
            return;
        }
        mRightIv.clearAnimation();
        mRightIv.setVisibility(View.GONE);
    }

    private void addToAdapter(Mp3Info file) {
        // With an empty keyword, the file is handed only to addData, since the adapter was last
        // given allFiles. With a keyword set, allFiles gets the file directly, and the shown list
        // gets it only on a match.
        String keyword = mInputEt.getText().toString();
        if (StringUtil.isEmpty(keyword)) {
            adapter.addData(file);
            return;
        }
        allFiles.add(file);
        if (file.getFileName().contains(keyword)) {
            adapter.addData(file);
        }
    }

    private void addFile(File file) {
        final long fileSize = file.length();
        String v;
        // Integer-divided size label: 1024 gives "1024B", 1500 gives "1KB" and 3000000 gives
        // "2MB".
        if (fileSize <= 1024) {
            v = fileSize + "B";
        } else if (fileSize > 1024 && fileSize <= 1024 * 1024) {
            v = (fileSize / 1024) + "KB";
        } else {
            v = (fileSize / (1024 * 1024)) + "MB";
        }
        Mp3Info fileInfo = new Mp3Info();
        fileInfo.setFileName(file.getName());
        fileInfo.setUrl(file.getAbsolutePath());
        fileInfo.setFileSize(v);

        // The Mp3Info is built on the scan thread, but adding it to the lists is posted so list
        // changes happen away from the scan thread.
        post(() -> addToAdapter(fileInfo));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background walk at its next entry check.
        scanCancelled = true;
        removeAllCallbacks();
    }

    @OnClick({R.id.m_next_tv, R.id.m_back_iv})
    public void onClick(View view) {
        // Proceeds only when both a selection index and the item at it exist; otherwise the error
        // dialog is shown.
        if (view.getId() == R.id.m_next_tv) {
            //判定是否用户选择的数据
            int index = adapter.getSelectedPosition();
            Mp3Info item = adapter.getSelectedItem();
            if (index != -1 && item != null) {
                // The draft is tagged "update_audio" with description "txt" and posted under
                // "refresh" for whichever screen subscribes.
                WorkDraft draft = new WorkDraft("update_audio");
                draft.setMp3Info(item);
                draft.setDescription("txt");
                RxBus.get().post("refresh", draft);

                finish();

            } else {
                // The dialog's only button just dismisses it, leaving the user on this screen to
                // pick a file.
                MessageDialog dialog = new MessageDialog(this);
                dialog.setTitle("出错了");
                dialog.setMessage("请先选择文件，然后才可以进入下一步！");
                dialog.setConfirmButton("知道了", 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } else if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }


}
