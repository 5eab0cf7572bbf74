/*
 * Binds the views of the fragment_setting layout: five row containers and a SwitchButton from the
 * com.suke.widget library, all under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind checks each id in order, then either returns a filled instance or throws,
 * naming the first id it could not find.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;
import com.suke.widget.SwitchButton;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnVibrate;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlPolicy;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * SwitchButton comes from the com.suke.widget library rather than the platform, so the layout
   * must declare that class for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchButton switchButton;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat lnVibrate, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlPolicy, @NonNull RelativeLayout rlRate,
      @NonNull RelativeLayout rlShare, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.lnVibrate = lnVibrate;
    this.rlLanguage = rlLanguage;
    this.rlPolicy = rlPolicy;
    this.rlRate = rlRate;
    this.rlShare = rlShare;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, while the returned view stays the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // This id keeps its camelCase form lnVibrate, unlike the underscored ids around it, so it is
      // referenced exactly as it stands.
      id = R.id.lnVibrate;
      LinearLayoutCompat lnVibrate = ViewBindings.findChildViewById(rootView, id);
      if (lnVibrate == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_policy;
      RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rl_rate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws.
      return new FragmentSettingBinding((ConstraintLayout) rootView, lnVibrate, rlLanguage,
          rlPolicy, rlRate, rlShare, switchButton);
    }
    // With rl_rate absent, for instance, bind leaves the block at that step, and the message
    // carries the full resource name of rl_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
