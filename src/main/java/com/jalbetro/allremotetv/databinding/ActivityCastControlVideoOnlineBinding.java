/*
 * Binds the layout R.layout.activity_cast_control_video_online, exposing its root ConstraintLayout
 * and ten child views, four of them AppCompatImageButton instances rather than image views.
 * Construction always goes through bind, either directly or by way of inflate; bind checks each id
 * in order and throws a NullPointerException naming the first one that has no view.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityCastControlVideoOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageButton ibPlayPause;

  @NonNull
  public final AppCompatImageButton ibStop;

  @NonNull
  public final AppCompatImageButton ibVolumeDown;

  @NonNull
  public final AppCompatImageButton ibVolumeUp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Private so that only bind, after its null checks, can create a binding.
   */
  private ActivityCastControlVideoOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull AppCompatImageButton ibPlayPause, @NonNull AppCompatImageButton ibStop,
      @NonNull AppCompatImageButton ibVolumeDown, @NonNull AppCompatImageButton ibVolumeUp,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivImage,
      @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ibPlayPause = ibPlayPause;
    this.ibStop = ibStop;
    this.ibVolumeDown = ibVolumeDown;
    this.ibVolumeUp = ibVolumeUp;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.rlToolbar = rlToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastControlVideoOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastControlVideoOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout root; a non-null parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_cast_control_video_online, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastControlVideoOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id set to
    // the last attempted lookup. If everything through guideline2 is found but ib_play_pause is
    // not, the exception names ib_play_pause.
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

      id = R.id.ib_play_pause;
      // The lookup's declared type must match the view class in the layout; an AppCompatImageView
      // under this id would fail with ClassCastException rather than the missing-view error.
      AppCompatImageButton ibPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayPause == null) {
        break missingId;
      }

      id = R.id.ib_stop;
      AppCompatImageButton ibStop = ViewBindings.findChildViewById(rootView, id);
      if (ibStop == null) {
        break missingId;
      }

      id = R.id.ib_volume_down;
      AppCompatImageButton ibVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ibVolumeDown == null) {
        break missingId;
      }

      id = R.id.ib_volume_up;
      AppCompatImageButton ibVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ibVolumeUp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed, so a different
      // root type throws ClassCastException here.
      return new ActivityCastControlVideoOnlineBinding((ConstraintLayout) rootView, flBanner,
          guideline, guideline2, ibPlayPause, ibStop, ibVolumeDown, ibVolumeUp, ivBack, ivImage,
          rlToolbar);
    }
    // Runs only after a break; getResourceName converts id to its package:type/entry name and
    // throws Resources.NotFoundException if these resources don't define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
