/*
 * Holds typed references to the 29 child views of the activity_teleprompter_sub layout: a back
 * button, a LyricTextView, a ScrollView, a CameraView, a TextView, and icons, arrows and
 * containers named for down, downtime, edit, keyword, ratio, record, set and pull. Both inflate
 * overloads build the tree and delegate to bind, which looks up every child by id in a fixed
 * sequence and constructs the instance only if all are found. The first absent id ends the
 * sequence with a NullPointerException naming it, so the error points to one view even when
 * several are missing. All fields are final and set once.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.camera.CameraView;
import com.om.xzy.widget.LyricTextView;

/**
 * A view binding class for the {@code activity_teleprompter_sub} layout.
 */
public final class TeleprompterSubBinding implements ViewBinding {
  /**
   * The root LinearLayout of the tree, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final android.widget.LinearLayout root;

  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * LyricTextView is a project view type; bind assigns the view under m_content_tv to it, so that
   * view must be declared with this class.
   */
  @NonNull
  public final LyricTextView lyricContent;

  @NonNull
  public final android.widget.ImageView downIcon0;

  @NonNull
  public final android.widget.ImageView downIcon3;

  @NonNull
  public final android.widget.ImageView downIcon7;

  @NonNull
  public final android.widget.ImageView downArrow;

  @NonNull
  public final android.widget.ImageView downIcon;

  @NonNull
  public final android.widget.LinearLayout downLayout;

  @NonNull
  public final android.widget.ImageView downtimeIcon;

  @NonNull
  public final android.widget.ImageView edit2Icon;

  @NonNull
  public final android.widget.ImageView editArrow;

  @NonNull
  public final android.widget.ImageView editIcon;

  @NonNull
  public final android.widget.ImageView keywordArrow;

  @NonNull
  public final android.widget.ImageView keywordIcon;

  /**
   * Unlike the other containers, the keyword group is an androidx ConstraintLayout, so the layout
   * must use that class under m_keyword_ll.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout keywordLayout;

  @NonNull
  public final android.widget.ImageView pullIcon;

  @NonNull
  public final android.widget.ImageView ratio1Icon;

  @NonNull
  public final android.widget.ImageView ratio3Icon;

  @NonNull
  public final android.widget.ImageView ratio9Icon;

  @NonNull
  public final android.widget.ImageView ratioArrow;

  @NonNull
  public final android.widget.ImageView ratioIcon;

  @NonNull
  public final android.widget.LinearLayout ratioLayout;

  @NonNull
  public final android.widget.ImageView recordIcon;

  /**
   * Resolved from m_root_ll independently of root; the two stay separate fields even if they refer
   * to the same view.
   */
  @NonNull
  public final android.widget.LinearLayout rootContainer;

  @NonNull
  public final android.widget.ImageView setIcon;

  /**
   * The only field typed as a plain android.widget.TextView, found under m_time_tv.
   */
  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final CameraView textureView;

  @NonNull
  public final android.widget.ImageView changeCameraIcon;

