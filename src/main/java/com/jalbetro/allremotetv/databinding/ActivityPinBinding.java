/*
 * Binds the views of the activity_pin layout: a back button, a toolbar, a SquarePinField, two
 * error texts and a message text. The inflate overloads inflate the layout and call bind, which
 * resolves the six views in order under the root and throws at the first one it cannot find. When
 * all are present, they are passed with the root to the private constructor and kept in final
 * fields, so one binding always points at a single inflated tree.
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

public final class ActivityPinBinding implements ViewBinding {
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

  private ActivityPinBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull SquarePinField lineField, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvError2,
      @NonNull AppCompatTextView tvMessage) {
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
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout parameters. The addView call below
    // attaches the root when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The six lookups run in the order iv_back, lineField, rl_toolbar, tv_error, tv_error2,
    // tv_message. If tv_error and tv_message are both missing, the break at tv_error comes first,
    // so only tv_error is reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lineField;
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

      // This is reached only when all six lookups succeed. The cast of the root to
      // ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityPinBinding((ConstraintLayout) rootView, ivBack, lineField, rlToolbar,
          tvError, tvError2, tvMessage);
    }
    // A missing lineField, for example, gives "Missing required view with ID:
    // com.jalbetro.allremotetv:id/lineField".
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
