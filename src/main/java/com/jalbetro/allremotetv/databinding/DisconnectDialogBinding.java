/*
 * Gives typed access to the disconnect_dialog layout: a ConstraintLayout root with one
 * AppCompatImageView and four AppCompatTextViews. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves the five children in a fixed order and throws
 * NullPointerException naming the first absent one. A built instance thus holds five non-null
 * child references plus the root that getRoot returns.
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

public final class DisconnectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDisconect;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDisconnect;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DisconnectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDisconect, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDisconnect,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDisconect = ivDisconect;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvDisconnect = tvDisconnect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the add below runs just when attachToParent is true and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.disconnect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that, on a null result, the break leaves it holding the ID
      // to report.
      id = R.id.iv_disconect;
      AppCompatImageView ivDisconect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The same tv_description and tv_title IDs appear in dialog_premium's binding; this lookup
      // searches only under this rootView, so the two layouts do not clash.
      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      AppCompatTextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DisconnectDialogBinding((ConstraintLayout) rootView, ivDisconect, tvCancel,
          tvDescription, tvDisconnect, tvTitle);
    }
    // With several views missing, only the first in check order is named; e.g. tv_cancel and
    // tv_title both absent reports tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