  /**
   * All 30 arguments are positional and most of them are ImageViews, so their order must match the
   * call at the end of bind exactly. Swapping two ImageView arguments still compiles but binds
   * fields to the wrong views.
   */
  private TeleprompterSubBinding(@NonNull android.widget.LinearLayout root,
      @NonNull android.widget.ImageView backButton, @NonNull LyricTextView lyricContent,
      @NonNull android.widget.ImageView downIcon0, @NonNull android.widget.ImageView downIcon3,
      @NonNull android.widget.ImageView downIcon7, @NonNull android.widget.ImageView downArrow,
      @NonNull android.widget.ImageView downIcon, @NonNull android.widget.LinearLayout downLayout,
      @NonNull android.widget.ImageView downtimeIcon, @NonNull android.widget.ImageView edit2Icon,
      @NonNull android.widget.ImageView editArrow, @NonNull android.widget.ImageView editIcon,
      @NonNull android.widget.ImageView keywordArrow, @NonNull android.widget.ImageView keywordIcon,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout keywordLayout,
      @NonNull android.widget.ImageView pullIcon, @NonNull android.widget.ImageView ratio1Icon,
      @NonNull android.widget.ImageView ratio3Icon, @NonNull android.widget.ImageView ratio9Icon,
      @NonNull android.widget.ImageView ratioArrow, @NonNull android.widget.ImageView ratioIcon,
      @NonNull android.widget.LinearLayout ratioLayout, @NonNull android.widget.ImageView recordIcon,
      @NonNull android.widget.LinearLayout rootContainer, @NonNull android.widget.ImageView setIcon,
      @NonNull android.widget.TextView timeText, @NonNull android.widget.ScrollView scrollView,
      @NonNull CameraView textureView, @NonNull android.widget.ImageView changeCameraIcon) {
    this.root = root;
    this.backButton = backButton;
    this.lyricContent = lyricContent;
    this.downIcon0 = downIcon0;
    this.downIcon3 = downIcon3;
    this.downIcon7 = downIcon7;
    this.downArrow = downArrow;
    this.downIcon = downIcon;
    this.downLayout = downLayout;
    this.downtimeIcon = downtimeIcon;
    this.edit2Icon = edit2Icon;
    this.editArrow = editArrow;
    this.editIcon = editIcon;
    this.keywordArrow = keywordArrow;
    this.keywordIcon = keywordIcon;
    this.keywordLayout = keywordLayout;
    this.pullIcon = pullIcon;
    this.ratio1Icon = ratio1Icon;
    this.ratio3Icon = ratio3Icon;
    this.ratio9Icon = ratio9Icon;
    this.ratioArrow = ratioArrow;
    this.ratioIcon = ratioIcon;
    this.ratioLayout = ratioLayout;
    this.recordIcon = recordIcon;
    this.rootContainer = rootContainer;
    this.setIcon = setIcon;
    this.timeText = timeText;
    this.scrollView = scrollView;
    this.textureView = textureView;
    this.changeCameraIcon = changeCameraIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns LinearLayout, narrowing the View return type declared by ViewBinding.getRoot.
    return root;
  }

