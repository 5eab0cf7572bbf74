/*
 * Gives typed access to the dpad_roku layout: a LinearLayout root holding five
 * AppCompatImageButtons for up, down, left, right and OK. Both inflate overloads build the view
 * tree and pass it to bind, which looks up the buttons by ID and throws NullPointerException
 * naming the first missing one. Lookups run in the order down, left, ok, right, up, and that order
 * decides which ID a failing layout reports.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class DpadRokuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other button fields, set once from bind's lookup and never null on a built instance.
   */
  @NonNull
  public final AppCompatImageButton downButton;

  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final AppCompatImageButton okButton;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final AppCompatImageButton upButton;

  private DpadRokuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton downButton,
      @NonNull AppCompatImageButton leftButton, @NonNull AppCompatImageButton okButton,
      @NonNull AppCompatImageButton rightButton, @NonNull AppCompatImageButton upButton) {
    this.rootView = rootView;
    this.downButton = downButton;
    this.leftButton = leftButton;
    this.okButton = okButton;
    this.rightButton = rightButton;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpadRokuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpadRokuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dpad_roku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpadRokuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.down_button;
      // The generic lookup takes its type from this variable, so a view of another class under
      // down_button throws ClassCastException here.
      AppCompatImageButton downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.left_button;
      AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatImageButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DpadRokuBinding((LinearLayout) rootView, downButton, leftButton, okButton,
          rightButton, upButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
