/*
 * Binds the activity_screen_mirror layout to typed fields: a root ConstraintLayout plus ten
 * children, with no Guideline in this layout. The inflate overloads build the tree from that
 * layout and hand the root to bind. bind resolves each required child by id in a fixed order. When
 * every view is present, bind builds the binding, whose final fields then stay fixed. If any view
 * is absent, it throws, naming the first missing resource, and creates nothing.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityScreenMirrorBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. The child fields below are only meaningful together
   * with this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivScreenMr;

  @NonNull
  public final AppCompatImageView ivThree;

  @NonNull
  public final AppCompatImageView ivTwo;

  /**
   * A RelativeLayout found by the rl_toolbar id. Its own children are not bound here and would
   * need separate lookups.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvStartMirror;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  /**
   * Called only by bind, once every child lookup has succeeded.
   */
  private ActivityScreenMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivOne,
      @NonNull AppCompatImageView ivScreenMr, @NonNull AppCompatImageView ivThree,
      @NonNull AppCompatImageView ivTwo, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvStartMirror,
      @NonNull AppCompatTextView tvThree, @NonNull AppCompatTextView tvTwo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOne = ivOne;
    this.ivScreenMr = ivScreenMr;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.rlToolbar = rlToolbar;
    this.tvOne = tvOne;
    this.tvStartMirror = tvStartMirror;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.activity_screen_mirror, parent, false);
    // Attaching happens here instead. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenMirrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error code. The last
    // assigned id tells that code which view was missing.
    missingId: {
      // The first check has no Guideline before it, so a missing iv_back is reported before any
      // other view.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_one;
      AppCompatImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_screen_mr;
      AppCompatImageView ivScreenMr = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMr == null) {
        break missingId;
      }

      id = R.id.iv_three;
      AppCompatImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      AppCompatImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_one;
      AppCompatTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_start_mirror;
      AppCompatTextView tvStartMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMirror == null) {
        break missingId;
      }

      id = R.id.tv_three;
      AppCompatTextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      AppCompatTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout. A root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityScreenMirrorBinding((ConstraintLayout) rootView, ivBack, ivOne, ivScreenMr,
          ivThree, ivTwo, rlToolbar, tvOne, tvStartMirror, tvThree, tvTwo);
    }
    // For example, if tv_one and tv_two are both absent, tv_one is checked first, so the message
    // names tv_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
