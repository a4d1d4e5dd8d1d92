/*
 * Binds the dialog_huanzhuang layout to typed references: a ConstraintLayout root and seven
 * required children, among them a ViewPager, a MagicIndicator and a RecyclerView. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves the children in
 * declaration order and builds the instance only when all seven exist; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogHuanzhuangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  private DialogHuanzhuangBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull ImageView closeIcon, @NonNull RecyclerView tabRecyclerView,
      @NonNull MagicIndicator tabIndicator, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.closeIcon = closeIcon;
    this.tabRecyclerView = tabRecyclerView;
    this.tabIndicator = tabIndicator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHuanzhuangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned root has no layout params
    // from a container and the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHuanzhuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater shape the root's layout params for that parent
    // without adding it. The explicit addView keeps the two steps separate and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_huanzhuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHuanzhuangBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error message: with btnCreateHz present but ivClose and vpPage
      // missing, id is left at ivClose when the break fires, and that name is reported.
      id = R.id.btnCreateHz;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tab_rv;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabView;
      MagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vpPage;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new DialogHuanzhuangBinding((ConstraintLayout) rootView, btnCreate, closeIcon,
          tabRecyclerView, tabIndicator, subtitleText, titleText, pager);
    }
    // Reached only after a break, when id still holds the failing lookup's id; getResourceName
    // turns it into the package:id/name form appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
