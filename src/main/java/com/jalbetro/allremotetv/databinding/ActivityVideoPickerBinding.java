/*
 * Gives callers typed, final references to the views of the activity_video_picker layout, so they
 * do not have to look up ids themselves. Both inflate methods build that layout and pass its root
 * to bind, and bind can also be called alone on a tree that already exists. bind searches for each
 * of the eleven required children in a fixed order and creates the object only when every one is
 * found. If one is absent, bind stops there and throws a NullPointerException carrying that
 * child's resource name.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

/**
 * Only bind creates instances, because the constructor is private; getRoot returns the same view
 * that was passed to bind.
 */
public final class ActivityVideoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivAllPhoto;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ActivityVideoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull AppCompatImageView ivAlbum,
      @NonNull AppCompatImageView ivAllPhoto, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView line, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvVideos,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.ivAlbum = ivAlbum;
    this.ivAllPhoto = ivAllPhoto;
    this.ivBack = ivBack;
    this.line = line;
    this.rlToolbar = rlToolbar;
    this.rvAlbums = rvAlbums;
    this.rvVideos = rvVideos;
    this.tvAlbum = tvAlbum;
    this.tvAll = tvAll;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must place it,
   * for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it supplies layout params without
   * adding the view. Adding is done here by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if
   * any required child is absent, so it must be given a root of this layout.
   */
  @NonNull
  public static ActivityVideoPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any null result breaks out of this block and skips the return; id still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.iv_album;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_all_photo;
      AppCompatImageView ivAllPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAllPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root itself is cast, not looked
      // up.
      return new ActivityVideoPickerBinding((ConstraintLayout) rootView, clTab, ivAlbum, ivAllPhoto,
          ivBack, line, rlToolbar, rvAlbums, rvVideos, tvAlbum, tvAll, tvEmpty);
    }
    // For example, if iv_album and rv_videos are both absent, the search stops at iv_album. id is
    // R.id.iv_album, getResourceName gives a name of the form package:id/iv_album, and rv_videos
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
