/*
 * Binds the views of the fragment_remote_sam_sung layout to typed public fields, so callers reach
 * each remote button, image and container without their own id lookups. Both inflate overloads
 * inflate that layout and end in bind, and callers holding an already inflated root call bind
 * directly. bind looks up every required child in a fixed order and, only when all are found,
 * builds an instance through the private constructor; otherwise it throws, naming the first id it
 * could not find. The dpad child is wrapped in a DpadRokuBinding by handing it to that type's
 * bind, and every field is final, so an instance never changes after construction.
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
 * Instances exist only through bind, and bind rejects any layout lacking one of the listed ids.
 * Every public field is therefore non-null for the instance's whole life, and callers need no null
 * checks.
 */
public final class FragmentRemoteSamSungBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout. getRoot returns it as is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Channel and volume controls are typed AppCompatImageView, not buttons. Code that wires
     * clicks to them relies only on the View click API.
     */
    @NonNull
    public final AppCompatImageView btnChannelDown;

    @NonNull
    public final AppCompatImageView btnChannelUp;

    /**
     * The ten digit keys are plain ImageButton fields, named by word rather than number.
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
     * Holds a nested binding, not a view. The dpad's child views are reached through this object's
     * own fields. The view found under R.id.dpad is the root that DpadRokuBinding.bind received.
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
     * Found and checked like every other field, so removing the guideline from the layout makes
     * bind throw even though only the layout uses it.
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
    public final AppCompatImageView ivBlue;

    /**
     * Typed as plain ImageView, unlike the other iv fields. Only the ImageView API is available
     * here without a cast.
     */
    @NonNull
    public final ImageView ivDpad;

    @NonNull
    public final AppCompatImageView ivGreen;

    @NonNull
    public final AppCompatImageView ivPro1;

    @NonNull
    public final AppCompatImageView ivPro2;

    @NonNull
    public final AppCompatImageView ivPro3;

    @NonNull
    public final AppCompatImageView ivPro4;

    @NonNull
    public final AppCompatImageView ivRed;

    @NonNull
    public final AppCompatImageView ivTouchpad;

    @NonNull
    public final AppCompatImageView ivYellow;

    @NonNull
    public final LinearLayoutCompat lnChannel;

    @NonNull
    public final LinearLayoutCompat lnNumpad;

    @NonNull
    public final LinearLayoutCompat lnVolume;

    /**
     * Only bind calls this, after every lookup has succeeded. Many parameters share a type, for
     * example the ten ImageButton digit keys. Swapping two arguments in bind's call would still
     * compile but would wire the wrong views to the fields, so the argument order there must
     * follow this parameter list exactly.
     */
    private FragmentRemoteSamSungBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnChannelDown, @NonNull AppCompatImageView btnChannelUp,
            @NonNull ImageButton btnEight, @NonNull ImageButton btnFive,
            @NonNull ImageButton btnFour, @NonNull ImageButton btnNine,
            @NonNull ImageButton btnOne, @NonNull ImageButton btnSeven, @NonNull ImageButton btnSix,
            @NonNull ImageButton btnThree, @NonNull ImageButton btnTwo,
            @NonNull AppCompatImageView btnVolDown, @NonNull AppCompatImageView btnVolUp,
            @NonNull ImageButton btnZero, @NonNull DpadRokuBinding dpad,
            @NonNull ConstraintLayout dpadSection, @NonNull FrameLayout flDpadTouchpad,
            @NonNull FrameLayout flNumAndTrackpad, @NonNull Guideline guideline,
            @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibExit,
            @NonNull AppCompatImageButton ibHome, @NonNull AppCompatImageButton ibMute,
            @NonNull AppCompatImageButton ibNext, @NonNull AppCompatImageButton ibNumpad,
            @NonNull AppCompatImageButton ibPause, @NonNull AppCompatImageButton ibPlay,
            @NonNull AppCompatImageButton ibPower, @NonNull AppCompatImageButton ibPrev,
            @NonNull AppCompatImageButton ibRemote, @NonNull AppCompatImageButton ibStop,
            @NonNull AppCompatImageButton ibTouchpad, @NonNull AppCompatImageView ivBlue,
            @NonNull ImageView ivDpad, @NonNull AppCompatImageView ivGreen,
            @NonNull AppCompatImageView ivPro1, @NonNull AppCompatImageView ivPro2,
            @NonNull AppCompatImageView ivPro3, @NonNull AppCompatImageView ivPro4,
            @NonNull AppCompatImageView ivRed, @NonNull AppCompatImageView ivTouchpad,
            @NonNull AppCompatImageView ivYellow, @NonNull LinearLayoutCompat lnChannel,
            @NonNull LinearLayoutCompat lnNumpad, @NonNull LinearLayoutCompat lnVolume) {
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
        this.ivBlue = ivBlue;
        this.ivDpad = ivDpad;
        this.ivGreen = ivGreen;
        this.ivPro1 = ivPro1;
        this.ivPro2 = ivPro2;
        this.ivPro3 = ivPro3;
        this.ivPro4 = ivPro4;
        this.ivRed = ivRed;
        this.ivTouchpad = ivTouchpad;
        this.ivYellow = ivYellow;
        this.lnChannel = lnChannel;
        this.lnNumpad = lnNumpad;
        this.lnVolume = lnVolume;
    }

    /**
     * Returns the same object on every call, the root cast in bind, never a new or re-inflated
     * view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. The layout's root then gets no LayoutParams from a
     * parent, so its own layout_* attributes are not applied until a caller adds it to a
     * container.
     */
    @NonNull
    public static FragmentRemoteSamSungBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used by LayoutInflater to build LayoutParams for the root.
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static FragmentRemoteSamSungBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below. With true,
        // LayoutInflater would return the parent instead of the layout's root, and bind would then
        // search from, and cast, the wrong view.
        View root = inflater.inflate(R.layout.fragment_remote_sam_sung, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, lookup and construction are left to bind, so both
        // inflate paths and direct callers of bind share one set of checks.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout and a ConstraintLayout, because the final step
     * casts it. Children are searched with ViewBindings.findChildViewById, which looks among
     * rootView's children rather than matching rootView itself.
     */
    @NonNull
    public static FragmentRemoteSamSungBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labelled block gives a single exit for every failed lookup: each break jumps past
        // the return to the error code below, with id still holding the id that was not found. The
        // error code therefore runs only on failure. Only the first missing id in this sequence is
        // reported. If both ib_home and iv_red were absent, the message would name ib_home.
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

            // The dpad is fetched as a plain View because its concrete type does not matter here.
            // DpadRokuBinding.bind takes it as its own root.
            id = R.id.dpad;
            View dpad = ViewBindings.findChildViewById(rootView, id);
            if (dpad == null) {
                break missingId;
            }
            // DpadRokuBinding.bind runs at this point in the sequence. Its work happens after the
            // volume and digit checks and before dpad_section and every later id are checked.
            DpadRokuBinding binding_dpad = DpadRokuBinding.bind(dpad);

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

            // A Guideline is a View subclass, so it is located by id exactly like the visible
            // controls.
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

            // The numpad toggle is required, like the numpad container ln_numpad further down, so
            // a layout variant that drops the numpad fails binding.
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

            id = R.id.iv_blue;
            AppCompatImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
            if (ivBlue == null) {
                break missingId;
            }

            // Looked up with the plain ImageView type to match the ivDpad field, so a layout that
            // uses a plain ImageView here still binds.
            id = R.id.iv_dpad;
            ImageView ivDpad = ViewBindings.findChildViewById(rootView, id);
            if (ivDpad == null) {
                break missingId;
            }

            id = R.id.iv_green;
            AppCompatImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
            if (ivGreen == null) {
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

            id = R.id.iv_red;
            AppCompatImageView ivRed = ViewBindings.findChildViewById(rootView, id);
            if (ivRed == null) {
                break missingId;
            }

            id = R.id.iv_touchpad;
            AppCompatImageView ivTouchpad = ViewBindings.findChildViewById(rootView, id);
            if (ivTouchpad == null) {
                break missingId;
            }

            // The four colour keys (red, green, yellow, blue) are checked in alphabetical order of
            // their ids, not in the order they appear on screen. That alphabetical order sets
            // which colour key a failure message names first.
            id = R.id.iv_yellow;
            AppCompatImageView ivYellow = ViewBindings.findChildViewById(rootView, id);
            if (ivYellow == null) {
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

            // This is the last lookup. Reaching the return below means all 45 child lookups
            // succeeded, with the dpad one also passing through DpadRokuBinding.bind.
            id = R.id.ln_volume;
            LinearLayoutCompat lnVolume = ViewBindings.findChildViewById(rootView, id);
            if (lnVolume == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child id was found. The arguments follow the constructor's parameter order,
            // with digits in alphabetical order (eight, five, four, nine, …), not numeric order.
            return new FragmentRemoteSamSungBinding((ConstraintLayout) rootView, btnChannelDown,
                    btnChannelUp, btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix,
                    btnThree, btnTwo, btnVolDown, btnVolUp, btnZero, binding_dpad, dpadSection,
                    flDpadTouchpad, flNumAndTrackpad, guideline, ibBack, ibExit, ibHome, ibMute,
                    ibNext, ibNumpad, ibPause, ibPlay, ibPower, ibPrev, ibRemote, ibStop, ibTouchpad,
                    ivBlue, ivDpad, ivGreen, ivPro1, ivPro2, ivPro3, ivPro4, ivRed, ivTouchpad,
                    ivYellow, lnChannel, lnNumpad, lnVolume);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name in package:type/entry form, such as com.jalbetro.allremotetv:id/btn_zero
        // when the zero key is missing, which is more useful in a crash report than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. A layout lacking a required view surfaces as this
        // NullPointerException, so callers must not test the result for null to detect a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
