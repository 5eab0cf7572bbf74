/*
 * Binds the layout_web_home layout, whose ConstraintLayout root contains a history section, delete
 * and view-all icons, two RecyclerViews and two heading texts. The root is exposed both through
 * getRoot and as clHome. Either inflate overload builds the view and passes it to bind. bind
 * resolves seven children by id in order and throws at the first one that is absent, while clHome
 * is taken from the root by a cast instead of a lookup.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class LayoutWebHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivViewAll;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final AppCompatTextView tvPopuplar;

  @NonNull
  public final AppCompatTextView tvTitleHistory;

  private LayoutWebHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clHome,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivViewAll,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvPages,
      @NonNull AppCompatTextView tvPopuplar, @NonNull AppCompatTextView tvTitleHistory) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.clHome = clHome;
    this.ivDelete = ivDelete;
    this.ivViewAll = ivViewAll;
    this.rvHistory = rvHistory;
    this.rvPages = rvPages;
    this.tvPopuplar = tvPopuplar;
    this.tvTitleHistory = tvTitleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_history is searched below the root, so it must be a descendant rather than the root
      // itself. Its absence ends the search at once.
      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      // clHome is the root itself, cast between the cl_history and iv_delete lookups. Because it
      // is not found by id, it cannot trigger the missing-view exception. A root that is not a
      // ConstraintLayout throws a ClassCastException here, but only after cl_history was found.
      ConstraintLayout clHome = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_view_all;
      AppCompatImageView ivViewAll = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAll == null) {
        break missingId;
      }

      // Both RecyclerViews are required views. This binding only stores them and sets up neither
      // an adapter nor a layout manager on them.
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvPages;
      RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPages == null) {
        break missingId;
      }

      id = R.id.tv_popuplar;
      AppCompatTextView tvPopuplar = ViewBindings.findChildViewById(rootView, id);
      if (tvPopuplar == null) {
        break missingId;
      }

      id = R.id.tv_title_history;
      AppCompatTextView tvTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistory == null) {
        break missingId;
      }

      return new LayoutWebHomeBinding((ConstraintLayout) rootView, clHistory, clHome, ivDelete,
          ivViewAll, rvHistory, rvPages, tvPopuplar, tvTitleHistory);
    }
    // Here id is whichever lookup failed. For example, with everything present up to tv_popuplar
    // but tv_title_history missing, the message names tv_title_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
