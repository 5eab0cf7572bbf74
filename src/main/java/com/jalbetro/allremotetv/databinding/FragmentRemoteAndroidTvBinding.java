/*
 * Binds the views of the fragment_remote_android_tv layout to typed final fields, so callers reach
 * each remote button and container without repeated findViewById calls. Control enters through
 * either inflate overload, which inflates the layout and hands the root to bind; bind can also be
 * called directly on a root that is already inflated. bind looks up every required id beneath the
 * root in a fixed order, wraps the dpad view in its own DpadRokuBinding, and passes everything to
 * the private constructor. If any id is absent, no binding is built and a NullPointerException
 * naming that id is thrown instead.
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

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * so an instance can only come from inflate or bind and refers to views of one inflated hierarchy.
 */
public final class FragmentRemoteAndroidTvBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnChannelDown;

  @NonNull
  public final AppCompatImageView btnChannelUp;

  /**
   * The digit keys are ImageButton while the channel and volume keys are AppCompatImageView;
   * findChildViewById returns its result as whatever type the receiving variable declares, so
   * changing a view's class in the layout fails in bind with a ClassCastException rather than a
   * missing-view error.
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
   * Unlike the other fields this is a nested binding, built by DpadRokuBinding.bind from the view
   * with id dpad, so views inside the dpad are reached through it rather than through this class.
   */
  @NonNull
  public final DpadRokuBinding dpad;

  @NonNull
  public final ConstraintLayout dpadSection;

  @NonNull
  public final FrameLayout flNumAndTrackpad;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibNumpad;

  @NonNull
  public final AppCompatImageButton ibPower;

  @NonNull
  public final AppCompatImageButton ibRemote;

  @NonNull
  public final AppCompatImageButton ibTouchpad;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDpad;

  @NonNull
  public final AppCompatImageView ivExit;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final AppCompatImageView ivPro1;

  @NonNull
  public final AppCompatImageView ivPro2;

  @NonNull
  public final AppCompatImageView ivPro3;

  @NonNull
  public final AppCompatImageView ivPro4;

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

  private FragmentRemoteAndroidTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnChannelDown, @NonNull AppCompatImageView btnChannelUp,
      @NonNull ImageButton btnEight, @NonNull ImageButton btnFive, @NonNull ImageButton btnFour,
      @NonNull ImageButton btnNine, @NonNull ImageButton btnOne, @NonNull ImageButton btnSeven,
      @NonNull ImageButton btnSix, @NonNull ImageButton btnThree, @NonNull ImageButton btnTwo,
      @NonNull AppCompatImageView btnVolDown, @NonNull AppCompatImageView btnVolUp,
      @NonNull ImageButton btnZero, @NonNull DpadRokuBinding dpad,
      @NonNull ConstraintLayout dpadSection, @NonNull FrameLayout flNumAndTrackpad,
      @NonNull Guideline guideline, @NonNull AppCompatImageButton ibHome,
      @NonNull AppCompatImageButton ibNumpad, @NonNull AppCompatImageButton ibPower,
      @NonNull AppCompatImageButton ibRemote, @NonNull AppCompatImageButton ibTouchpad,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivDpad,
      @NonNull AppCompatImageView ivExit, @NonNull AppCompatImageView ivGuide,
      @NonNull AppCompatImageView ivMute, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPause, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivPrev, @NonNull AppCompatImageView ivPro1,
      @NonNull AppCompatImageView ivPro2, @NonNull AppCompatImageView ivPro3,
      @NonNull AppCompatImageView ivPro4, @NonNull AppCompatImageView ivTouchpad,
      @NonNull LinearLayoutCompat lnChannel, @NonNull LinearLayoutCompat lnNumpad,
      @NonNull LinearLayoutCompat lnSwitch, @NonNull LinearLayoutCompat lnVolume) {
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
    this.ibHome = ibHome;
    this.ibNumpad = ibNumpad;
    this.ibPower = ibPower;
    this.ibRemote = ibRemote;
    this.ibTouchpad = ibTouchpad;
    this.ivBack = ivBack;
    this.ivDpad = ivDpad;
    this.ivExit = ivExit;
    this.ivGuide = ivGuide;
    this.ivMute = ivMute;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.ivPro1 = ivPro1;
    this.ivPro2 = ivPro2;
    this.ivPro3 = ivPro3;
    this.ivPro4 = ivPro4;
    this.ivTouchpad = ivTouchpad;
    this.lnChannel = lnChannel;
    this.lnNumpad = lnNumpad;
    this.lnSwitch = lnSwitch;
    this.lnVolume = lnVolume;
  }

  /**
   * Returns the same root view bind received, typed as ConstraintLayout, which is the view a
   * caller adds to a container or hands back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the layout_* attributes of the
   * layout's root element against, so they are ignored, and nothing is attached.
   */
  @NonNull
  public static FragmentRemoteAndroidTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches manually afterwards, so root is the
   * layout's own root rather than parent, which inflate returns when it attaches. Passing parent
   * still lets the inflater build LayoutParams suited to it. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentRemoteAndroidTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remote_android_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing, the exception from bind comes
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Every lookup is required and none is optional, so the first id not found aborts the whole
   * bind. rootView must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRemoteAndroidTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block acts as a forward jump: a full run returns from inside it, so reaching the
    // code after the block means some lookup broke out with id still holding the view it could not
    // find.
    missingId: {
      id = R.id.btn_channel_down;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no descendant has the id.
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
      // Kept as a plain View because only the id has to exist here; its contents are interpreted
      // by the nested binding.
      View dpad = ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }
      // Runs before the later lookups, so whatever DpadRokuBinding.bind does with this view has
      // already happened even if a later id is missing and this binding is never built.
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
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_numpad;
      AppCompatImageButton ibNumpad = ViewBindings.findChildViewById(rootView, id);
      if (ibNumpad == null) {
        break missingId;
      }

      id = R.id.ib_power;
      AppCompatImageButton ibPower = ViewBindings.findChildViewById(rootView, id);
      if (ibPower == null) {
        break missingId;
      }

      id = R.id.ib_remote;
      AppCompatImageButton ibRemote = ViewBindings.findChildViewById(rootView, id);
      if (ibRemote == null) {
        break missingId;
      }

      id = R.id.ib_touchpad;
      AppCompatImageButton ibTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ibTouchpad == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dpad;
      ImageView ivDpad = ViewBindings.findChildViewById(rootView, id);
      if (ivDpad == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      AppCompatImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      AppCompatImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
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

      id = R.id.iv_pro4;
      AppCompatImageView ivPro4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPro4 == null) {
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

      // Reached only when all lookups succeeded. The arguments must follow the constructor's
      // parameter order exactly; many neighbours share a type, such as the ten ImageButton digits,
      // so swapping two of them still compiles and silently wires the wrong view.
      return new FragmentRemoteAndroidTvBinding((ConstraintLayout) rootView, btnChannelDown,
          btnChannelUp, btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnThree,
          btnTwo, btnVolDown, btnVolUp, btnZero, binding_dpad, dpadSection, flNumAndTrackpad,
          guideline, ibHome, ibNumpad, ibPower, ibRemote, ibTouchpad, ivBack, ivDpad, ivExit,
          ivGuide, ivMute, ivNext, ivPause, ivPlay, ivPrev, ivPro1, ivPro2, ivPro3, ivPro4,
          ivTouchpad, lnChannel, lnNumpad, lnSwitch, lnVolume);
    }
    // Example: if R.id.btn_eight is absent, id still holds it when the break fires, and
    // getResourceName gives its full name in the form package:id/btn_eight; the later lookups are
    // never tried, so only the first missing view is reported. The local variable may share the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that drops or renames any bound id fails at bind
    // time rather than later, when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