  @NonNull
  public static TeleprompterSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeleprompterSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout parameters; attachment, if requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teleprompter_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when attachToParent is true and a view is missing, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static TeleprompterSubBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // id is assigned before each lookup, so after any break it still holds the id that failed. If
    // back and m_content_tv resolve but m_down0_iv does not, id is R.id.m_down0_iv and the
    // remaining 26 lookups are skipped.
    missingId: {
      id = R.id.back;
      android.widget.ImageView backButton = rootView.findViewById(R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      // findViewById infers its return type, so a view of another class under this id throws
      // ClassCastException at the assignment instead of reaching the null check. The same holds
      // for every typed lookup below.
      LyricTextView lyricContent = rootView.findViewById(R.id.m_content_tv);
      if (lyricContent == null) {
        break missingId;
      }

      id = R.id.m_down0_iv;
      android.widget.ImageView downIcon0 = rootView.findViewById(R.id.m_down0_iv);
      if (downIcon0 == null) {
        break missingId;
      }

      id = R.id.m_down3_iv;
      android.widget.ImageView downIcon3 = rootView.findViewById(R.id.m_down3_iv);
      if (downIcon3 == null) {
        break missingId;
      }

      id = R.id.m_down7_iv;
      android.widget.ImageView downIcon7 = rootView.findViewById(R.id.m_down7_iv);
      if (downIcon7 == null) {
        break missingId;
      }

      id = R.id.m_down_arrow;
      android.widget.ImageView downArrow = rootView.findViewById(R.id.m_down_arrow);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.m_down_iv;
      android.widget.ImageView downIcon = rootView.findViewById(R.id.m_down_iv);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.m_down_ll;
      android.widget.LinearLayout downLayout = rootView.findViewById(R.id.m_down_ll);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.m_downtime_iv;
      android.widget.ImageView downtimeIcon = rootView.findViewById(R.id.m_downtime_iv);
      if (downtimeIcon == null) {
        break missingId;
      }

      id = R.id.m_edit2_iv;
      android.widget.ImageView edit2Icon = rootView.findViewById(R.id.m_edit2_iv);
      if (edit2Icon == null) {
        break missingId;
      }

      id = R.id.m_edit_arrow;
      android.widget.ImageView editArrow = rootView.findViewById(R.id.m_edit_arrow);
      if (editArrow == null) {
        break missingId;
      }

      id = R.id.m_edit_iv;
      android.widget.ImageView editIcon = rootView.findViewById(R.id.m_edit_iv);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.m_keyword_arrow;
      android.widget.ImageView keywordArrow = rootView.findViewById(R.id.m_keyword_arrow);
      if (keywordArrow == null) {
        break missingId;
      }

      id = R.id.m_keyword_iv;
      android.widget.ImageView keywordIcon = rootView.findViewById(R.id.m_keyword_iv);
      if (keywordIcon == null) {
        break missingId;
      }

      id = R.id.m_keyword_ll;
      androidx.constraintlayout.widget.ConstraintLayout keywordLayout = rootView.findViewById(R.id.m_keyword_ll);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.m_pull_iv;
      android.widget.ImageView pullIcon = rootView.findViewById(R.id.m_pull_iv);
      if (pullIcon == null) {
        break missingId;
      }

      id = R.id.m_ratio1_iv;
      android.widget.ImageView ratio1Icon = rootView.findViewById(R.id.m_ratio1_iv);
      if (ratio1Icon == null) {
        break missingId;
      }

      id = R.id.m_ratio3_iv;
      android.widget.ImageView ratio3Icon = rootView.findViewById(R.id.m_ratio3_iv);
      if (ratio3Icon == null) {
        break missingId;
      }

      id = R.id.m_ratio9_iv;
      android.widget.ImageView ratio9Icon = rootView.findViewById(R.id.m_ratio9_iv);
      if (ratio9Icon == null) {
        break missingId;
      }

      id = R.id.m_ratio_arrow;
      android.widget.ImageView ratioArrow = rootView.findViewById(R.id.m_ratio_arrow);
      if (ratioArrow == null) {
        break missingId;
      }

      id = R.id.m_ratio_iv;
      android.widget.ImageView ratioIcon = rootView.findViewById(R.id.m_ratio_iv);
      if (ratioIcon == null) {
        break missingId;
      }

      id = R.id.m_ratio_ll;
      android.widget.LinearLayout ratioLayout = rootView.findViewById(R.id.m_ratio_ll);
      if (ratioLayout == null) {
        break missingId;
      }

      id = R.id.m_record_iv;
      android.widget.ImageView recordIcon = rootView.findViewById(R.id.m_record_iv);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      // findViewById checks the view it is called on before its descendants, so this returns
      // rootView itself if the root carries m_root_ll.
      android.widget.LinearLayout rootContainer = rootView.findViewById(R.id.m_root_ll);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.m_set_iv;
      android.widget.ImageView setIcon = rootView.findViewById(R.id.m_set_iv);
      if (setIcon == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      android.widget.TextView timeText = rootView.findViewById(R.id.m_time_tv);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      android.widget.ScrollView scrollView = rootView.findViewById(R.id.scrollview);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.texture;
      // The CameraView is taken from the id texture, and the tv_change_camera lookup below yields
      // an ImageView.
      CameraView textureView = rootView.findViewById(R.id.texture);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_change_camera;
      android.widget.ImageView changeCameraIcon = rootView.findViewById(R.id.tv_change_camera);
      if (changeCameraIcon == null) {
        break missingId;
      }

      // Reached only after all 29 lookups return non-null. The cast makes a root of any type other
      // than LinearLayout fail here with ClassCastException.
      return new TeleprompterSubBinding((android.widget.LinearLayout) rootView, backButton,
          lyricContent, downIcon0, downIcon3, downIcon7, downArrow, downIcon, downLayout,
          downtimeIcon, edit2Icon, editArrow, editIcon, keywordArrow, keywordIcon, keywordLayout,
          pullIcon, ratio1Icon, ratio3Icon, ratio9Icon, ratioArrow, ratioIcon, ratioLayout,
          recordIcon, rootContainer, setIcon, timeText, scrollView, textureView, changeCameraIcon);
    }
    // getResourceName converts the failing id into its package:type/entry name, so the message
    // ends with id/ and the layout id, such as id/m_down0_iv in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
