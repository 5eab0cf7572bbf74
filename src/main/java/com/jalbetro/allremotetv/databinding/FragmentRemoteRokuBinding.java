/*
 * Binds the views of the Roku remote layout to typed final fields, so a fragment can reach every
 * button, image, guideline and container without doing its own lookups. Callers either inflate the
 * layout through one of the inflate overloads, which pass the new root on to bind, or hand an
 * already-inflated root straight to bind. bind finds each required child by id under that root and
 * wraps the nested dpad view in its own binding object. If any child is absent, it stops and
 * throws a NullPointerException naming that id. The resulting object only holds references set
 * once in the constructor, and getRoot returns the view the lookups started from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete type; all other views are exposed as public final fields with no setters.
 */
public final class FragmentRemoteRokuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the declared return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnVolumeDown;

  @NonNull
  public final FrameLayout btnVolumeUp;

  /**
   * Held as a nested binding rather than a raw view, so the dpad's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final DpadRokuBinding dpad;

  @NonNull
  public final ConstraintLayout dpadSection;

  @NonNull
  public final FrameLayout flDpadTouchpad;

  /**
   * Guidelines are required just like the visible views, so removing any of the three from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibInfo;

  @NonNull
  public final AppCompatImageButton ibInput;

  @NonNull
  public final AppCompatImageButton ibKeyboard;

  @NonNull
  public final AppCompatImageButton ibMic;

  @NonNull
  public final AppCompatImageButton ibMute;

  @NonNull
  public final AppCompatImageButton ibNext;

  @NonNull
  public final AppCompatImageButton ibPlayPause;

  @NonNull
  public final AppCompatImageButton ibPower;

  @NonNull
  public final AppCompatImageButton ibPrev;

  @NonNull
  public final AppCompatImageButton ibRemote;

  @NonNull
  public final AppCompatImageButton ibReplay;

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
  public final AppCompatImageView ivPro4;

  @NonNull
  public final AppCompatImageView ivTouchpad;

  @NonNull
  public final LinearLayoutCompat lnChannel;

  @NonNull
  public final LinearLayoutCompat lnSwitch;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentRemoteRokuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnVolumeDown, @NonNull FrameLayout btnVolumeUp,
      @NonNull DpadRokuBinding dpad, @NonNull ConstraintLayout dpadSection,
      @NonNull FrameLayout flDpadTouchpad, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibHome,
      @NonNull AppCompatImageButton ibInfo, @NonNull AppCompatImageButton ibInput,
      @NonNull AppCompatImageButton ibKeyboard, @NonNull AppCompatImageButton ibMic,
      @NonNull AppCompatImageButton ibMute, @NonNull AppCompatImageButton ibNext,
      @NonNull AppCompatImageButton ibPlayPause, @NonNull AppCompatImageButton ibPower,
      @NonNull AppCompatImageButton ibPrev, @NonNull AppCompatImageButton ibRemote,
      @NonNull AppCompatImageButton ibReplay, @NonNull AppCompatImageButton ibTouchpad,
      @NonNull ImageView ivDpad, @NonNull AppCompatImageView ivPro1,
      @NonNull AppCompatImageView ivPro2, @NonNull AppCompatImageView ivPro3,
      @NonNull AppCompatImageView ivPro4, @NonNull AppCompatImageView ivTouchpad,
      @NonNull LinearLayoutCompat lnChannel, @NonNull LinearLayoutCompat lnSwitch) {
    this.rootView = rootView;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.dpad = dpad;
    this.dpadSection = dpadSection;
    this.flDpadTouchpad = flDpadTouchpad;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ibBack = ibBack;
    this.ibHome = ibHome;
    this.ibInfo = ibInfo;
    this.ibInput = ibInput;
    this.ibKeyboard = ibKeyboard;
    this.ibMic = ibMic;
    this.ibMute = ibMute;
    this.ibNext = ibNext;
    this.ibPlayPause = ibPlayPause;
    this.ibPower = ibPower;
    this.ibPrev = ibPrev;
    this.ibRemote = ibRemote;
    this.ibReplay = ibReplay;
    this.ibTouchpad = ibTouchpad;
    this.ivDpad = ivDpad;
    this.ivPro1 = ivPro1;
    this.ivPro2 = ivPro2;
    this.ivPro3 = ivPro3;
    this.ivPro4 = ivPro4;
    this.ivTouchpad = ivTouchpad;
    this.lnChannel = lnChannel;
    this.lnSwitch = lnSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, cast to ConstraintLayout, so a layout whose root is any other
    // type fails in bind with a ClassCastException before this is reachable.
    return rootView;
  }

  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, LayoutInflater does not resolve the root's XML layout
    // params against any container; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but passing the parent still lets the inflater build matching
    // layout params for the root. Attaching is done by hand afterward, and an attachToParent of
    // true with a null parent makes the addView call throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_remote_roku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the returned binding points at the same tree that now sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteRokuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and falling through
    // to the return is only possible once every lookup succeeded.
    missingId: {
      id = R.id.btn_volume_down;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches, which is what each check below relies on.
      FrameLayout btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeDown == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If several views are absent, only
      // the earliest one in this sequence is reported.
      id = R.id.btn_volume_up;
      FrameLayout btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeUp == null) {
        break missingId;
      }

      id = R.id.dpad;
      View dpad = ViewBindings.findChildViewById(rootView, id);
      if (dpad == null) {
        break missingId;
      }
      // Called only once the dpad view is known to be non-null. Any exception thrown by the nested
      // bind propagates unchanged, since nothing here catches it.
      DpadRokuBinding dpadBinding = DpadRokuBinding.bind(dpad);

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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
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

      id = R.id.ib_info;
      AppCompatImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.ib_input;
      AppCompatImageButton ibInput = ViewBindings.findChildViewById(rootView, id);
      if (ibInput == null) {
        break missingId;
      }

      id = R.id.ib_keyboard;
      AppCompatImageButton ibKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ibKeyboard == null) {
        break missingId;
      }

      id = R.id.ib_mic;
      AppCompatImageButton ibMic = ViewBindings.findChildViewById(rootView, id);
      if (ibMic == null) {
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

      id = R.id.ib_replay;
      AppCompatImageButton ibReplay = ViewBindings.findChildViewById(rootView, id);
      if (ibReplay == null) {
        break missingId;
      }

      id = R.id.ib_touchpad;
      AppCompatImageButton ibTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (ibTouchpad == null) {
        break missingId;
      }

      id = R.id.iv_dpad;
      // The lookup's generic return is cast to the declared type at assignment. A view of an
      // incompatible class under this id throws a ClassCastException here instead of producing a
      // null.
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

      id = R.id.ln_switch;
      LinearLayoutCompat lnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lnSwitch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share the
      // type AppCompatImageButton, so swapping two of them would still compile but wire fields to
      // the wrong buttons.
      return new FragmentRemoteRokuBinding((ConstraintLayout) rootView, btnVolumeDown, btnVolumeUp,
          dpadBinding, dpadSection, flDpadTouchpad, guideline, guideline2, guideline3, ibBack,
          ibHome, ibInfo, ibInput, ibKeyboard, ibMic, ibMute, ibNext, ibPlayPause, ibPower, ibPrev,
          ibRemote, ibReplay, ibTouchpad, ivDpad, ivPro1, ivPro2, ivPro3, ivPro4, ivTouchpad,
          lnChannel, lnSwitch);
    }
    // id still holds the value set just before the failed lookup, because each step assigns it
    // first. For example, a layout without ib_mic leaves id equal to R.id.ib_mic, and
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a binding with every field
    // populated or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
