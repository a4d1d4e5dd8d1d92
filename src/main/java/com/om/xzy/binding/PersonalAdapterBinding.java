/*
 * Binds the adapter_personal list item, a LinearLayout root holding eight looked-up views: two
 * LinearLayout containers, an arrow ImageView and five TextViews. inflate creates the row, and
 * bind finds each child by id in the order layout, m_arrow_iv, m_collect_num_tv, m_info_ll,
 * m_look_tv, m_name_tv, m_objective_tv, m_scene_tv. bind returns an instance only when all eight
 * are present. A missing one raises an exception naming it, so a layout change that drops or
 * renames an id shows up at bind time rather than as a later null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

//adapter_personal 列表项布局，含收藏数、名称等控件


public final class PersonalAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final ImageView arrowImage;
    
    @NonNull
    public final TextView collectNumText;
    
    @NonNull
    public final LinearLayout infoLayout;
    
    /**
     * Looked up by the id layout; findViewById also checks the root view itself, so this may be
     * the root when the root carries that id.
     */
    @NonNull
    public final LinearLayout itemLayout;
    
    @NonNull
    public final TextView lookText;
    
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final TextView objectiveText;
    
    @NonNull
    public final TextView sceneText;
    
    /**
     * The constructor puts itemLayout second, ahead of arrowImage, matching the order in which
     * bind passes the views rather than the order of the field declarations.
     */
    private PersonalAdapterBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout itemLayout, @NonNull ImageView arrowImage,
            @NonNull TextView collectNumText, @NonNull LinearLayout infoLayout,
            @NonNull TextView lookText, @NonNull TextView nameText,
            @NonNull TextView objectiveText, @NonNull TextView sceneText) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.arrowImage = arrowImage;
        this.collectNumText = collectNumText;
        this.infoLayout = infoLayout;
        this.lookText = lookText;
        this.nameText = nameText;
        this.objectiveText = objectiveText;
        this.sceneText = sceneText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PersonalAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach false gives the row the parent's layout params while
        // returning the row itself for bind; addView then runs only on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id variable is updated before each lookup; if the first five views are found and
        // m_name_tv is not, id ends as R.id.m_name_tv and getResourceName turns it into the full
        // resource name shown in the message.
        missingId: {
            id = R.id.layout;
            LinearLayout itemLayout = rootView.findViewById(R.id.layout);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.m_arrow_iv;
            ImageView arrowImage = rootView.findViewById(R.id.m_arrow_iv);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.m_collect_num_tv;
            TextView collectNumText = rootView.findViewById(R.id.m_collect_num_tv);
            if (collectNumText == null) {
                break missingId;
            }

            id = R.id.m_info_ll;
            LinearLayout infoLayout = rootView.findViewById(R.id.m_info_ll);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.m_look_tv;
            TextView lookText = rootView.findViewById(R.id.m_look_tv);
            if (lookText == null) {
                break missingId;
            }

            id = R.id.m_name_tv;
            TextView nameText = rootView.findViewById(R.id.m_name_tv);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.m_objective_tv;
            TextView objectiveText = rootView.findViewById(R.id.m_objective_tv);
            if (objectiveText == null) {
                break missingId;
            }

            id = R.id.m_scene_tv;
            TextView sceneText = rootView.findViewById(R.id.m_scene_tv);
            if (sceneText == null) {
                break missingId;
            }

            return new PersonalAdapterBinding((LinearLayout) rootView, itemLayout, arrowImage,
                    collectNumText, infoLayout, lookText, nameText, objectiveText, sceneText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
