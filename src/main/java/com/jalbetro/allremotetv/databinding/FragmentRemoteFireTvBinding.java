/*
 * Holds typed references to the id-bearing views of one remote-control layout, so callers avoid
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up sixteen required children in a fixed order, wraps the dpad subtree in its own nested
 * binding, and calls the private constructor only when every lookup succeeds. A missing child ends
 * in an exception that names its resource id. Once built, an instance's fields never change.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class FragmentRemoteFireTvBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is kept private and is exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding over the dpad view's subtree, not a view, so the views inside it are
   * reached through this object's own fields.
   */
  @NonNull
  public final DpadRokuBinding dpad;

  @NonNull
  public final ConstraintLayout dpadSection;

  @NonNull
  public final FrameLayout flDpadTouchpad;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibKeyboard;

  @NonNull
  public final AppCompatImageButton ibMenu;

  @NonNull
  public final AppCompatImageButton ibPlayPause;

  @NonNull
  public final AppCompatImageButton ibPower;

  @NonNull
  public final AppCompatImageButton ibTouchpad;

  @NonNull
  public final AppCompatImageButton ibVoice;

  @NonNull
  public final ImageView ivDpad;

  @NonNull
  public final AppCompatImageView ivPro1;

  @NonNull
  public final AppCompatImageView ivPro2;

  @NonNull
  public final AppCompatImageView ivPro3;

  @NonNull
  public final AppCompatImageView ivTouchpad;

  /**
   * Private, so bind is the only way to obtain an instance, and every field has already been
   * checked non-null. The fields hold the live views of the inflated hierarchy.
   */
  private FragmentRemoteFireTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull DpadRokuBinding dpad, @NonNull ConstraintLayout dpadSection,
      @NonNull FrameLayout flDpadTouchpad, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageButton ibHome, @NonNull AppCompatImageButton ibKeyboard,
      @NonNull AppCompatImageButton ibMenu, @NonNull AppCompatImageButton ibPlayPause,
      @NonNull AppCompatImageButton ibPower, @NonNull AppCompatImageButton ibTouchpad,
      @NonNull AppCompatImageButton ibVoice, @NonNull ImageView ivDpad,
      @NonNull AppCompatImageView ivPro1, @NonNull AppCompatImageView ivPro2,
      @NonNull AppCompatImageView ivPro3, @NonNull AppCompatImageView ivTouchpad) {
    this.rootView = rootView;
    this.dpad = dpad;
    this.dpadSection = dpadSection;
    this.flDpadTouchpad = flDpadTouchpad;
    this.ibBack = ibBack;
    this.ibHome = ibHome;
    this.ibKeyboard = ibKeyboard;
    this.ibMenu = ibMenu;
    this.ibPlayPause = ibPlayPause;
    this.ibPower = ibPower;
    this.ibTouchpad = ibTouchpad;
    this.ibVoice = ibVoice;
    this.ivDpad = ivDpad;
    this.ivPro1 = ivPro1;
    this.ivPro2 = ivPro2;
    this.ivPro3 = ivPro3;
    this.ivTouchpad = ivTouchpad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRemoteFireTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteFireTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params from the
    // parent without attaching. Attachment happens below, so bind always receives the layout's own
    // root; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_remote_fire_tv, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, a ConstraintLayout. Any other root fails at the cast
   * below, and only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentRemoteFireTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds the missing view's id for the code after the block. Lookups stop at the first
    // gap: if ib_home and ib_voice were both absent, only ib_home is reported.
    missingId: {
      id = R.id.dpad;
      View dpad = ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }
      // The dpad is fetched as a plain View and then handed to the nested binding, which does the
      // lookups inside that subtree.
      DpadRokuBinding binding_dpad = DpadRokuBinding.bind(dpad);

      id = R.id.dpad_section;
      // The lookup's result type is inferred from the variable, so a view with this id but of
      // another class fails with ClassCastException here rather than yielding null.
      ConstraintLayout dpadSection = ViewBindings.findChildViewById(rootView, id);
      if (dpadSection == null) {
        break missingId;
      }

      id = R.id.fl_dpad_touchpad;
      FrameLayout flDpadTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (flDpadTouchpad == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_keyboard;
      AppCompatImageButton ibKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ibKeyboard == null) {
        break missingId;
      }

      id = R.id.ib_menu;
      AppCompatImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ib_play_pause;
      AppCompatImageButton ibPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayPause == null) {
        break missingId;
      }

      id = R.id.ib_power;
      AppCompatImageButton ibPower = ViewBindings.findChildViewById(rootView, id);
      if (ibPower == null) {
        break missingId;
      }

      id = R.id.ib_touchpad;
      AppCompatImageButton ibTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ibTouchpad == null) {
        break missingId;
      }

      id = R.id.ib_voice;
      AppCompatImageButton ibVoice = ViewBindings.findChildViewById(rootView, id);
      if (ibVoice == null) {
        break missingId;
      }

      id = R.id.iv_dpad;
      ImageView ivDpad = ViewBindings.findChildViewById(rootView, id);
      if (ivDpad == null) {
        break missingId;
      }

      id = R.id.iv_pro1;
      AppCompatImageView ivPro1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPro1 == null) {
        break missingId;
      }

      id = R.id.iv_pro2;
      AppCompatImageView ivPro2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPro2 == null) {
        break missingId;
      }

      id = R.id.iv_pro3;
      AppCompatImageView ivPro3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPro3 == null) {
        break missingId;
      }

      id = R.id.iv_touchpad;
      AppCompatImageView ivTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchpad == null) {
        break missingId;
      }

      // Reached only if none of the sixteen checks broke out of the block, so every constructor
      // argument is non-null.
      return new FragmentRemoteFireTvBinding((ConstraintLayout) rootView, binding_dpad, dpadSection,
          flDpadTouchpad, ibBack, ibHome, ibKeyboard, ibMenu, ibPlayPause, ibPower, ibTouchpad,
          ibVoice, ivDpad, ivPro1, ivPro2, ivPro3, ivTouchpad);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message
    // carries a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
