/*
 * Binds the dialog_flash_sale layout, whose ConstraintLayout root holds nine required children:
 * five AppCompatTextViews, three AppCompatImageViews and one LinearLayoutCompat. inflate produces
 * the tree, and bind resolves each child by id in a fixed order. The object is built only when all
 * nine exist. If a layout edit removes or renames one of these ids, bind fails with a
 * NullPointerException that carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class DialogFlashSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGoPremium;

  @NonNull
  public final LinearLayoutCompat lnTime;

  @NonNull
  public final AppCompatTextView tvMiniSecond;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Typed as an AppCompatImageView although it is named like the text fields, so it offers image
   * methods, not setText.
   */
  @NonNull
  public final AppCompatImageView tvSale;

  @NonNull
  public final AppCompatTextView tvSecond;

  private DialogFlashSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGoPremium, @NonNull LinearLayoutCompat lnTime,
      @NonNull AppCompatTextView tvMiniSecond, @NonNull AppCompatTextView tvMinute,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatImageView tvSale,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.ivClose = ivClose;
    this.ivGoPremium = ivGoPremium;
    this.lnTime = lnTime;
    this.tvMiniSecond = tvMiniSecond;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and leaves the root unattached for the caller to place.
   */
  @NonNull
  public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView on the next line is the only attach. It needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSaleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null from any of the nine lookups breaks straight to the throw below, with id naming that
    // child.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_go_premium;
      AppCompatImageView ivGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPremium == null) {
        break missingId;
      }

      id = R.id.ln_time;
      LinearLayoutCompat lnTime = ViewBindings.findChildViewById(rootView, id);
      if (lnTime == null) {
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

      // The result is assigned to an AppCompatImageView, so a different view class under tv_sale
      // throws ClassCastException here rather than the missing-view exception.
      id = R.id.tv_sale;
      AppCompatImageView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only when all nine children are found; rootView must also be a ConstraintLayout
      // for this cast to succeed.
      return new DialogFlashSaleBinding((ConstraintLayout) rootView, appCompatTextView, ivClose,
          ivGoPremium, lnTime, tvMiniSecond, tvMinute, tvPrice, tvSale, tvSecond);
    }
    // If tv_minute is the first absent id, every lookup through tv_mini_second has passed. id
    // holds R.id.tv_minute, and the message names it as package:id/tv_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
