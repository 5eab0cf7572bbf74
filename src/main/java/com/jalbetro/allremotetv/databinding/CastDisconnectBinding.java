/*
 * Binds the cast_disconnect layout, giving typed access to its RelativeLayout root and four
 * required children: three TextViews and one ImageView. Callers get an instance through inflate or
 * bind. bind either returns a fully populated object or throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class CastDisconnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final TextView tvPositive;

  /**
   * Reached only from bind, which passes a non-null view for every argument.
   */
  private CastDisconnectBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceName,
      @NonNull ImageView mediaImage, @NonNull TextView mediaTitle, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.mediaImage = mediaImage;
    this.mediaTitle = mediaTitle;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the inflater does not attach the view.
    // Attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.cast_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run deviceName, mediaImage, mediaTitle, then tvPositive, and the first that
   * returns null decides the reported id.
   */
  @NonNull
  public static CastDisconnectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.mediaImage;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view NullPointerException.
      return new CastDisconnectBinding((RelativeLayout) rootView, deviceName, mediaImage, mediaTitle,
          tvPositive);
    }
    // If deviceName is present but mediaImage is missing, the block breaks at the second lookup
    // and the message names mediaImage in the form package:id/mediaImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
