/*
 * Binds activity_photo_singing. bind looks up nine ids, one of them resolving to the custom
 * SwitchButton. The included title bar view is turned into its own TitleBarBinding, so callers
 * reach its children through titleBar instead of a raw view. inflate produces the root from the
 * layout and always finishes in bind. bind returns a fully populated instance or throws
 * NullPointerException naming the first identifier it could not find.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public final class PhotoSingingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final RecyclerView rvUploads;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * Holds a nested binding rather than a view. The include's root is found by id and passed to
   * TitleBarBinding.bind, and its children are then read from that class's fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Kept as a plain View because bind does not cast it, so any view class under this id is
   * accepted.
   */
  @NonNull
  public final View viewUpload;

  @NonNull
  public final LinearLayout zdyLayout;

  @NonNull
  public final LinearLayout zdyContainer;

  @NonNull
  public final LinearLayout zdyLl;

  private PhotoSingingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull LinearLayout fragmentContainer,
      @NonNull RecyclerView rvUploads, @NonNull SwitchButton switchButton,
      @NonNull TitleBarBinding titleBar, @NonNull View viewUpload, @NonNull LinearLayout zdyLayout,
      @NonNull LinearLayout zdyContainer, @NonNull LinearLayout zdyLl) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.fragmentContainer = fragmentContainer;
    this.rvUploads = rvUploads;
    this.switchButton = switchButton;
    this.titleBar = titleBar;
    this.viewUpload = viewUpload;
    this.zdyLayout = zdyLayout;
    this.zdyContainer = zdyContainer;
    this.zdyLl = zdyLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root without container layout params.
   */
  @NonNull
  public static PhotoSingingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSingingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for computing layout params here; the separate addView attaches the view
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_singing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSingingActivityBinding bind(@NonNull View rootView) {
    // Every lookup writes its identifier to id first, so after a break the value names the view
    // that was absent. For example, a layout lacking rvUploads leaves id at R.id.rvUploads.
    int id;
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = (Button) rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.fragment_container_ll;
      LinearLayout fragmentContainer = (LinearLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rvUploads;
      RecyclerView rvUploads = (RecyclerView) rootView.findViewById(id);
      if (rvUploads == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's own child lookups run inside TitleBarBinding.bind without updating id, so
      // a failure there comes from that call rather than from the message built below.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.viewUpload;
      View viewUpload = rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      id = R.id.zdy_cl;
      LinearLayout zdyLayout = (LinearLayout) rootView.findViewById(id);
      if (zdyLayout == null) {
        break missingId;
      }

      id = R.id.zdy_container_ll;
      LinearLayout zdyContainer = (LinearLayout) rootView.findViewById(id);
      if (zdyContainer == null) {
        break missingId;
      }

      id = R.id.zdy_ll;
      LinearLayout zdyLl = (LinearLayout) rootView.findViewById(id);
      if (zdyLl == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PhotoSingingActivityBinding((ConstraintLayout) rootView, btnCreate,
          fragmentContainer, rvUploads, switchButton, binding_titleBar, viewUpload, zdyLayout,
          zdyContainer, zdyLl);
    }
    // getResourceName maps the identifier left in id to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
