/*
 * Binds the activity_sale1 layout to typed fields so callers can reach its ten child views without
 * looking them up by id. Either inflate overload builds the view tree from that layout and passes
 * the root to bind. bind can also be called on its own for a tree that is already inflated. It
 * looks up each required id in a fixed order and gives the views it finds to the private
 * constructor. The finished object keeps the root and every child in final fields, so it never
 * changes after creation.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class ActivitySale1Binding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which callers use
   * to attach it or set it as the content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout positioning helper. It is checked like the other views, so a layout without
   * it also makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClaimNow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNewYear;

  @NonNull
  public final LinearLayoutCompat lnFunction;

  @NonNull
  public final RelativeLayout rlFunction;

  @NonNull
  public final AppCompatTextView tvPriceMonth;

  @NonNull
  public final AppCompatTextView tvPriceYear;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found and is non-null.
   */
  private ActivitySale1Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClaimNow, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivNewYear, @NonNull LinearLayoutCompat lnFunction,
      @NonNull RelativeLayout rlFunction, @NonNull AppCompatTextView tvPriceMonth,
      @NonNull AppCompatTextView tvPriceYear, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClaimNow = ivClaimNow;
    this.ivClose = ivClose;
    this.ivNewYear = ivNewYear;
    this.lnFunction = lnFunction;
    this.rlFunction = rlFunction;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceYear = tvPriceYear;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySale1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySale1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so LayoutInflater returns the inflated root itself
    // rather than the parent, and any attaching happens by hand below. Passing parent still lets
    // the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_sale1, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySale1Binding bind(@NonNull View rootView) {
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

      id = R.id.iv_new_year;
      AppCompatImageView ivNewYear = ViewBindings.findChildViewById(rootView, id);
      if (ivNewYear == null) {
        break missingId;
      }

      id = R.id.ln_function;
      LinearLayoutCompat lnFunction = ViewBindings.findChildViewById(rootView, id);
      if (lnFunction == null) {
        break missingId;
      }

      id = R.id.rl_function;
      RelativeLayout rlFunction = ViewBindings.findChildViewById(rootView, id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.id.tv_price_month;
      AppCompatTextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      id = R.id.tv_price_year;
      AppCompatTextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYear == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type would fail here
      // with a ClassCastException instead of the missing-view error.
      return new ActivitySale1Binding((ConstraintLayout) rootView, guideline, ivClaimNow, ivClose,
          ivNewYear, lnFunction, rlFunction, tvPriceMonth, tvPriceYear, tvTime, tvTitle);
    }
    // Reached only through a break, with id holding the first lookup that came back null. For
    // example, if both iv_close and tv_time are absent, the message names iv_close, because that
    // check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
