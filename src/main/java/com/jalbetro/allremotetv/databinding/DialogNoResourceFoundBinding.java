/*
 * Gives typed access to the dialog_no_resource_found layout: a LinearLayoutCompat root with two
 * TextViews, tvNoRes and tvOk. Both inflate overloads build the tree and pass it to bind. bind
 * finds each child by ID and throws NullPointerException naming the first one absent, so an
 * instance never holds a null view.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class DialogNoResourceFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvNoRes;

  @NonNull
  public final TextView tvOk;

  private DialogNoResourceFoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvNoRes, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvNoRes = tvNoRes;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params, while the add happens
    // below and only when asked.
    View root = inflater.inflate(R.layout.dialog_no_resource_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoResourceFoundBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.tvNoRes;
      // tvNoRes is checked before tvOk; if both are missing, only tvNoRes is named in the
      // exception.
      TextView tvNoRes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRes == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new DialogNoResourceFoundBinding((LinearLayoutCompat) rootView, tvNoRes, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
