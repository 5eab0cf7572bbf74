/*
 * Gives typed access to the dialog_rate layout. Its FrameLayout root holds two buttons, a
 * LinearLayout, five AppCompatImageViews named rate1 to rate5 and a SeekBar. Both inflate
 * overloads build the view tree and pass it to bind, which looks up all nine children in a fixed
 * order and throws NullPointerException naming the first one absent. A built instance therefore
 * holds nine non-null child references, and getRoot returns the same FrameLayout that bind
 * received.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btLater;

  @NonNull
  public final Button btRate;

  @NonNull
  public final LinearLayout lnRate;

  @NonNull
  public final AppCompatImageView rate1;

  @NonNull
  public final AppCompatImageView rate2;

  @NonNull
  public final AppCompatImageView rate3;

  @NonNull
  public final AppCompatImageView rate4;

  @NonNull
  public final AppCompatImageView rate5;

  @NonNull
  public final SeekBar sbRate;

  private DialogRateBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btLater,
      @NonNull Button btRate, @NonNull LinearLayout lnRate, @NonNull AppCompatImageView rate1,
      @NonNull AppCompatImageView rate2, @NonNull AppCompatImageView rate3,
      @NonNull AppCompatImageView rate4, @NonNull AppCompatImageView rate5,
      @NonNull SeekBar sbRate) {
    this.rootView = rootView;
    this.btLater = btLater;
    this.btRate = btRate;
    this.lnRate = lnRate;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.sbRate = sbRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.bt_later;
      // findChildViewById returns a generic type inferred from the variable. A view of another
      // class under bt_later therefore fails here with ClassCastException rather than returning
      // null.
      AppCompatButton btLater = ViewBindings.findChildViewById(rootView, id);
      if (btLater == null) {
        break missingId;
      }

      id = R.id.bt_rate;
      Button btRate = ViewBindings.findChildViewById(rootView, id);
      if (btRate == null) {
        break missingId;
      }

      id = R.id.ln_rate;
      LinearLayout lnRate = ViewBindings.findChildViewById(rootView, id);
      if (lnRate == null) {
        break missingId;
      }

      // The five rate images are checked in order rate1 to rate5; if, say, rate3 and rate5 are
      // both missing, the exception names rate3.
      id = R.id.rate1;
      AppCompatImageView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      AppCompatImageView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      AppCompatImageView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate4;
      AppCompatImageView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate5;
      AppCompatImageView rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      id = R.id.sb_rate;
      // Checked last, so a missing sb_rate is reported only when all eight earlier views were
      // found.
      SeekBar sbRate = ViewBindings.findChildViewById(rootView, id);
      if (sbRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new DialogRateBinding((FrameLayout) rootView, btLater, btRate, lnRate, rate1, rate2,
          rate3, rate4, rate5, sbRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
