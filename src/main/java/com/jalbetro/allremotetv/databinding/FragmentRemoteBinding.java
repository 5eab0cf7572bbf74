/*
 * Holds typed references to the views of the fragment_remote layout, covering two device entries
 * with logo, remote image and name, a gif area, a native container and an add-device row. Either
 * inflate overload inflates the layout and delegates to bind, which checks each required id in
 * turn under the root and builds the instance through the private constructor. A single absent id
 * stops the lookup and raises a NullPointerException carrying that id's resource name.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

/**
 * Every field is final and non-null, set once by the constructor, so an instance always reflects
 * one complete, successfully bound hierarchy.
 */
public final class FragmentRemoteBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns exactly this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDevice1;

  @NonNull
  public final ConstraintLayout clDevice2;

  @NonNull
  public final ConstraintLayout clGif;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDpad;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final AppCompatImageView ivLogo1;

  @NonNull
  public final AppCompatImageView ivLogo2;

  @NonNull
  public final AppCompatImageView ivRemote1;

  @NonNull
  public final AppCompatImageView ivRemote2;

  @NonNull
  public final LinearLayoutCompat lnAddDevice;

  @NonNull
  public final ConstraintLayout lnDevice;

  @NonNull
  public final AppCompatTextView tvName1;

  @NonNull
  public final AppCompatTextView tvName2;

  /**
   * Only bind calls this, after confirming each view exists; the constructor itself just stores
   * the references.
   */
  private FragmentRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevice1, @NonNull ConstraintLayout clDevice2,
      @NonNull ConstraintLayout clGif, @NonNull FrameLayout flNative, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDpad,
      @NonNull AppCompatImageView ivGif, @NonNull AppCompatImageView ivLogo1,
      @NonNull AppCompatImageView ivLogo2, @NonNull AppCompatImageView ivRemote1,
      @NonNull AppCompatImageView ivRemote2, @NonNull LinearLayoutCompat lnAddDevice,
      @NonNull ConstraintLayout lnDevice, @NonNull AppCompatTextView tvName1,
      @NonNull AppCompatTextView tvName2) {
    this.rootView = rootView;
    this.clDevice1 = clDevice1;
    this.clDevice2 = clDevice2;
    this.clGif = clGif;
    this.flNative = flNative;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivDpad = ivDpad;
    this.ivGif = ivGif;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.ivRemote1 = ivRemote1;
    this.ivRemote2 = ivRemote2;
    this.lnAddDevice = lnAddDevice;
    this.lnDevice = lnDevice;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout's root is inflated with no container, so its layout_* attributes are not applied,
   * and the view is left detached.
   */
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; attachment happens through addView afterwards, which
   * requires a non-null parent when attachToParent is true, and parent still supplies LayoutParams
   * during inflation.
   */
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all sixteen ids below; otherwise the final cast
   * or a missing lookup throws.
   */
  @NonNull
  public static FragmentRemoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Leaving this block by break is the only way to reach the throw below, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.cl_device1;
      // Searches only beneath rootView, so a root that itself carries this id does not count.
      ConstraintLayout clDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (clDevice1 == null) {
        break missingId;
      }

      id = R.id.cl_device2;
      ConstraintLayout clDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (clDevice2 == null) {
        break missingId;
      }

      id = R.id.cl_gif;
      ConstraintLayout clGif = ViewBindings.findChildViewById(rootView, id);
      if (clGif == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dpad;
      AppCompatImageView ivDpad = ViewBindings.findChildViewById(rootView, id);
      if (ivDpad == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      AppCompatImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      AppCompatImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_remote1;
      AppCompatImageView ivRemote1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemote1 == null) {
        break missingId;
      }

      id = R.id.iv_remote2;
      AppCompatImageView ivRemote2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemote2 == null) {
        break missingId;
      }

      id = R.id.ln_add_device;
      LinearLayoutCompat lnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (lnAddDevice == null) {
        break missingId;
      }

      id = R.id.ln_device;
      ConstraintLayout lnDevice = ViewBindings.findChildViewById(rootView, id);
      if (lnDevice == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      AppCompatTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      AppCompatTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the neighbouring ConstraintLayout
      // and AppCompatImageView arguments would still compile if swapped.
      return new FragmentRemoteBinding((ConstraintLayout) rootView, clDevice1, clDevice2, clGif,
          flNative, guideline, ivClose, ivDpad, ivGif, ivLogo1, ivLogo2, ivRemote1, ivRemote2,
          lnAddDevice, lnDevice, tvName1, tvName2);
    }
    // Example: with tv_name1 absent, every earlier lookup succeeds, id holds R.id.tv_name1, and
    // the message ends in its full resource name; tv_name2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
