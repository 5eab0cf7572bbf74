/*
 * Gives typed access to the views of the dialog_full_screen layout. Its ConstraintLayout root
 * holds a FrameLayout, a close image, a countdown text and a nested layout wrapped as
 * NativeFullScreenBinding. Both inflate overloads build the tree and pass it to bind, which
 * resolves the children in a fixed order and throws on the first one absent. The nested binding is
 * built inside bind, so callers reach it through nativeAds instead of looking it up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class DialogFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Holds the binding made from the view under R.id.native_ads, not that view itself.
   */
  @NonNull
  public final NativeFullScreenBinding nativeAds;

  @NonNull
  public final AppCompatTextView tvCountDown;

  private DialogFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNative, @NonNull AppCompatImageView ivClose,
      @NonNull NativeFullScreenBinding nativeAds, @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.ivClose = ivClose;
    this.nativeAds = nativeAds;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.native_ads;
      // Fetched as a plain View because it is handed to the nested binding's bind rather than
      // stored.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Runs before tv_count_down is looked up, so anything this call throws leaves bind before
      // that check.
      NativeFullScreenBinding binding_nativeAds = NativeFullScreenBinding.bind(nativeAds);

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new DialogFullScreenBinding((ConstraintLayout) rootView, flNative, ivClose,
          binding_nativeAds, tvCountDown);
    }
    // Only the first missing ID in check order is reported; e.g. with both iv_close and
    // tv_count_down absent, the message names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
