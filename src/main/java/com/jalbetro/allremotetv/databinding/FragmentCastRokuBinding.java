/*
 * Holds typed references to fourteen views of the layout that this class inflates, whose root must
 * be a ScrollView. Callers can inflate through either inflate overload, or pass an already
 * inflated tree to bind; both routes end in bind. bind looks each child id up in a fixed order and
 * builds the instance only when every lookup succeeds. The first id that is not found stops the
 * lookups and is reported in a NullPointerException, so a returned binding never holds a null
 * field.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class FragmentCastRokuBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept as its concrete ScrollView type so getRoot can return it without
   * a cast by the caller.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivArrowRight2;

  /**
   * Typed as AppCompatTextView despite its prefix, as are ivPhoto and ivVideo, so casting it to an
   * image view would fail.
   */
  @NonNull
  public final AppCompatTextView ivAudio;

  @NonNull
  public final AppCompatImageView ivCast;

  @NonNull
  public final AppCompatTextView ivPhoto;

  @NonNull
  public final AppCompatImageView ivScreenMr;

  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final AppCompatImageView ivWeb;

  @NonNull
  public final LinearLayoutCompat lnMedia;

  @NonNull
  public final RelativeLayout rlScreenMr;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final AppCompatTextView tvCast;

  @NonNull
  public final AppCompatTextView tvScreenMr;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentCastRokuBinding(@NonNull ScrollView rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivArrowRight2,
      @NonNull AppCompatTextView ivAudio, @NonNull AppCompatImageView ivCast,
      @NonNull AppCompatTextView ivPhoto, @NonNull AppCompatImageView ivScreenMr,
      @NonNull AppCompatTextView ivVideo, @NonNull AppCompatImageView ivWeb,
      @NonNull LinearLayoutCompat lnMedia, @NonNull RelativeLayout rlScreenMr,
      @NonNull RelativeLayout rlWeb, @NonNull AppCompatTextView tvCast,
      @NonNull AppCompatTextView tvScreenMr) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowRight2 = ivArrowRight2;
    this.ivAudio = ivAudio;
    this.ivCast = ivCast;
    this.ivPhoto = ivPhoto;
    this.ivScreenMr = ivScreenMr;
    this.ivVideo = ivVideo;
    this.ivWeb = ivWeb;
    this.lnMedia = lnMedia;
    this.rlScreenMr = rlScreenMr;
    this.rlWeb = rlWeb;
    this.tvCast = tvCast;
    this.tvScreenMr = tvScreenMr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastRokuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout params for the root from a parent and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastRokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can turn the root's layout attributes
    // into matching layout params. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_cast_roku, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCastRokuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order and id always holds the id of the latest lookup, so a break
    // leaves it naming the view that was not found and later ids are never checked. For example,
    // if iv_cast is absent, the first four lookups succeed, the fifth breaks, and the message
    // names iv_cast.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right2;
      AppCompatImageView ivArrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight2 == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      AppCompatTextView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      AppCompatImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatTextView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_screen_mr;
      AppCompatImageView ivScreenMr = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMr == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatTextView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_web;
      AppCompatImageView ivWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.ln_media;
      LinearLayoutCompat lnMedia = ViewBindings.findChildViewById(rootView, id);
      if (lnMedia == null) {
        break missingId;
      }

      id = R.id.rl_screen_mr;
      RelativeLayout rlScreenMr = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenMr == null) {
        break missingId;
      }

      id = R.id.rl_web;
      RelativeLayout rlWeb = ViewBindings.findChildViewById(rootView, id);
      if (rlWeb == null) {
        break missingId;
      }

      id = R.id.tv_cast;
      AppCompatTextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tv_screen_mr;
      AppCompatTextView tvScreenMr = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenMr == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast assumes the root is a
      // ScrollView; any other root type throws ClassCastException here, after the lookups.
      return new FragmentCastRokuBinding((ScrollView) rootView, guideline, ivArrowRight,
          ivArrowRight2, ivAudio, ivCast, ivPhoto, ivScreenMr, ivVideo, ivWeb, lnMedia, rlScreenMr,
          rlWeb, tvCast, tvScreenMr);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
