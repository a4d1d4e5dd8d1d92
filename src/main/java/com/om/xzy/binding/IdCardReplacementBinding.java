/*
 * Binds the activity_id_card_replacement layout to typed references for ten views, plus a nested
 * TitleBarBinding for an included title bar. inflate builds the tree from the layout and passes
 * its ConstraintLayout root to bind. bind first resolves the included view and binds it through
 * TitleBarBinding.bind. It then looks up the remaining ids one by one and throws with the resource
 * name of the first absent id. The instance exposes each view as a final field and the root
 * through getRoot.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IdCardReplacementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under include_title rather than a direct view, so the title bar's
   * children are reached through this nested binding.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ImageView logoTipIv;

  @NonNull
  public final LinearLayout addImageLl;

  @NonNull
  public final RoundImageView cardIv;

  @NonNull
  public final LinearLayout cardLl;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView replacementRv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView aiLogoTipTv;

  @NonNull
  public final RelativeLayout overlayLayout;

  private IdCardReplacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleBar, @NonNull ImageView logoTipIv, @NonNull LinearLayout addImageLl,
      @NonNull RoundImageView cardIv, @NonNull LinearLayout cardLl,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView replacementRv,
      @NonNull TextView submitTv, @NonNull SwitchButton switchBtn, @NonNull TextView aiLogoTipTv,
      @NonNull RelativeLayout overlayLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logoTipIv = logoTipIv;
    this.addImageLl = addImageLl;
    this.cardIv = cardIv;
    this.cardLl = cardLl;
    this.magicIndicator = magicIndicator;
    this.replacementRv = replacementRv;
    this.submitTv = submitTv;
    this.switchBtn = switchBtn;
    this.aiLogoTipTv = aiLogoTipTv;
    this.overlayLayout = overlayLayout;
  }

  @NonNull
  public static IdCardReplacementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      // Fetched as a plain View with no cast, because it is only handed on to
      // TitleBarBinding.bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Called before the later ids are checked, so the nested binding is built even when this
      // method goes on to throw for a view missing below.
      TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);

      id = R.id.ivLogoTip;
      ImageView logoTipIv = (ImageView) rootView.findViewById(id);
      if (logoTipIv == null) {
        break missingId;
      }

      id = R.id.m_add_image_ll;
      LinearLayout addImageLl = (LinearLayout) rootView.findViewById(id);
      if (addImageLl == null) {
        break missingId;
      }

      id = R.id.m_card_iv;
      RoundImageView cardIv = (RoundImageView) rootView.findViewById(id);
      if (cardIv == null) {
        break missingId;
      }

      id = R.id.m_card_ll;
      LinearLayout cardLl = (LinearLayout) rootView.findViewById(id);
      if (cardLl == null) {
        break missingId;
      }

      id = R.id.m_magic_indicator;
      // MagicIndicator and RecyclerView come from libraries; the layout must declare these classes
      // or subclasses under these ids, or the casts throw ClassCastException.
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.m_replacement_rv;
      RecyclerView replacementRv = (RecyclerView) rootView.findViewById(id);
      if (replacementRv == null) {
        break missingId;
      }

      id = R.id.m_submit_tv;
      TextView submitTv = (TextView) rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      // Field names do not always match ids: switchBtn is looked up by m_switch_iv and
      // overlayLayout by view, so renaming either id in the layout means changing the lookup here,
      // not the field.
      id = R.id.m_switch_iv;
      SwitchButton switchBtn = (SwitchButton) rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvAILogoTip;
      TextView aiLogoTipTv = (TextView) rootView.findViewById(id);
      if (aiLogoTipTv == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout overlayLayout = (RelativeLayout) rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      // Built only once the include and all ten views were found; the root cast requires the
      // layout's root to be a ConstraintLayout.
      return new IdCardReplacementBinding((ConstraintLayout) rootView, titleBar, logoTipIv,
          addImageLl, cardIv, cardLl, magicIndicator, replacementRv, submitTv, switchBtn,
          aiLogoTipTv, overlayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IdCardReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdCardReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call so the returned view is the layout root; attaching is done
    // separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_id_card_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
