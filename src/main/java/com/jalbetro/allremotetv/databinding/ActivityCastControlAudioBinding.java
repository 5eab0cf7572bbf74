/*
 * Holds typed references to the root ConstraintLayout and twenty child views of the layout
 * R.layout.activity_cast_control_audio. Callers either call inflate, which builds the view tree
 * with a LayoutInflater and hands its root to bind, or call bind directly on a view tree that
 * already exists. bind looks up every child by id in a fixed order and passes them all to the
 * private constructor, so an instance exists only once every view has been found. The first id
 * that finds no view stops the lookups and raises a NullPointerException naming that id's
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

/**
 * Implementing ViewBinding lets this object be passed to code that only needs getRoot; every view
 * field is final and set once by the constructor.
 */
public final class ActivityCastControlAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final AppCompatImageView ibStop;

  @NonNull
  public final AppCompatImageView ibVolume;

  @NonNull
  public final AppCompatImageView ibVolumeDown;

  @NonNull
  public final AppCompatImageView ibVolumeUp;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatTextView line;

  @NonNull
  public final RelativeLayout lnButton;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvSpace;

  @NonNull
  public final AppCompatTextView tvType;

  private ActivityCastControlAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clController, @NonNull FrameLayout flBanner,
      @NonNull AppCompatImageView ibStop, @NonNull AppCompatImageView ibVolume,
      @NonNull AppCompatImageView ibVolumeDown, @NonNull AppCompatImageView ibVolumeUp,
      @NonNull AppCompatImageView ivAudio, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatTextView line,
      @NonNull RelativeLayout lnButton, @NonNull RelativeLayout loader,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPosition, @NonNull AppCompatTextView tvSize,
      @NonNull AppCompatTextView tvSpace, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.clController = clController;
    this.flBanner = flBanner;
    this.ibStop = ibStop;
    this.ibVolume = ibVolume;
    this.ibVolumeDown = ibVolumeDown;
    this.ibVolumeUp = ibVolumeUp;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivPlayPause = ivPlayPause;
    this.line = line;
    this.lnButton = lnButton;
    this.loader = loader;
    this.rlToolbar = rlToolbar;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSize = tvSize;
    this.tvSpace = tvSpace;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // After inflate this is the freshly inflated layout root, which has been added to a parent
    // only when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityCastControlAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // layout_ attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastControlAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_cast_control_audio, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Any exception from bind propagates, and the inflated views are then left without a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityCastControlAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A labeled block stands in for early exits: each failed lookup breaks out past the return
    // straight to the throw, with id still holding the failing lookup. For example, if
    // cl_controller and fl_banner are found but ib_stop is not, id equals R.id.ib_stop when the
    // break runs, and the message names that resource.
    missingId: {
      id = R.id.cl_controller;
      // findChildViewById searches the descendants of rootView; a view found under this id but of
      // another class fails the assignment with ClassCastException instead of the missing-view
      // message.
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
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

      id = R.id.iv_audio;
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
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

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_space;
      AppCompatTextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twenty lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ActivityCastControlAudioBinding((ConstraintLayout) rootView, clController,
          flBanner, ibStop, ibVolume, ibVolumeDown, ibVolumeUp, ivAudio, ivBack, ivPlayPause, line,
          lnButton, loader, rlToolbar, seekbar, tvDuration, tvName, tvPosition, tvSize, tvSpace,
          tvType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
