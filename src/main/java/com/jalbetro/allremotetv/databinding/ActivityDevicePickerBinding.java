/*
 * Gives typed, non-null access to fourteen child views of the activity_device_picker layout, among
 * them a RecyclerView, two ConstraintLayout containers, a LinearLayoutCompat and several text and
 * image views. Either inflate overload creates the tree and passes it to bind. bind searches for
 * each child by ID in the same order as the constructor parameters and builds the binding only if
 * all are found. The first absent ID stops the search and goes into a NullPointerException
 * message. clMain is looked up below the root, so it is a different view from the one getRoot
 * returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityDevicePickerBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHowToConnect;

  @NonNull
  public final AppCompatImageView ivRefesh;

  @NonNull
  public final LinearLayoutCompat lnEmpty;

  /**
   * Typed as ConstraintLayout, so the view under ln_search must be one, or the assignment from
   * findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout lnSearch;

  @NonNull
  public final RecyclerView rcvDevices;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Fields are assigned in parameter order, and bind passes its arguments in that same order.
   * Swapping two parameters of the same type, such as the two AppCompatTextViews or guideline4 and
   * guideline5, would compile and silently mix up the fields.
   */
  private ActivityDevicePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull ConstraintLayout clMain, @NonNull FrameLayout flBanner,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHowToConnect, @NonNull AppCompatImageView ivRefesh,
      @NonNull LinearLayoutCompat lnEmpty, @NonNull ConstraintLayout lnSearch,
      @NonNull RecyclerView rcvDevices, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.clMain = clMain;
    this.flBanner = flBanner;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivBack = ivBack;
    this.ivHowToConnect = ivHowToConnect;
    this.ivRefesh = ivRefesh;
    this.lnEmpty = lnEmpty;
    this.lnSearch = lnSearch;
    this.rcvDevices = rcvDevices;
    this.rlToolbar = rlToolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters and is
   * returned unattached.
   */
  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the view is added to parent afterwards only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePickerBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so a break leaves it pointing at the missing view. For
    // example, a tree lacking both iv_refesh and tv_empty reports iv_refesh, since it is checked
    // ninth and tv_empty fourteenth.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_how_to_connect;
      AppCompatImageView ivHowToConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToConnect == null) {
        break missingId;
      }

      id = R.id.iv_refesh;
      AppCompatImageView ivRefesh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefesh == null) {
        break missingId;
      }

      id = R.id.ln_empty;
      LinearLayoutCompat lnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lnEmpty == null) {
        break missingId;
      }

      id = R.id.ln_search;
      ConstraintLayout lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.rcv_devices;
      RecyclerView rcvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rcvDevices == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all fourteen views are found; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ActivityDevicePickerBinding((ConstraintLayout) rootView, appCompatTextView,
          appCompatTextView2, clMain, flBanner, guideline4, guideline5, ivBack, ivHowToConnect,
          ivRefesh, lnEmpty, lnSearch, rcvDevices, rlToolbar, tvEmpty);
    }
    // getResourceName gives the package:type/entry form of the ID, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
