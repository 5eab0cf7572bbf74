/*
 * Binds the item_webpage layout, a LinearLayoutCompat row with an icon image and a text view.
 * inflate produces the view, optionally adds it to a parent, and relies on bind to find both
 * children. bind either returns a complete binding or throws, naming the absent view.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ItemWebpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvWebpage;

  private ItemWebpageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvWebpage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvWebpage = tvWebpage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself and uses parent only for layout
    // parameters; attachment, when requested, follows.
    View root = inflater.inflate(R.layout.item_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebpageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivIcon is searched first; if it is missing, the search ends there and tvWebpage is never
      // looked up.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvWebpage;
      TextView tvWebpage = ViewBindings.findChildViewById(rootView, id);
      if (tvWebpage == null) {
        break missingId;
      }

      return new ItemWebpageBinding((LinearLayoutCompat) rootView, ivIcon, tvWebpage);
    }
    // Turns the last attempted id into its resource name, for example one ending in id/tvWebpage
    // when only that view is missing, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
