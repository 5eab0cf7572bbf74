/*
 * Binds the layout R.layout.activity_cast_control_video: the root ConstraintLayout plus nineteen
 * child views, among them a Guideline, a RecyclerView and a seek bar. inflate creates the tree
 * from the layout, optionally adds it to a parent, then always delegates to bind. bind finds each
 * child by id, one after another; if all are present it builds the binding through the private
 * constructor, otherwise it throws a NullPointerException naming the first id that had no view.
 * The fields are public and final, so callers read the views directly for as long as the binding
 * lives.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityCastControlVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ibStop;

  @NonNull
  public final AppCompatImageView ibVolume;

  @NonNull
  public final AppCompatImageView ibVolumeDown;

  @NonNull
  public final AppCompatImageView ibVolumeUp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatTextView line;

  @NonNull
  public final RelativeLayout lnButton;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPosition;

  /**
   * Callable only from bind, which has already confirmed that every argument is non-null.
   */
  private ActivityCastControlVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ibStop, @NonNull AppCompatImageView ibVolume,
      @NonNull AppCompatImageView ibVolumeDown, @NonNull AppCompatImageView ibVolumeUp,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivPrev,
      @NonNull AppCompatImageView ivThumbnail, @NonNull AppCompatTextView line,
      @NonNull RelativeLayout lnButton, @NonNull RelativeLayout loader,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvQueue,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvPosition) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.ibStop = ibStop;
    this.ibVolume = ibVolume;
    this.ibVolumeDown = ibVolumeDown;
    this.ibVolumeUp = ibVolumeUp;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivThumbnail = ivThumbnail;
    this.line = line;
    this.lnButton = lnButton;
    this.loader = loader;
    this.rlToolbar = rlToolbar;
    this.rvQueue = rvQueue;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout rather than plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCastControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the resulting root has no layout params from a
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below so that inflate
    // hands back the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_cast_control_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastControlVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every lookup first stores its id, so a break leaves id pointing at the view that was absent.
    // If fl_banner and guideline exist but ib_stop does not, the loop of checks stops at the third
    // step and the error names ib_stop.
    missingId: {
      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline takes part in the same lookup as visible widgets, so removing it from the layout
      // makes bind fail just like a missing button.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ib_stop;
      AppCompatImageView ibStop = ViewBindings.findChildViewById(rootView, id);
      if (ibStop == null) {
        break missingId;
      }

      id = R.id.ib_volume;
      AppCompatImageView ibVolume = ViewBindings.findChildViewById(rootView, id);
      if (ibVolume == null) {
        break missingId;
      }

      id = R.id.ib_volume_down;
      AppCompatImageView ibVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ibVolumeDown == null) {
        break missingId;
      }

      id = R.id.ib_volume_up;
      AppCompatImageView ibVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ibVolumeUp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatTextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ln_button;
      RelativeLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_queue;
      // The RecyclerView is returned bare; setting its adapter and layout manager is left to the
      // caller.
      RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvQueue == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root cast comes after all nineteen lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once every child has been found.
      return new ActivityCastControlVideoBinding((ConstraintLayout) rootView, flBanner, guideline,
          ibStop, ibVolume, ibVolumeDown, ibVolumeUp, ivBack, ivNext, ivPlayPause, ivPrev,
          ivThumbnail, line, lnButton, loader, rlToolbar, rvQueue, seekbar, tvDuration, tvPosition);
    }
    // Only the break path reaches this point; the resource name makes the error readable, and an
    // id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
