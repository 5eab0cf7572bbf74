/*
 * Gives callers direct fields for the device block, logo, name and add-device block of one
 * device-list row. inflate builds the row from its layout and attaches it only on request. bind
 * checks the four children in the order clDevice, ivLogo, lnAddDevice, tvName and throws for the
 * first one missing. As a result, the layout must contain all four, whichever of them a caller
 * later shows.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

/**
 * Binds rv_item_device: a saved-TV row (logo and name) and the "add device" row, all required.
 */
public final class RvItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lnAddDevice;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way in, and it runs only after all four views were found.
   */
  private RvItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDevice,
      @NonNull ImageView ivLogo, @NonNull LinearLayout lnAddDevice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.ivLogo = ivLogo;
    this.lnAddDevice = lnAddDevice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent supplies layout parameters while the
    // lines below decide about adding the row. attachToParent set to true with a null parent
    // fails.
    View root = inflater.inflate(R.layout.rv_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view. For
    // example, a layout lacking ln_add_device gets past cl_device and iv_logo, then throws naming
    // ln_add_device; tv_name is never searched.
    missingId: {
      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ln_add_device;
      LinearLayout lnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (lnAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type; any other root throws
      // ClassCastException.
      return new RvItemDeviceBinding((LinearLayout) rootView, clDevice, ivLogo, lnAddDevice, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
