/*
 * Shows the signed-in user's bill history in a list and lets them apply for an invoice on some
 * bill types through a bottom-sheet form. initContent sets up the adapter and, when the session is
 * valid, starts loadBills; its callback passes results to the main-thread handler, which refreshes
 * the list or shows an error toast. Tapping an eligible row opens showInvoiceDialog, using either
 * the listed record or a freshly fetched one. The dialog's listeners share the invoiceType and
 * headerType fields with the activity, and the apply button reads every input, checks the required
 * ones and posts the request; success closes the activity.
 */
package com.om.xzy.ui.activity.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.om.app.R;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.ApiRequests2;
import com.om.aifish.requests.BillRequest;
import com.om.aifish.requests.InvoiceParamsBuilder;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.ListViewForScrollView;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.Bills;
import com.om.xzy.requests.bean.InviteInfo;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.BillAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值消费
 */
public class BillsActivity extends BaseActivity {
    
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_bill_lv)
    ListViewForScrollView mBillLv;
    @BindView(R.id.m_empty_ll)
    LinearLayout mEmptyLl;
    /**
     * Created in initContent, so the handler and any click handler must not run before the content
     * is initialised.
     */
    BillAdapter adapter;
    //选择开发票
    int invoiceType = 1;
    /**
     * Header type code kept as a string: "1" selects the enterprise form, anything else the
     * personal one; overwritten each time a dialog opens and whenever a header tab is clicked.
     */
    String headerType = "2";
    /**
     * Snapshot of the dialog inputs taken when apply is pressed; these fields hold no value before
     * the first press.
     */
    String headerTitle, taxId, email, enterpriseNum, enterprisePhone, enterpriseAddress, openBank, bankAccount,
            personPhone, personName, idCard, personEmail;
    
    /**
     * Set only by a non-empty load result; row positions from the list index into it directly, so
     * it must stay the same list the adapter was given.
     */
    List<Bills.HistoryBean> historyList;
    
    /**
     * Created during activity construction, so messages are handled on the main thread; loadBills
     * callbacks post here instead of touching views themselves. Code 1000 pushes historyList into
     * the adapter, 2000 shows message.obj as a toast.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Drops results that arrive after the activity started finishing, so the adapter and
            // toast are not touched on a closing screen.
            if (isFinishing()) {
                return false;
            }
            switch (message.what) {
                case 1000:
                    adapter.setBills(historyList);
                    adapter.notifyDataSetChanged();
                    break;
                case 2000:
                    String errorMsg = (String) message.obj;
                    ToastUtil.show(BillsActivity.this, errorMsg);
                    break;
            }
            return false;
        }
    });
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }
    
    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("消费记录");
        adapter = new BillAdapter(this);
        mBillLv.setAdapter(adapter);
        // With no rows the empty layout is shown in place of the list, which is what the user sees
        // when nothing loads.
        mBillLv.setEmptyView(mEmptyLl);
        // Without a valid session no request is made and the list stays empty.
        if (UserInfo.getInstance().isSessionValid()) {
            loadBills();
        }
    }
    
    private void loadBills() {
        new BillRequest(this).requestBills(new BillRequest.BillCallback() {
            @Override
            public void onError(String errorMsg) {
                // Errors with an empty message are ignored without any toast.
                if (!StringUtil.isEmpty(errorMsg)) {
                    Message message = new Message();
                    message.obj = errorMsg;
                    message.what = 2000;
                    handler.sendMessage(message);
                }
            }
            
            @Override
            public void onSuccess(Bills data) {
                // An empty history returns early: historyList keeps its previous value and no
                // refresh is posted.
                if (data.getHistory().size() == 0) {
                    return;
                }
                historyList = data.getHistory();
                handler.sendEmptyMessage(1000);
            }
        });
    }
    
    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            BillsActivity.this.finish();
        }
    }
    
    @OnItemClick(R.id.m_bill_lv)
    public void OnItemClick(int position) {
        // Only bill types "12", "13" and "14" react to taps; every other row does nothing.
        if ("12".equals(historyList.get(position).getType())
                || "13".equals(historyList.get(position).getType())
                || "14".equals(historyList.get(position).getType())) {
            // State "0" opens the form straight from the listed record. Any other state first
            // re-fetches the bill by bill_id and opens the dialog with the returned data, so the
            // status text reflects the server's current record.
            if ("0".equals(historyList.get(position).getState())) {
                showInvoiceDialog(this, historyList.get(position));
            } else {
                showLoadingDialog("请稍后...");
                Map<String, String> param = new HashMap<>();
                param.put("bill_id", historyList.get(position).getBill_id());
                ApiRequests.sendTransRequest(this, "1178", new Gson().toJson(param), new RequestCallback() {
                    @Override
                    public void onFailed(String s) {
                        // On failure only the loading dialog is closed; no message is shown.
                        dismissLoadingDialog();
                    }
                    
                    @Override
                    public void onSuccess(String s) {
                        // A parse failure is caught and printed, so no dialog opens. If it happens
                        // after dismissLoadingDialog, the loader is already gone.
                        try {
                            dismissLoadingDialog();
                            InviteInfo info = new Gson().fromJson(s, InviteInfo.class);
                            showInvoiceDialog(BillsActivity.this, info.data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        
    }
    
    /**
     * 普票
     */
    private void selectOrdinaryInvoice(TextView personHeaderTv,
                                       TextView ordinaryInvoiceTv,
                                       TextView specialInvoiceTv,
                                       View v) {
        // Only the field changes here; the request reads invoiceType when apply is pressed. The
        // personal tab is shown again, but headerType is left as it was.
        this.invoiceType = 1;
        personHeaderTv.setVisibility(View.VISIBLE);
        updateInvoiceTypeView(invoiceType, ordinaryInvoiceTv, specialInvoiceTv);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }
    
    /**
     * 专票
     */
    private void selectSpecialInvoice(TextView personHeaderTv,
                                      TextView enterpriseHeaderTv,
                                      TextView ordinaryInvoiceTv,
                                      TextView specialInvoiceTv,
                                      View v) {
        this.invoiceType = 2;
        // INVISIBLE rather than GONE keeps the tab's space, so the enterprise tab does not shift.
        // Clicking the enterprise tab runs its listener, which sets headerType to "1" and shows
        // the enterprise inputs. A special invoice can therefore only be requested with an
        // enterprise header.
        personHeaderTv.setVisibility(View.INVISIBLE);
        enterpriseHeaderTv.performClick();
        updateInvoiceTypeView(invoiceType, ordinaryInvoiceTv, specialInvoiceTv);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }
    
    /**
     * @param invoiceType        the invoice type
     */
    private void updateInvoiceTypeView(int invoiceType, TextView ordinaryInvoiceTv, TextView specialInvoiceTv) {
        // Any value other than 2 selects the ordinary tab, so the two tabs are never both
        // selected.
        if (2 == invoiceType) {
            ordinaryInvoiceTv.setSelected(false);
            specialInvoiceTv.setSelected(true);
        } else {
            ordinaryInvoiceTv.setSelected(true);
            specialInvoiceTv.setSelected(false);
        }
        
    }
    
    /**
     * 开发票对话框
     */
    public void showInvoiceDialog(Activity activity, Bills.HistoryBean info) {
        // Each call builds a new dialog. Every listener below captures this dialog's views and
        // this record, while invoiceType and headerType stay shared activity fields.
        CommonDialog.Builder builder = new CommonDialog.Builder<>(activity);
        builder.setContentView(R.layout.dialog_invoice)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog, v) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        LinearLayout status_ll = (LinearLayout) builder.findViewById(R.id.status_ll);
        TextView status_tv = (TextView) builder.findViewById(R.id.status_tv);
        ImageView input_disable_iv = (ImageView) builder.findViewById(R.id.input_disable_iv);
        /*
         * 开发票主体类型(1:企业、2:个人)
         */
        TextView enterpriseHeaderTv = (TextView) builder.findViewById(R.id.heading_type_enterprise);
        TextView personHeaderTv = (TextView) builder.findViewById(R.id.heading_type_person);
        
        /*
         * 发票种类(1:普票;2:专票)
         */
        TextView ordinaryInvoiceTv = (TextView) builder.findViewById(R.id.ordinary_invoice_tv);
        TextView specialInvoiceTv = (TextView) builder.findViewById(R.id.special_invoice_tv);
        // Each dialog opens with ordinary shown as selected, and the invoiceType field is reset
        // to match.
        invoiceType = 1;
        updateInvoiceTypeView(1, ordinaryInvoiceTv, specialInvoiceTv);
        
        LinearLayout personLl = (LinearLayout) builder.findViewById(R.id.person_ll);
        LinearLayout enterpriseLl = (LinearLayout) builder.findViewById(R.id.enterprise_ll);
        EditText personNumEt = (EditText) builder.findViewById(R.id.person_num_et);
        EditText personNameEt = (EditText) builder.findViewById(R.id.person_name_et);
        EditText personCardEt = (EditText) builder.findViewById(R.id.person_card_et);
        EditText personMailboxEt = (EditText) builder.findViewById(R.id.person_mailbox_et);
        EditText enterpriseNameEt = (EditText) builder.findViewById(R.id.enterprise_name_et);
        EditText enterpriseTaxEt = (EditText) builder.findViewById(R.id.enterprise_tax_et);
        EditText enterpriseMailboxEt = (EditText) builder.findViewById(R.id.enterprise_mailbox_et);
        EditText enterpriseNumEt = (EditText) builder.findViewById(R.id.enterprise_num_et);
        EditText enterprisePhoneEt = (EditText) builder.findViewById(R.id.enterprise_phone_et);
        EditText enterpriseAddressEt = (EditText) builder.findViewById(R.id.enterprise_address_et);
        EditText enterpriseBankEt = (EditText) builder.findViewById(R.id.enterprise_bank_et);
        EditText enterpriseBankNumEt = (EditText) builder.findViewById(R.id.enterprise_bank_num_et);
        TextView applyFor = (TextView) builder.findViewById(R.id.apply_for);
        
        // Sets the status row from the record's state. States "1" (in review) and "3" (issued)
        // hide the apply button and show the disable image. State "2" shows the rejection reason
        // in red and keeps apply visible so the form can be submitted again. Any other state hides
        // the status row entirely.
        if ("1".equals(info.getState())) {//开票审核中
            status_tv.setText("开票审核中");
            status_tv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            status_ll.setVisibility(View.VISIBLE);
            input_disable_iv.setVisibility(View.VISIBLE);
        } else if ("2".equals(info.getState())) {//发票被驳回
            status_tv.setText("驳回原因：" + info.getState_msg());
            status_tv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.red));
            applyFor.setVisibility(View.VISIBLE);
            status_ll.setVisibility(View.VISIBLE);
            input_disable_iv.setVisibility(View.GONE);
        } else if ("3".equals(info.getState())) {//发票开具成功
            status_tv.setText("发票开具成功，请在邮箱中查收。如有疑问请联系客服");
            status_tv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            status_ll.setVisibility(View.VISIBLE);
            input_disable_iv.setVisibility(View.VISIBLE);
        } else {
            status_ll.setVisibility(View.GONE);
            input_disable_iv.setVisibility(View.GONE);
        }
        
        //初始化信息
        if ("1".equals(info.getHeader_type())) {
            headerType = "1";
            enterpriseHeaderTv.setBackgroundResource(R.drawable.rect_theme_7);
            enterpriseHeaderTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            
            personHeaderTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            personHeaderTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
            personLl.setVisibility(View.GONE);
            enterpriseLl.setVisibility(View.VISIBLE);
            
        } else {
            headerType = "2";
            personHeaderTv.setBackgroundResource(R.drawable.rect_theme_7);
            personHeaderTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            enterpriseHeaderTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            enterpriseHeaderTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
            personLl.setVisibility(View.VISIBLE);
            enterpriseLl.setVisibility(View.GONE);
        }
        //公司
        enterpriseNameEt.setText(info.getHeader_title());//抬头/公司名称
        enterpriseTaxEt.setText(info.getTax_id());//税号
        enterpriseMailboxEt.setText(info.getEmail());//邮箱
        enterpriseNumEt.setText(info.getPhone());//电话
        //个人
        personNumEt.setText(info.getPhone());//手机号
        personNameEt.setText(info.getHeader_title());//姓名
        personMailboxEt.setText(info.getEmail());//邮箱
        
        // Optional inputs are made visible only when the record has a value; otherwise they keep
        // the visibility set in the layout.
        if (StringUtil.isNotEmpty(info.getEnterprise_phone())) {
            enterprisePhoneEt.setText(info.getEnterprise_phone());
            enterprisePhoneEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(info.getEnterprise_address())) {
            enterpriseAddressEt.setText(info.getEnterprise_address());
            enterpriseAddressEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(info.getOpen_bank())) {
            enterpriseBankEt.setText(info.getOpen_bank());
            enterpriseBankEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(info.getBank_account())) {
            enterpriseBankNumEt.setText(info.getBank_account());
            enterpriseBankNumEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(info.getId_card())) {
            personCardEt.setText(info.getId_card());
            personCardEt.setVisibility(View.VISIBLE);
        }
        
        /**
         * 主体类型
         */
        enterpriseHeaderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a header tab changes only which input group is visible. Inputs in the
                // hidden group keep their text, but apply sends only the group that matches
                // headerType.
                headerType = "1";
                enterpriseHeaderTv.setBackgroundResource(R.drawable.rect_theme_7);
                enterpriseHeaderTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                
                personHeaderTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                personHeaderTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personLl.setVisibility(View.GONE);
                enterpriseLl.setVisibility(View.VISIBLE);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        
        personHeaderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "2";
                personHeaderTv.setBackgroundResource(R.drawable.rect_theme_7);
                personHeaderTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                enterpriseHeaderTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                enterpriseHeaderTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personLl.setVisibility(View.VISIBLE);
                enterpriseLl.setVisibility(View.GONE);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        
        /**
         * 发票类型
         */
        ordinaryInvoiceTv.setOnClickListener(v -> selectOrdinaryInvoice(personHeaderTv, ordinaryInvoiceTv, specialInvoiceTv, v));
        
        // The listeners receive the views as arguments because these helpers are shared methods
        // rather than lambdas inside this dialog.
        specialInvoiceTv.setOnClickListener(v -> selectSpecialInvoice(personHeaderTv, enterpriseHeaderTv, ordinaryInvoiceTv, specialInvoiceTv, v));
    
        applyFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every input is read, whichever group is visible; only the group chosen by
                // headerType is checked and sent below.
                personPhone = personNumEt.getText().toString();
                personName = personNameEt.getText().toString();
                idCard = personCardEt.getText().toString();
                personEmail = personMailboxEt.getText().toString();
                headerTitle = enterpriseNameEt.getText().toString();
                taxId = enterpriseTaxEt.getText().toString();
                email = enterpriseMailboxEt.getText().toString();
                enterpriseNum = enterpriseNumEt.getText().toString();
                enterprisePhone = enterprisePhoneEt.getText().toString();
                enterpriseAddress = enterpriseAddressEt.getText().toString();
                openBank = enterpriseBankEt.getText().toString();
                bankAccount = enterpriseBankNumEt.getText().toString();
                
                // These four entries are sent for both header types. invoiceType is whatever tab
                // was last chosen, or 1 as reset when the dialog opened.
                Map<String, String> buildParams = new HashMap<>();
                buildParams.put("bill_id", info.getBill_id());
                buildParams.put("out_trade_no", info.getTradeno());
                buildParams.put("fee", info.getFee());
                buildParams.put("invoice_type", String.valueOf(invoiceType));
                if ("1".equals(headerType)) {//企业
                    // A required field fails only when it is exactly empty, so whitespace-only
                    // input passes this check. The optional enterprise fields are sent even when
                    // empty.
                    if ("".equals(headerTitle) || "".equals(taxId) || "".equals(email) || "".equals(enterpriseNum)) {
                        showMessage("请填写完整的信息!");
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                    buildParams.put("header_type", headerType);//企业
                    buildParams.put("header_title", headerTitle);
                    buildParams.put("tax_id", taxId);
                    buildParams.put("email", email);
                    buildParams.put("phone", enterpriseNum);
                    buildParams.put("enterprise_phone", enterprisePhone);
                    buildParams.put("enterprise_address", enterpriseAddress);
                    buildParams.put("open_bank", openBank);
                    buildParams.put("bank_account", bankAccount);
                } else {//个人
                    // Personal submissions require phone, name and email. The person's name is
                    // sent as header_title, and id_card is sent even when empty.
                    if ("".equals(personPhone) || "".equals(personName) || "".equals(personEmail)) {
                        showMessage("请填写完整的信息!");
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                    buildParams.put("header_type", headerType);//个人
                    buildParams.put("header_title", personName);
                    buildParams.put("email", personEmail);
                    buildParams.put("phone", personPhone);
                    buildParams.put("id_card", idCard);
                }
                
                Map<String, Object> param = null;
                try {
                    // Any IllegalArgumentException from the builder stops the submission and shows
                    // its message, and the button stays enabled.
                    param = InvoiceParamsBuilder.build(buildParams);
                } catch (IllegalArgumentException e) {
                    showMessage(e.getMessage());
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                // Disabled before sending so repeated taps cannot start a second request. It is
                // re-enabled only on failure.
                applyFor.setEnabled(false);
                //  申请开发票
                showLoadingDialog("申请中...");
                ApiRequests2.postTweet(BillsActivity.this, ApiPath.PAY_API.getPath(), "10417", param, new RequestCallback() {
                    @Override
                    public void onFailed(String s) {
                        // On failure the error is shown and the dialog is closed, so the user has
                        // to reopen it from the list to try again.
                        applyFor.setEnabled(true);
                        showMessage("申请失败！" + s);
                        dismissLoadingDialog();
                        builder.dismiss();
                    }
                    
                    @Override
                    public void onSuccess(String s) {
                        showMessage("申请成功");
                        dismissLoadingDialog();
                        // On success the whole screen closes instead of just the dialog.
                        finish();
                    }
                });
                // Records the click as soon as the request is sent, before its result arrives.
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        builder.show();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any queued 1000/2000 messages so the handler does not run for a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }
}
