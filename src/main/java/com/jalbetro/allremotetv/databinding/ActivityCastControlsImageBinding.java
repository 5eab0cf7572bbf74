/*
 * Holds typed references to the views of the activity_cast_controls_image layout, built either
 * from a LayoutInflater or from an already inflated view. Both inflate overloads funnel into bind.
 * bind looks up twelve child views by ID in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. Once built, every public field is final and
 * non-null, so callers read views directly with no further lookups, and getRoot returns the
 * top-level view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbetro.allremotetv.R;

public final class ActivityCastControlsImageBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNextCast;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivPrevCast;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final RelativeLayout lnButton;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final ViewPager2 vpImage;

  /**
   * Private, so bind is the only path to an instance; it stores each argument unchanged, so every
   * field refers to a view inside the same inflated tree.
   */
  private ActivityCastControlsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNextCast,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivPrevCast,
      @NonNull AppCompatImageView ivRotate, @NonNull RelativeLayout lnButton,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvQueue,
      @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivNextCast = ivNextCast;
    this.ivPlayPause = ivPlayPause;
    this.ivPrevCast = ivPrevCast;
    this.ivRotate = ivRotate;
    this.lnButton = lnButton;
    this.rlToolbar = rlToolbar;
    this.rvQueue = rvQueue;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityCastControlsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate only so that its layout parameters apply; attaching is left to
   * the explicit addView, so the view is added at most once. When attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCastControlsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cast_controls_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for each required child; rootView itself must be a ConstraintLayout
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCastControlsImageBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break, it still names the view that was
    // not found; only the first missing ID in this order is reported, and later ones are never
    // checked.
    int id;
    missingId: {
      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next_cast;
      AppCompatImageView ivNextCast = ViewBindings.findChildViewById(rootView, id);
      if (ivNextCast == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_prev_cast;
      AppCompatImageView ivPrevCast = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevCast == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      AppCompatImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ln_button;
      RelativeLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_queue;
      RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvQueue == null) {
        break missingId;
      }

      id = R.id.vpImage;
      ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      return new ActivityCastControlsImageBinding((ConstraintLayout) rootView, flBanner, guideline,
          guideline2, ivBack, ivNextCast, ivPlayPause, ivPrevCast, ivRotate, lnButton, rlToolbar,
          rvQueue, vpImage);
    }
    // Reached only by a break. For example, if fl_banner and guideline exist but guideline2 does
    // not, id holds R.id.guideline2, and the message ends with that ID's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
