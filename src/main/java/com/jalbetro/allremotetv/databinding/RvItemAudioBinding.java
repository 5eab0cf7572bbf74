/*
 * Gives callers direct fields for the icon, name and duration views of one audio row, so no view
 * is looked up again. inflate builds the row from its layout and does any attaching itself. bind
 * then looks for each required child in a fixed order. It either returns a binding holding all of
 * them or throws, naming the first view it could not find.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

/**
 * Holds the views of rv_item_audio: an audio row: icon, file name and duration.
 */
public final class RvItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private RvItemAudioBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAudio,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so it still takes layout parameters from
    // parent but the next lines decide about adding it. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.rv_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches. When a view is missing, the break leaves id naming
    // that view for the message below. For example, a layout without tv_duration passes the first
    // check, stops at the second and reports tv_duration.
    missingId: {
      id = R.id.iv_audio;
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RvItemAudioBinding((ConstraintLayout) rootView, ivAudio, tvDuration, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
