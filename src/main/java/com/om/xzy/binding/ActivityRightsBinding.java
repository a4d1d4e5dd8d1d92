/*
 * Holds typed references to the views of R.layout.activity_rights: three points texts, two
 * buttons, three tab texts and a ViewPager, with the title bar's views grouped in Header. It has
 * no bind method: inflate inflates the layout and passes the root straight to the private
 * constructor, which does all the lookups.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

/**
 * Binding for activity_rights (我的积分).
 */
public final class ActivityRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;
  @NonNull
  public final Header header;
  @NonNull
  public final TextView totalPoints;
  @NonNull
  public final TextView quantityPoints;
  @NonNull
  public final TextView oilPoints;
  @NonNull
  public final TextView equityButton;
  @NonNull
  public final TextView vipCenterButton;
  @NonNull
  public final TextView consumeTab;
  @NonNull
  public final TextView allTab;
  @NonNull
  public final TextView earnTab;
  @NonNull
  public final ViewPager viewPager;

  /** The included title bar. */
  public static final class Header {
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView titleView;

    /**
     * The search covers the whole activity root, so the first views with ids status_bar and
     * title_view anywhere under it are taken.
     */
    Header(View root) {
      statusBar = root.findViewById(R.id.status_bar);
      titleView = root.findViewById(R.id.title_view);
    }
  }

  private ActivityRightsBinding(@NonNull LinearLayout root) {
    this.root = root;
    // Header is built from the same root, so its lookups search the full hierarchy.
    header = new Header(root);
    totalPoints = root.findViewById(R.id.total_points);
    quantityPoints = root.findViewById(R.id.quantity_points);
    oilPoints = root.findViewById(R.id.oil_points);
    equityButton = root.findViewById(R.id.equity_button);
    vipCenterButton = root.findViewById(R.id.vip_center_button);
    consumeTab = root.findViewById(R.id.consume_tab);
    allTab = root.findViewById(R.id.all_tab);
    earnTab = root.findViewById(R.id.earn_tab);
    viewPager = root.findViewById(R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand when asked; attachToParent true needs a
    // non-null parent, and the root is cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityRightsBinding((LinearLayout) root);
  }
}
