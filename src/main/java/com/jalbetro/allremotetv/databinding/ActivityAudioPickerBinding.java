/*
 * Holds typed references to the views of the `activity_audio_picker` layout. Either `inflate`
 * creates the layout and passes its root to `bind`, or a caller passes an already inflated root to
 * `bind` directly. `bind` looks up the back icon, toolbar, list and empty-text view by id and
 * stores them in a new binding. If any of them is absent it throws, and the exception names the
 * first missing id. `getRoot` returns the root, which must be a `ConstraintLayout`.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityAudioPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvAudios;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ActivityAudioPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvAudios, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.rvAudios = rvAudios;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and the caller must add `getRoot()` to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When `attachToParent` is true the root is added by hand
    // afterward, so `parent` must then be non-null.
    View root = inflater.inflate(R.layout.activity_audio_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. `id` then still holds
    // the id that was not found.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_audios;
      RecyclerView rvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rvAudios == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a `ConstraintLayout`.
      return new ActivityAudioPickerBinding((ConstraintLayout) rootView, ivBack, rlToolbar,
          rvAudios, tvEmpty);
    }
    // `getResourceName` turns the numeric id into its full resource name, for example
    // `package:id/rv_audios`, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
