/*
 * Holds typed references to the views of the fragment_remote_sony layout, so callers can reach its
 * remote-control buttons, panels and layout helpers without their own findViewById calls. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each required id
 * beneath that root in a fixed order, stops at the first one that is absent, and throws with that
 * id's resource name. When every lookup succeeds, bind passes the views, plus a nested
 * DpadRokuBinding built from the dpad view, to the private constructor. The constructor stores
 * them in final fields that never change afterwards, and getRoot returns the same ConstraintLayout
 * that bind received.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class FragmentRemoteSonyBinding implements ViewBinding {
  /**
   * Root of the bound tree as cast by bind. It is kept private and exposed through getRoot, so the
   * ViewBinding contract returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Channel and volume controls are held as AppCompatImageView, while the ten digit keys are
   * ImageButton. Each declared type is what bind casts the found view to, so if a widget's class
   * in the layout stops matching, bind fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatImageView btnChannelDown;

  @NonNull
  public final AppCompatImageView btnChannelUp;

  @NonNull
  public final ImageButton btnEight;

  @NonNull
  public final ImageButton btnFive;

  @NonNull
  public final ImageButton btnFour;

  @NonNull
  public final ImageButton btnNine;

  @NonNull
  public final ImageButton btnOne;

  @NonNull
  public final ImageButton btnSeven;

  @NonNull
  public final ImageButton btnSix;

  @NonNull
  public final ImageButton btnThree;

  @NonNull
  public final ImageButton btnTwo;

  @NonNull
  public final AppCompatImageView btnVolDown;

  @NonNull
  public final AppCompatImageView btnVolUp;

  @NonNull
  public final ImageButton btnZero;

  /**
   * A nested binding rather than a raw view: bind finds the dpad view and wraps it with
   * DpadRokuBinding.bind, so the dpad's own children are reached through this object.
   */
  @NonNull
  public final DpadRokuBinding dpad;

  @NonNull
  public final ConstraintLayout dpadSection;

  @NonNull
  public final FrameLayout flDpadTouchpad;

  @NonNull
  public final FrameLayout flNumAndTrackpad;

  /**
   * A Guideline draws nothing, but it is bound like the other views, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibBackward;

  @NonNull
  public final AppCompatImageButton ibForward;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibMute;

  @NonNull
  public final AppCompatImageButton ibNext;

  @NonNull
  public final AppCompatImageButton ibNumpad;

  @NonNull
  public final AppCompatImageButton ibPause;

  @NonNull
  public final AppCompatImageButton ibPlay;

  @NonNull
  public final AppCompatImageButton ibPower;

  @NonNull
  public final AppCompatImageButton ibPrev;

  @NonNull
  public final AppCompatImageButton ibRemote;

  @NonNull
  public final AppCompatImageButton ibSetting;

  @NonNull
  public final AppCompatImageButton ibStop;

  @NonNull
  public final AppCompatImageButton ibTouchpad;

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

  @NonNull
  public final LinearLayoutCompat lnChannel;

  @NonNull
  public final LinearLayoutCompat lnNumpad;

  @NonNull
  public final LinearLayoutCompat lnVolume;

  /**
   * Private, so bind is the sole way to get an instance. Arguments arrive in field order and each
   * is assigned unchanged; there are no null checks here because bind has already rejected missing
   * views.
   */
  private FragmentRemoteSonyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnChannelDown, @NonNull AppCompatImageView btnChannelUp,
      @NonNull ImageButton btnEight, @NonNull ImageButton btnFive, @NonNull ImageButton btnFour,
      @NonNull ImageButton btnNine, @NonNull ImageButton btnOne, @NonNull ImageButton btnSeven,
      @NonNull ImageButton btnSix, @NonNull ImageButton btnThree, @NonNull ImageButton btnTwo,
      @NonNull AppCompatImageView btnVolDown, @NonNull AppCompatImageView btnVolUp,
      @NonNull ImageButton btnZero, @NonNull DpadRokuBinding dpad,
      @NonNull ConstraintLayout dpadSection, @NonNull FrameLayout flDpadTouchpad,
      @NonNull FrameLayout flNumAndTrackpad, @NonNull Guideline guideline,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibBackward,
      @NonNull AppCompatImageButton ibForward, @NonNull AppCompatImageButton ibHome,
      @NonNull AppCompatImageButton ibMute, @NonNull AppCompatImageButton ibNext,
      @NonNull AppCompatImageButton ibNumpad, @NonNull AppCompatImageButton ibPause,
      @NonNull AppCompatImageButton ibPlay, @NonNull AppCompatImageButton ibPower,
      @NonNull AppCompatImageButton ibPrev, @NonNull AppCompatImageButton ibRemote,
      @NonNull AppCompatImageButton ibSetting, @NonNull AppCompatImageButton ibStop,
      @NonNull AppCompatImageButton ibTouchpad, @NonNull ImageView ivDpad,
      @NonNull AppCompatImageView ivPro1, @NonNull AppCompatImageView ivPro2,
      @NonNull AppCompatImageView ivPro3, @NonNull AppCompatImageView ivTouchpad,
      @NonNull LinearLayoutCompat lnChannel, @NonNull LinearLayoutCompat lnNumpad,
      @NonNull LinearLayoutCompat lnVolume) {
    this.rootView = rootView;
    this.btnChannelDown = btnChannelDown;
    this.btnChannelUp = btnChannelUp;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnVolDown = btnVolDown;
    this.btnVolUp = btnVolUp;
    this.btnZero = btnZero;
    this.dpad = dpad;
    this.dpadSection = dpadSection;
    this.flDpadTouchpad = flDpadTouchpad;
    this.flNumAndTrackpad = flNumAndTrackpad;
    this.guideline = guideline;
    this.ibBack = ibBack;
    this.ibBackward = ibBackward;
    this.ibForward = ibForward;
    this.ibHome = ibHome;
    this.ibMute = ibMute;
    this.ibNext = ibNext;
    this.ibNumpad = ibNumpad;
    this.ibPause = ibPause;
    this.ibPlay = ibPlay;
    this.ibPower = ibPower;
    this.ibPrev = ibPrev;
    this.ibRemote = ibRemote;
    this.ibSetting = ibSetting;
    this.ibStop = ibStop;
    this.ibTouchpad = ibTouchpad;
    this.ivDpad = ivDpad;
    this.ivPro1 = ivPro1;
    this.ivPro2 = ivPro2;
    this.ivPro3 = ivPro3;
    this.ivTouchpad = ivTouchpad;
    this.lnChannel = lnChannel;
    this.lnNumpad = lnNumpad;
    this.lnVolume = lnVolume;
  }

  /**
   * Returns the root that bind received, with no lookup, so repeated calls yield the same view
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then gets no LayoutParams from a
   * container, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentRemoteSonyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteSonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attachToRoot
    // stays false. With true, inflate would return the parent instead of the layout's own top
    // view, and the cast in bind needs that top view.
    View root = inflater.inflate(R.layout.fragment_remote_sony, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown
    // while root may already sit inside parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; it must be a ConstraintLayout, or the final cast
   * throws ClassCastException after all lookups succeed. Lookups run in the order written, so when
   * several views are absent only the first is reported: with both ib_home and ln_volume missing,
   * the message names ib_home.
   */
  @NonNull
  public static FragmentRemoteSonyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id holding exactly the id that
      // failed. Moving an assignment after its lookup would report the previous view instead.
      id = R.id.btn_channel_down;
      AppCompatImageView btnChannelDown = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelDown == null) {
        break missingId;
      }

      id = R.id.btn_channel_up;
      AppCompatImageView btnChannelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelUp == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      ImageButton btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_five;
      ImageButton btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      ImageButton btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      ImageButton btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btn_one;
      ImageButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      ImageButton btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      ImageButton btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_three;
      ImageButton btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      ImageButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_vol_down;
      AppCompatImageView btnVolDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolDown == null) {
        break missingId;
      }

      id = R.id.btn_vol_up;
      AppCompatImageView btnVolUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolUp == null) {
        break missingId;
      }

      id = R.id.btn_zero;
      ImageButton btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.dpad;
      // Looked up as a plain View because it is handed to DpadRokuBinding.bind rather than stored
      // directly.
      View dpad = ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }
      // The nested binding is built as soon as dpad is found, before the remaining ids are
      // checked, so anything DpadRokuBinding.bind throws surfaces ahead of a later missing view in
      // this layout.
      DpadRokuBinding binddpad = DpadRokuBinding.bind(dpad);

      id = R.id.dpad_section;
      ConstraintLayout dpadSection = ViewBindings.findChildViewById(rootView, id);
      if (dpadSection == null) {
        break missingId;
      }

      id = R.id.fl_dpad_touchpad;
      FrameLayout flDpadTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (flDpadTouchpad == null) {
        break missingId;
      }

      id = R.id.fl_num_and_trackpad;
      FrameLayout flNumAndTrackpad = ViewBindings.findChildViewById(rootView, id);
      if (flNumAndTrackpad == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_backward;
      AppCompatImageButton ibBackward = ViewBindings.findChildViewById(rootView, id);
      if (ibBackward == null) {
        break missingId;
      }

      id = R.id.ib_forward;
      AppCompatImageButton ibForward = ViewBindings.findChildViewById(rootView, id);
      if (ibForward == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_mute;
      AppCompatImageButton ibMute = ViewBindings.findChildViewById(rootView, id);
      if (ibMute == null) {
        break missingId;
      }

      id = R.id.ib_next;
      AppCompatImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ib_numpad;
      AppCompatImageButton ibNumpad = ViewBindings.findChildViewById(rootView, id);
      if (ibNumpad == null) {
        break missingId;
      }

      id = R.id.ib_pause;
      AppCompatImageButton ibPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPause == null) {
        break missingId;
      }

      id = R.id.ib_play;
      AppCompatImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ib_power;
      AppCompatImageButton ibPower = ViewBindings.findChildViewById(rootView, id);
      if (ibPower == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      AppCompatImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.ib_remote;
      AppCompatImageButton ibRemote = ViewBindings.findChildViewById(rootView, id);
      if (ibRemote == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      AppCompatImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.ib_stop;
      AppCompatImageButton ibStop = ViewBindings.findChildViewById(rootView, id);
      if (ibStop == null) {
        break missingId;
      }

      id = R.id.ib_touchpad;
      AppCompatImageButton ibTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ibTouchpad == null) {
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

      id = R.id.ln_channel;
      LinearLayoutCompat lnChannel = ViewBindings.findChildViewById(rootView, id);
      if (lnChannel == null) {
        break missingId;
      }

      id = R.id.ln_numpad;
      LinearLayoutCompat lnNumpad = ViewBindings.findChildViewById(rootView, id);
      if (lnNumpad == null) {
        break missingId;
      }

      id = R.id.ln_volume;
      LinearLayoutCompat lnVolume = ViewBindings.findChildViewById(rootView, id);
      if (lnVolume == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments are matched to constructor
      // parameters by position, and many share a type, so swapping two ImageButton or two
      // AppCompatImageButton arguments would still compile but cross-wire those fields.
      return new FragmentRemoteSonyBinding((ConstraintLayout) rootView, btnChannelDown,
          btnChannelUp, btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnThree,
          btnTwo, btnVolDown, btnVolUp, btnZero, binddpad, dpadSection, flDpadTouchpad,
          flNumAndTrackpad, guideline, ibBack, ibBackward, ibForward, ibHome, ibMute, ibNext,
          ibNumpad, ibPause, ibPlay, ibPower, ibPrev, ibRemote, ibSetting, ibStop, ibTouchpad,
          ivDpad, ivPro1, ivPro2, ivPro3, ivTouchpad, lnChannel, lnNumpad, lnVolume);
    }
    // getResourceName turns the saved integer id into its full package:type/entry name, so an
    // absent ln_numpad is reported by that entry name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with that name appended, and no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
