/*
 * Holds typed references to the views of the activity_pin_authenticate layout: a back button, a
 * toolbar, a SquarePinField, two error texts and a message text. Either inflate overload inflates
 * that layout and passes the root to bind. bind finds the six views under the root in a set order
 * and, if all exist, passes them with the root to the private constructor. The fields have the
 * same names and types as in ActivityPinBinding but come from a different layout resource, so the
 * two bindings are not interchangeable.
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
import com.poovam.pinedittextfield.SquarePinField;

public final class ActivityPinAuthenticateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SquarePinField lineField;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvError2;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ActivityPinAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull SquarePinField lineField,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvError2, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineField = lineField;
    this.rlToolbar = rlToolbar;
    this.tvError = tvError;
    this.tvError2 = tvError2;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. The root is attached by hand, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pin_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinAuthenticateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The first null lookup breaks out of the block with id still set to that view's ID, and the
    // views after it are never looked up.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lineField;
      // SquarePinField comes from an external library. If the view with this ID is of another
      // class, the implicit cast throws ClassCastException rather than the missing-view error.
      SquarePinField lineField = ViewBindings.findChildViewById(rootView, id);
      if (lineField == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error2;
      AppCompatTextView tvError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvError2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even when all six views exist.
      return new ActivityPinAuthenticateBinding((ConstraintLayout) rootView, ivBack, lineField,
          rlToolbar, tvError, tvError2, tvMessage);
    }
    // With tv_error2 absent, the message reads "Missing required view with ID:
    // com.jalbetro.allremotetv:id/tv_error2".
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
