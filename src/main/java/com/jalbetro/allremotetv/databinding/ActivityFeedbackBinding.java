/*
 * Binds the activity_feedback layout: an edit field, a back image, a toolbar container and two
 * text views are looked up by ID under a ConstraintLayout root and kept in final fields. The
 * inflate overloads delegate to bind, which either returns a complete binding or throws naming the
 * first missing ID, so callers never see a partly filled instance.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edFeedback;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edFeedback, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.edFeedback = edFeedback;
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.tvQuestion = tvQuestion;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached binding; placing getRoot() into a window or parent is up to the caller.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent, but attachment is done separately below; attachToParent
   * true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each step stores its ID first, so after a break id names the view that failed; with
    // ed_feedback present and iv_back absent, the exception cites iv_back, and rl_toolbar is never
    // searched.
    int id;
    missingId: {
      id = R.id.ed_feedback;
      AppCompatEditText edFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edFeedback == null) {
        break missingId;
      }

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

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, edFeedback, ivBack, rlToolbar,
          tvQuestion, tvSubmit);
    }
    // Reached only through a break from the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
