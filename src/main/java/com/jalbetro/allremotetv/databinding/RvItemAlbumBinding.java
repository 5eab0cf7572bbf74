/*
 * Typed view holder for rv_item_album. Both inflate overloads delegate to bind, which finds the
 * cover image, count and name views by id. It returns them with the ConstraintLayout root, or
 * throws naming the first missing id.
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
 * Holds the views of rv_item_album: an album cell: cover, folder name and item count.
 */
public final class RvItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  private RvItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root, not the parent, goes to bind; addView below attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_image, tv_count, tv_name, and breaking out leaves id on the
    // first one not found; with tv_count missing, the exception names tv_count even though tv_name
    // was never checked.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root of rv_item_album is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new RvItemAlbumBinding((ConstraintLayout) rootView, ivImage, tvCount, tvName);
    }
    // The message carries the full resource name of the missing id, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
