/*
 * Inflates or wraps the item_cast_image layout and keeps typed references to its FrameLayout root,
 * an image view and a duration text view. The one-argument inflate calls the three-argument
 * inflate. That overload inflates the view, optionally attaches it, and hands the root to bind.
 * bind does the child lookups and returns either a complete binding or an exception.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ItemCastImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvDuration;

  private ItemCastImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvDuration) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivImage = ivImage;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater size the view from the parent's
    // layout parameters. It also makes the returned view the inflated root rather than the parent,
    // and attachment is then done by hand below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_cast_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastImageBinding bind(@NonNull View rootView) {
    // The root itself serves as flContainer, so a root that is not a FrameLayout fails here with a
    // ClassCastException before any child lookup runs.
    FrameLayout flContainer = (FrameLayout) rootView;

    int id;
    // id is overwritten before each lookup, so a break out of this block reports exactly the view
    // that was missing. The first absent view stops the search.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemCastImageBinding((FrameLayout) rootView, flContainer, ivImage, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
