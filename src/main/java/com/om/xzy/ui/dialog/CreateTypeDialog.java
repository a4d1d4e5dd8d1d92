/*
 * Shows a bottom dialog with a grid of type labels and an optional free-text field, and reports
 * the chosen type to a listener. Tapping a grid item selects it and reports it at once; the
 * selection is stored in preferences so the next opening preselects it. Position 5 reveals the
 * text field, whose validated text is reported on confirm. setTypes must be called before the
 * dialog is shown, because onCreate builds the initial selection from that array.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.app.ui.adapter.ToneAdapter;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.HashMap;

public class CreateTypeDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    GridView typeGrid;
    ImageView closeButton;
    TextView sureButton;
    ChineseNumberEditText inputEdit;
    /**
     * Labels shown in the grid; read in onCreate, so it must be set before the dialog is first
     * shown.
     */
    String[] types;

    Context context;

    ToneAdapter typeAdapter;

    public interface TypeListener {
        void onSelected(String type);
    }

    TypeListener typeListener;

    /**
     * Maps grid position to checked state. After onCreate it has one entry per type; after any
     * grid tap it holds only the tapped position.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public CreateTypeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Must be set before any grid tap or confirm reaches onSelected.
     */
    public void setTypeListener(TypeListener listener) {
        this.typeListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_close_iv){
            dismiss();
        } else if (id == R.id.m_sure_tv){
            // With the text field visible, confirm sends its text only if it is non-empty and
            // passes the validator; otherwise a toast is shown and the dialog stays open.
            if (inputEdit.getVisibility() == View.VISIBLE){
                if (!inputEdit.getText().toString().isEmpty()){
                    if (!TextValidator.isValid(inputEdit.getText().toString())){
                        ToastUtil.show(context, "请输入正确的文案!");
                        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                        return;
                    }
                    typeListener.onSelected(inputEdit.getText().toString());
                    dismiss();
                } else {
                    ToastUtil.show(context, "请输入文案!");
                }
            } else {
                // A size above 1 means no grid item was tapped yet, because a tap leaves one
                // entry. Example: six types, no saved value → {0:true,1..5:false}, so confirm
                // reports types[0]. After tapping item 2 the map is {2:true}, which was already
                // reported, so confirm only dismisses.
                if (selectedMap.size() > 1){
                    if(selectedMap.get(0))
                        typeListener.onSelected(types[0]);
                }
                dismiss();
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_style);

        Window window = this.getWindow();
        if (window != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.ScaleAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        typeGrid = (GridView) findViewById(R.id.mine_function_rv);
        inputEdit = (ChineseNumberEditText) findViewById(R.id.input_et);
        closeButton = (ImageView) findViewById(R.id.m_close_iv);
        sureButton = (TextView) findViewById(R.id.m_sure_tv);

        // The last chosen label, or empty if none was saved.
        String prevType = SPUtils.get("CREATE_TYPE_STRING", "").toString();

        // Checks the saved label if it is in types, else the first item when nothing was saved. A
        // saved label not found in types leaves every entry false.
        for (int i = 0; i < types.length; i++) {
            if (!prevType.isEmpty()){
                if (prevType.equals(types[i]))
                    selectedMap.put(i, true);
                else
                    selectedMap.put(i, false);
            } else {
                if (i == 0)
                    selectedMap.put(i, true);
                else
                    selectedMap.put(i, false);
            }
        }

        // The text field also uses this listener, but its id matches no branch, so a tap on it is
        // only tracked.
        inputEdit.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        typeAdapter = new ToneAdapter(context);
        typeAdapter.setCheckedStates(selectedMap);
        typeAdapter.setItems(types);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 5 is the slot that reveals the free-text field; any other tap hides it.
        if (position == 5){
            inputEdit.setVisibility(View.VISIBLE);
        } else {
            inputEdit.setVisibility(View.GONE);
        }

        // Tapping the checked item again unchecks it, leaving {pos:false}; tapping another item
        // leaves only {pos:true}.
        if (selectedMap.get(position) != null && selectedMap.get(position)) {
            selectedMap.clear();
            selectedMap.put(position, false);
        } else {
            selectedMap.clear();
            selectedMap.put(position, true);
        }
        typeAdapter.setCheckedStates(selectedMap);
        // Only a newly checked item is reported and saved; an uncheck reports nothing and keeps
        // the old saved value.
        if (selectedMap.get(position)) {
            typeListener.onSelected(types[position]);
            SPUtils.put("CREATE_TYPE_STRING", types[position]);
        }
        typeAdapter.notifyDataSetChanged();
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * The array is stored as given.
     */
    public void setTypes(String[] types) {
        this.types = types;
    }
}
