/*
 * Binds the fragment_mine layout, whose root is a ScrollView, to seventeen typed view references
 * so callers reach each view without doing their own lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every required ID in a fixed order and calls the
 * private constructor only once all of them are found. The first ID that resolves to null stops
 * construction with an exception naming that ID, so a returned instance never holds a null field.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.CircleImageView;
import com.om.baseutils.widget.ListViewForScrollView;
import com.om.app.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot(), which returns it as a ScrollView so callers keep
     * the concrete type instead of a bare View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView bindAccountText;

    @NonNull
    public final LinearLayout funcLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView banText;

    @NonNull
    public final ImageView chargeIcon;

    @NonNull
    public final TextView copyUserIdText;

    /**
     * Typed with the CircleImageView from the baseutils widget package, while the other bindings
     * here import the com.om.xzy.widget one.
     */
    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView scanIcon;

    @NonNull
    public final ListViewForScrollView typeList;

    @NonNull
    public final LinearLayout userInfoIdLayout;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final TextView userInfoText;

    @NonNull
    public final TextView vipTimeText;

    @NonNull
    public final TextView refreshVipText;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor just stores the references.
     */
    private FragmentMineBinding(@NonNull ScrollView rootView,
                                @NonNull TextView bindAccountText,
                                @NonNull LinearLayout funcLayout,
                                @NonNull ImageView firstIcon,
                                @NonNull ImageView secondIcon,
                                @NonNull ImageView thirdIcon,
                                @NonNull TextView banText,
                                @NonNull ImageView chargeIcon,
                                @NonNull TextView copyUserIdText,
                                @NonNull CircleImageView headImage,
                                @NonNull TextView nameText,
                                @NonNull ImageView scanIcon,
                                @NonNull ListViewForScrollView typeList,
                                @NonNull LinearLayout userInfoIdLayout,
                                @NonNull LinearLayout userInfoLayout,
                                @NonNull TextView userInfoText,
                                @NonNull TextView vipTimeText,
                                @NonNull TextView refreshVipText) {
        this.rootView = rootView;
        this.bindAccountText = bindAccountText;
        this.funcLayout = funcLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.banText = banText;
        this.chargeIcon = chargeIcon;
        this.copyUserIdText = copyUserIdText;
        this.headImage = headImage;
        this.nameText = nameText;
        this.scanIcon = scanIcon;
        this.typeList = typeList;
        this.userInfoIdLayout = userInfoIdLayout;
        this.userInfoLayout = userInfoLayout;
        this.userInfoText = userInfoText;
        this.vipTimeText = vipTimeText;
        this.refreshVipText = refreshVipText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no LayoutParams from a container and is left detached
     * for the caller to place.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, LayoutInflater would return the parent instead of the inflated
        // root, so false is always passed; a non-null parent still supplies LayoutParams.
        // Attaching happens by hand below, before bind, so a missing ID throws with the root
        // already added to the parent.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere; rootView must itself be a ScrollView, because the cast at
     * the end throws ClassCastException otherwise.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {

        // Each lookup stores its ID here first, so after any break this still names the view that
        // failed; the message built after the block relies on that order.
        int id;
        // Labeled block: break missingId jumps past the closing brace to the throw, which is the
        // only exit besides the successful return.
        missingId:
        {
            id = R.id.bind_account_tv;
            TextView bindAccountText = rootView.findViewById(id);
            if (bindAccountText == null) {
                break missingId;
            }

            id = R.id.func_ll;
            LinearLayout funcLayout = rootView.findViewById(id);
            if (funcLayout == null) {
                break missingId;
            }

            id = R.id.iv_1;
            ImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.iv_3;
            ImageView thirdIcon = rootView.findViewById(id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.m_ban_iv;
            // The view under m_ban_iv is taken as a TextView; a different view class there fails
            // with ClassCastException, not with the missing-ID message.
            TextView banText = rootView.findViewById(id);
            if (banText == null) {
                break missingId;
            }

            id = R.id.m_charge_iv;
            ImageView chargeIcon = rootView.findViewById(id);
            if (chargeIcon == null) {
                break missingId;
            }

            id = R.id.m_copy_user_id_tv;
            TextView copyUserIdText = rootView.findViewById(id);
            if (copyUserIdText == null) {
                break missingId;
            }

            // Example: with m_head_iv absent from the layout, the eight earlier lookups succeed,
            // id stays at R.id.m_head_iv, and the break skips the eight later lookups and goes
            // straight to the throw.
            id = R.id.m_head_iv;
            CircleImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.m_name_tv;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.m_scan_iv;
            ImageView scanIcon = rootView.findViewById(id);
            if (scanIcon == null) {
                break missingId;
            }

            id = R.id.m_type_lv;
            ListViewForScrollView typeList = rootView.findViewById(id);
            if (typeList == null) {
                break missingId;
            }

            id = R.id.m_userinfo_id_ll;
            LinearLayout userInfoIdLayout = rootView.findViewById(id);
            if (userInfoIdLayout == null) {
                break missingId;
            }

            id = R.id.m_userinfo_ll;
            LinearLayout userInfoLayout = rootView.findViewById(id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.m_userinfo_tv;
            TextView userInfoText = rootView.findViewById(id);
            if (userInfoText == null) {
                break missingId;
            }

            id = R.id.m_viptime_tv;
            TextView vipTimeText = rootView.findViewById(id);
            if (vipTimeText == null) {
                break missingId;
            }

            id = R.id.refresh_vip_tv;
            TextView refreshVipText = rootView.findViewById(id);
            if (refreshVipText == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null; arguments must follow the
            // constructor's order, since several neighbours share a type and a swap would still
            // compile.
            return new FragmentMineBinding((ScrollView) rootView, bindAccountText, funcLayout,
                    firstIcon, secondIcon, thirdIcon, banText, chargeIcon, copyUserIdText,
                    headImage, nameText, scanIcon, typeList, userInfoIdLayout, userInfoLayout,
                    userInfoText, vipTimeText, refreshVipText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, such as one
        // ending in id/m_head_iv for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
