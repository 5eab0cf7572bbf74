/*
 * Binds the views of the activity_list_device layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up the image view, toolbar and recycler view under that root, then builds the
 * object through the private constructor. bind can also be called on its own with a view inflated
 * elsewhere. The root is also exposed as main, so main and getRoot() return the same
 * ConstraintLayout.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityListDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvDevice;

  private ActivityListDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPremium, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.main = main;
    this.rlToolbar = rlToolbar;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout parameters,
    // and the code below attaches the root. Passing true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_list_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup runs in turn, and the first null breaks out of this block. When several views
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_premium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      // main is the root itself and is cast rather than looked up, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      return new ActivityListDeviceBinding((ConstraintLayout) rootView, ivPremium, main, rlToolbar,
          rvDevice);
    }
    // getResourceName gives the full name, for example "com.jalbetro.allremotetv:id/rv_device", so
    // the message names the first view that failed.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
