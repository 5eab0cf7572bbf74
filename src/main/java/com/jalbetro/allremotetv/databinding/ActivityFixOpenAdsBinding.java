/*
 * Binds the activity_fix_open_ads layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, and exposes its single required TextView. inflate hands the tree to bind,
 * which either wraps it or throws if bt_continue is absent.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityFixOpenAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btContinue;

  private ActivityFixOpenAdsBinding(@NonNull FrameLayout rootView, @NonNull TextView btContinue) {
    this.rootView = rootView;
    this.btContinue = btContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixOpenAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixOpenAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fix_open_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block holds a single lookup: if bt_continue is missing, the break leads straight
   * to the exception, and if the root is not a FrameLayout, the cast throws ClassCastException
   * instead.
   */
  @NonNull
  public static ActivityFixOpenAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_continue;
      TextView btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      return new ActivityFixOpenAdsBinding((FrameLayout) rootView, btContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
