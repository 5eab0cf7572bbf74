/*
 * Binds the activity_sale2 layout to typed fields for its root ConstraintLayout and ten children.
 * Inflation and binding are split: the inflate overloads build the tree from that layout and then
 * delegate to bind, while bind works on any given view and checks every required id in a fixed
 * order. Only when all lookups succeed does bind build an instance. Otherwise it stops at the
 * first missing id and throws.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivitySale2Binding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. Every field below refers to a view inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLimitTime;

  @NonNull
  public final LinearLayoutCompat lnTime;

  /**
   * Holds an AppCompatImageView, as the lookup in bind shows, so callers get image view methods on
   * it, not text ones.
   */
  @NonNull
  public final AppCompatImageView tvClaimNow;

  @NonNull
  public final AppCompatTextView tvMiniSecond;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceMonth;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * Reached only from bind, which guarantees that none of these arguments is null.
   */
  private ActivitySale2Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLimitTime,
      @NonNull LinearLayoutCompat lnTime, @NonNull AppCompatImageView tvClaimNow,
      @NonNull AppCompatTextView tvMiniSecond, @NonNull AppCompatTextView tvMinute,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceMonth,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivLimitTime = ivLimitTime;
    this.lnTime = lnTime;
    this.tvClaimNow = tvClaimNow;
    this.tvMiniSecond = tvMiniSecond;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvPriceMonth = tvPriceMonth;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySale2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySale2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching to parent is handled
    // separately in the next step.
    View root = inflater.inflate(R.layout.activity_sale2, parent, false);
    // This adds the root to parent only when asked. parent has to be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySale2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before searching, so at any break the error code below knows which
    // view was missing.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_limit_time;
      AppCompatImageView ivLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitTime == null) {
        break missingId;
      }

      id = R.id.ln_time;
      LinearLayoutCompat lnTime = ViewBindings.findChildViewById(rootView, id);
      if (lnTime == null) {
        break missingId;
      }

      id = R.id.tv_claim_now;
      AppCompatImageView tvClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimNow == null) {
        break missingId;
      }

      id = R.id.tv_mini_second;
      AppCompatTextView tvMiniSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniSecond == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AppCompatTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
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

      id = R.id.tv_second;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so bind accepts only trees whose root is that type.
      return new ActivitySale2Binding((ConstraintLayout) rootView, guideline, ivClose, ivLimitTime,
          lnTime, tvClaimNow, tvMiniSecond, tvMinute, tvPrice, tvPriceMonth, tvSecond);
    }
    // For example, if ln_time is missing but tv_minute is present, the lookups stop at ln_time and
    // the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
