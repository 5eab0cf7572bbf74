/*
 * Gives typed access to an image view, three LinearLayoutCompat containers and two text views
 * inside a layout rooted in a ConstraintLayout. Inflating through either overload ends in bind,
 * which checks each id in a fixed order. bind returns a binding with all six views, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentHowToConnectBinding implements ViewBinding {
  /**
   * Stored with its concrete ConstraintLayout type so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat ln1;

  @NonNull
  public final LinearLayoutCompat ln2;

  @NonNull
  public final LinearLayoutCompat ln3;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, which has already rejected any null view.
   */
  private FragmentHowToConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat ln1,
      @NonNull LinearLayoutCompat ln2, @NonNull LinearLayoutCompat ln3,
      @NonNull AppCompatTextView tvGotIt, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ln1 = ln1;
    this.ln2 = ln2;
    this.ln3 = ln3;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; the attach, if asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_how_to_connect, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id tracks the current lookup, so a break reports the first missing view. If ln_2 is absent,
    // iv_close and ln_1 pass, and ln_3, tv_got_it and tv_title are skipped.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ln_1;
      LinearLayoutCompat ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.ln_2;
      LinearLayoutCompat ln2 = ViewBindings.findChildViewById(rootView, id);
      if (ln2 == null) {
        break missingId;
      }

      id = R.id.ln_3;
      LinearLayoutCompat ln3 = ViewBindings.findChildViewById(rootView, id);
      if (ln3 == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentHowToConnectBinding((ConstraintLayout) rootView, ivClose, ln1, ln2, ln3,
          tvGotIt, tvTitle);
    }
    // Builds the message from the resource name of the id that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
