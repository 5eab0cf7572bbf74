/*
 * Binds the views of a larger remote layout in the same way as its sibling binding. Each inflate
 * overload builds the layout and passes the root to bind. bind fetches forty required children in
 * alphabetical order of their id names, wraps the dpad subtree in a nested binding, and only then
 * constructs the instance. The children include ten digit buttons, channel and volume controls,
 * playback and navigation buttons, a guideline and four linear containers. The first child not
 * found stops the lookups and raises an exception naming its id, so a partly filled binding can
 * never be returned.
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

public final class FragmentRemoteLGBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Channel and volume controls are typed as AppCompatImageView, unlike the ImageButton digits.
   * Code that handles all controls uniformly must therefore go through a shared View supertype.
   */
  @NonNull
  public final AppCompatImageView btnChannelDown;

  @NonNull
  public final AppCompatImageView btnChannelUp;

  /**
   * The ten digit controls are plain ImageButton, while the other buttons are
   * AppCompatImageButton. Fields follow alphabetical id order, so they run eight, five, four, nine
   * and so on, not numeric order; index digits by value, not by declaration position.
   */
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
   * A nested binding, not a view; the views inside the dpad subtree are reached through this
   * object's own fields.
   */
  @NonNull
  public final DpadRokuBinding dpad;

  @NonNull
  public final ConstraintLayout dpadSection;

  @NonNull
  public final FrameLayout flNumAndTrackpad;

  /**
   * A ConstraintLayout helper rather than a visible control, yet bind still treats it as required
   * like every other field. Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibExit;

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
  public final LinearLayoutCompat lnSwitch;

  @NonNull
  public final LinearLayoutCompat lnVolume;

  /**
   * Private, so bind is the only way in and all forty children plus the root are known to be
   * non-null. The argument order must match the call at the end of bind position by position.
   * Adjacent parameters share types (for example, many AppCompatImageButton in a row), so swapping
   * two would compile silently.
   */
  private FragmentRemoteLGBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnChannelDown, @NonNull AppCompatImageView btnChannelUp,
      @NonNull ImageButton btnEight, @NonNull ImageButton btnFive, @NonNull ImageButton btnFour,
      @NonNull ImageButton btnNine, @NonNull ImageButton btnOne, @NonNull ImageButton btnSeven,
      @NonNull ImageButton btnSix, @NonNull ImageButton btnThree, @NonNull ImageButton btnTwo,
      @NonNull AppCompatImageView btnVolDown, @NonNull AppCompatImageView btnVolUp,
      @NonNull ImageButton btnZero, @NonNull DpadRokuBinding dpad,
      @NonNull ConstraintLayout dpadSection, @NonNull FrameLayout flNumAndTrackpad,
      @NonNull Guideline guideline, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageButton ibExit, @NonNull AppCompatImageButton ibHome,
      @NonNull AppCompatImageButton ibMute, @NonNull AppCompatImageButton ibNext,
      @NonNull AppCompatImageButton ibNumpad, @NonNull AppCompatImageButton ibPause,
      @NonNull AppCompatImageButton ibPlay, @NonNull AppCompatImageButton ibPower,
      @NonNull AppCompatImageButton ibPrev, @NonNull AppCompatImageButton ibRemote,
      @NonNull AppCompatImageButton ibStop, @NonNull AppCompatImageButton ibTouchpad,
      @NonNull ImageView ivDpad, @NonNull AppCompatImageView ivPro1,
      @NonNull AppCompatImageView ivPro2, @NonNull AppCompatImageView ivPro3,
      @NonNull AppCompatImageView ivTouchpad, @NonNull LinearLayoutCompat lnChannel,
      @NonNull LinearLayoutCompat lnNumpad, @NonNull LinearLayoutCompat lnSwitch,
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
    this.flNumAndTrackpad = flNumAndTrackpad;
    this.guideline = guideline;
    this.ibBack = ibBack;
    this.ibExit = ibExit;
    this.ibHome = ibHome;
    this.ibMute = ibMute;
    this.ibNext = ibNext;
    this.ibNumpad = ibNumpad;
    this.ibPause = ibPause;
    this.ibPlay = ibPlay;
    this.ibPower = ibPower;
    this.ibPrev = ibPrev;
    this.ibRemote = ibRemote;
    this.ibStop = ibStop;
    this.ibTouchpad = ibTouchpad;
    this.ivDpad = ivDpad;
    this.ivPro1 = ivPro1;
    this.ivPro2 = ivPro2;
    this.ivPro3 = ivPro3;
    this.ivTouchpad = ivTouchpad;
    this.lnChannel = lnChannel;
    this.lnNumpad = lnNumpad;
    this.lnSwitch = lnSwitch;
    this.lnVolume = lnVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params are resolved without one and the root stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentRemoteLGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteLGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent, which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_remote_l_g, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all forty ids, but the root must be a ConstraintLayout
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentRemoteLGBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id still naming
    // that view, and the code after the block reports it. Only the first gap in lookup order is
    // reported: with btn_zero and ln_volume both missing, the message names btn_zero.
    missingId: {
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

      // Checked in alphabetical id order, not digit order; a layout missing only btn_one and
      // btn_two reports btn_one because it sorts first.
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
      View dpad = ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }
      // The dpad is found as a plain View and passed to the nested binding, which performs the
      // lookups inside that subtree.
      DpadRokuBinding binding_dpad = DpadRokuBinding.bind(dpad);

      id = R.id.dpad_section;
      ConstraintLayout dpadSection = ViewBindings.findChildViewById(rootView, id);
      if (dpadSection == null) {
        break missingId;
      }

      id = R.id.fl_num_and_trackpad;
      FrameLayout flNumAndTrackpad = ViewBindings.findChildViewById(rootView, id);
      if (flNumAndTrackpad == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The expected class comes from the variable type, so a view with this id but a different
      // class raises ClassCastException here instead of the missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_exit;
      AppCompatImageButton ibExit = ViewBindings.findChildViewById(rootView, id);
      if (ibExit == null) {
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

      id = R.id.ln_switch;
      LinearLayoutCompat lnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lnSwitch == null) {
        break missingId;
      }

      id = R.id.ln_volume;
      LinearLayoutCompat lnVolume = ViewBindings.findChildViewById(rootView, id);
      if (lnVolume == null) {
        break missingId;
      }

      // Reached only after every one of the forty checks passed. The cast of rootView is the last
      // point that can fail before the instance exists.
      return new FragmentRemoteLGBinding((ConstraintLayout) rootView, btnChannelDown, btnChannelUp,
          btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnThree, btnTwo,
          btnVolDown, btnVolUp, btnZero, binding_dpad, dpadSection, flNumAndTrackpad, guideline,
          ibBack, ibExit, ibHome, ibMute, ibNext, ibNumpad, ibPause, ibPlay, ibPower, ibPrev,
          ibRemote, ibStop, ibTouchpad, ivDpad, ivPro1, ivPro2, ivPro3, ivTouchpad, lnChannel,
          lnNumpad, lnSwitch, lnVolume);
    }
    // Converts the numeric id into its package:type/entry name so the exception message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
