/*
 * Holds typed references to the root and seven required children of the activity_wifi layout,
 * found once so later code can use them directly. inflate builds the tree from that layout and
 * hands it to bind, and bind may also be called on a tree built elsewhere. The object exists only
 * if every child is found and the root is a ConstraintLayout; otherwise bind throws before
 * returning.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lnConnectWifi;

  @NonNull
  public final LinearLayoutCompat lnConnecting;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final AppCompatTextView tvContinue;

  private ActivityWifiBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flNative,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat lnConnectWifi,
      @NonNull LinearLayoutCompat lnConnecting, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvConnect, @NonNull AppCompatTextView tvContinue) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.ivBack = ivBack;
    this.lnConnectWifi = lnConnectWifi;
    this.lnConnecting = lnConnecting;
    this.rlToolbar = rlToolbar;
    this.tvConnect = tvConnect;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attaching, so the
   * returned root has no parent yet.
   */
  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call fails at addView. If it is false,
   * parent only guides the inflater and the root is returned unattached.
   */
  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fl_native through tv_continue in the order written and stops at the first that cannot
   * be found. So only one missing id is reported, even when several are absent.
   */
  @NonNull
  public static ActivityWifiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ln_connect_wifi;
      LinearLayoutCompat lnConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (lnConnectWifi == null) {
        break missingId;
      }

      id = R.id.ln_connecting;
      LinearLayoutCompat lnConnecting = ViewBindings.findChildViewById(rootView, id);
      if (lnConnecting == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The unchecked cast of rootView throws ClassCastException when bind is given any other root
      // type.
      return new ActivityWifiBinding((ConstraintLayout) rootView, flNative, ivBack, lnConnectWifi,
          lnConnecting, rlToolbar, tvConnect, tvContinue);
    }
    // getResourceName turns the stored integer id into its readable name, such as
    // package:id/ln_connecting when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
