/*
 * Binds the item_device layout: a ConstraintLayout root with a device image, a friendly-name text
 * and an IP text. Either inflate overload creates the view and passes it to bind. bind resolves
 * the three children in a fixed order and stops at the first one missing. The finished binding
 * holds direct references to each child, so callers need no further lookups.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTv;

  @NonNull
  public final TextView tvFriendlyName;

  @NonNull
  public final AppCompatTextView tvIp;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivTv,
      @NonNull TextView tvFriendlyName, @NonNull AppCompatTextView tvIp) {
    this.rootView = rootView;
    this.ivTv = ivTv;
    this.tvFriendlyName = tvFriendlyName;
    this.tvIp = tvIp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run iv_tv, then tv_friendly_name, then tv_ip. If, for example, the first two exist
      // but tv_ip does not, id is left at R.id.tv_ip and the exception names that view.
      id = R.id.iv_tv;
      AppCompatImageView ivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTv == null) {
        break missingId;
      }

      id = R.id.tv_friendly_name;
      // This child is declared as a plain TextView while tv_ip uses AppCompatTextView. The view
      // found in the layout must be assignable to each declared type, or the assignment throws a
      // ClassCastException.
      TextView tvFriendlyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendlyName == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      return new ItemDeviceBinding((ConstraintLayout) rootView, ivTv, tvFriendlyName, tvIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
