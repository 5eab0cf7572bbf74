/*
 * Binds the activity_sale3 layout, a root ConstraintLayout with six children, to typed fields. The
 * inflate overloads create the tree from that layout and pass its root to bind. bind finds each
 * required child by id in declaration order and either builds the immutable binding or throws
 * naming the first id not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivitySale3Binding implements ViewBinding {
  /**
   * Root view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClaimNow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSale;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceMonth;

  /**
   * Private constructor. bind calls it only after all six lookups return non-null views.
   */
  private ActivitySale3Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClaimNow, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSale, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceMonth) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClaimNow = ivClaimNow;
    this.ivClose = ivClose;
    this.ivSale = ivSale;
    this.tvPrice = tvPrice;
    this.tvPriceMonth = tvPriceMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySale3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySale3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind needs as its
    // search root.
    View root = inflater.inflate(R.layout.activity_sale3, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySale3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_claim_now;
      AppCompatImageView ivClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (ivClaimNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sale;
      AppCompatImageView ivSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSale == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_month;
      AppCompatTextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A different root type fails here with
      // ClassCastException.
      return new ActivitySale3Binding((ConstraintLayout) rootView, guideline, ivClaimNow, ivClose,
          ivSale, tvPrice, tvPriceMonth);
    }
    // For example, if only tv_price is absent, the first four lookups succeed, the fifth breaks,
    // and the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
