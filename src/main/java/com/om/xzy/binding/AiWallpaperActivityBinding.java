/*
 * Holds typed references to the root LinearLayout and fourteen child views of the
 * activity_ai_wallpaper layout, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind resolves every view by id once and passes them to the private
 * constructor, so an instance exists only when all fourteen lookups succeed. The object keeps no
 * other state. Callers use getRoot as the screen's content and the public fields to reach controls
 * such as the EditText, the two RecyclerViews and the SwitchButton.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public final class AiWallpaperActivityBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that type; a layout whose top
   * element is some other view fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView aiExpandTv;

  @androidx.annotation.NonNull
  public final TextView clearTv;

  @androidx.annotation.NonNull
  public final RecyclerView contentExampleRv;

  @androidx.annotation.NonNull
  public final TextView countTv;

  @androidx.annotation.NonNull
  public final TextView mCreateTv;

  @androidx.annotation.NonNull
  public final EditText mInputEt;

  @androidx.annotation.NonNull
  public final RecyclerView mStyleRv;

  @androidx.annotation.NonNull
  public final ImageView rationHorIv;

  @androidx.annotation.NonNull
  public final LinearLayout rationHorLl;

  @androidx.annotation.NonNull
  public final TextView rationHorTv;

  @androidx.annotation.NonNull
  public final ImageView rationVerIv;

  @androidx.annotation.NonNull
  public final LinearLayout rationVerLl;

  @androidx.annotation.NonNull
  public final TextView rationVerTv;

  @androidx.annotation.NonNull
  public final SwitchButton switchButton;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null.
   */
  private AiWallpaperActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView aiExpandTv, @androidx.annotation.NonNull TextView clearTv,
      @androidx.annotation.NonNull RecyclerView contentExampleRv,
      @androidx.annotation.NonNull TextView countTv, @androidx.annotation.NonNull TextView mCreateTv,
      @androidx.annotation.NonNull EditText mInputEt, @androidx.annotation.NonNull RecyclerView mStyleRv,
      @androidx.annotation.NonNull ImageView rationHorIv,
      @androidx.annotation.NonNull LinearLayout rationHorLl,
      @androidx.annotation.NonNull TextView rationHorTv,
      @androidx.annotation.NonNull ImageView rationVerIv,
      @androidx.annotation.NonNull LinearLayout rationVerLl,
      @androidx.annotation.NonNull TextView rationVerTv,
      @androidx.annotation.NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.aiExpandTv = aiExpandTv;
    this.clearTv = clearTv;
    this.contentExampleRv = contentExampleRv;
    this.countTv = countTv;
    this.mCreateTv = mCreateTv;
    this.mInputEt = mInputEt;
    this.mStyleRv = mStyleRv;
    this.rationHorIv = rationHorIv;
    this.rationHorLl = rationHorLl;
    this.rationHorTv = rationHorTv;
    this.rationVerIv = rationVerIv;
    this.rationVerLl = rationVerLl;
    this.rationVerTv = rationVerTv;
    this.switchButton = switchButton;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AiWallpaperActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AiWallpaperActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root stays the layout's own top
    // view rather than the parent, which bind relies on; the parent is still passed so the root's
    // layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_ai_wallpaper, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AiWallpaperActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming exactly the view that was not found. Lookups run in this fixed order and only the
    // first miss is reported: if both clear_tv and count_tv are absent, the message names
    // clear_tv.
    missingId: {
      id = R.id.ai_expand_tv;
      // findViewById searches rootView and its descendants; each cast assumes the view with that
      // id has the expected class and throws ClassCastException otherwise.
      TextView aiExpandTv = (TextView) rootView.findViewById(id);
      if (aiExpandTv == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = (TextView) rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.content_example_rv;
      RecyclerView contentExampleRv = (RecyclerView) rootView.findViewById(id);
      if (contentExampleRv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = (TextView) rootView.findViewById(id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = (EditText) rootView.findViewById(id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_style_rv;
      RecyclerView mStyleRv = (RecyclerView) rootView.findViewById(id);
      if (mStyleRv == null) {
        break missingId;
      }

      id = R.id.ration_hor_iv;
      ImageView rationHorIv = (ImageView) rootView.findViewById(id);
      if (rationHorIv == null) {
        break missingId;
      }

      id = R.id.ration_hor_ll;
      LinearLayout rationHorLl = (LinearLayout) rootView.findViewById(id);
      if (rationHorLl == null) {
        break missingId;
      }

      id = R.id.ration_hor_tv;
      TextView rationHorTv = (TextView) rootView.findViewById(id);
      if (rationHorTv == null) {
        break missingId;
      }

      id = R.id.ration_ver_iv;
      ImageView rationVerIv = (ImageView) rootView.findViewById(id);
      if (rationVerIv == null) {
        break missingId;
      }

      id = R.id.ration_ver_ll;
      LinearLayout rationVerLl = (LinearLayout) rootView.findViewById(id);
      if (rationVerLl == null) {
        break missingId;
      }

      id = R.id.ration_ver_tv;
      TextView rationVerTv = (TextView) rootView.findViewById(id);
      if (rationVerTv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass, so no field of the new binding can be null.
      return new AiWallpaperActivityBinding((LinearLayout) rootView, aiExpandTv, clearTv,
          contentExampleRv, countTv, mCreateTv, mInputEt, mStyleRv, rationHorIv, rationHorLl,
          rationHorTv, rationVerIv, rationVerLl, rationVerTv, switchButton);
    }
    // getResourceName needs an id defined in the app's resources; id here always comes from
    // R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException whose message ends with the id's resource
    // name in package:type/entry form, instead of a binding holding a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
