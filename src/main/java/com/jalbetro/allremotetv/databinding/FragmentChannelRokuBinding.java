/*
 * Binds eight views of a layout rooted in a ConstraintLayout, among them a RecyclerView, an image
 * button and two text views, to typed final fields. Both inflate overloads inflate that layout and
 * hand the result to bind. bind looks each id up in a fixed order, then either builds the binding
 * with every view present or throws a NullPointerException that names the first id not found.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class FragmentChannelRokuBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns the concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptySs;

  /**
   * An AppCompatImageButton, while the other image fields are AppCompatImageView; code that casts
   * between them must match these types.
   */
  @NonNull
  public final AppCompatImageButton ivNetflix;

  @NonNull
  public final AppCompatImageView ivTv;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout lnChannelLgFake;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvFriendlyName;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private FragmentChannelRokuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptySs, @NonNull AppCompatImageButton ivNetflix,
      @NonNull AppCompatImageView ivTv, @NonNull AppCompatImageView ivYoutube,
      @NonNull LinearLayout lnChannelLgFake, @NonNull RecyclerView rvChannel,
      @NonNull AppCompatTextView tvEmpty, @NonNull TextView tvFriendlyName) {
    this.rootView = rootView;
    this.clEmptySs = clEmptySs;
    this.ivNetflix = ivNetflix;
    this.ivTv = ivTv;
    this.ivYoutube = ivYoutube;
    this.lnChannelLgFake = lnChannelLgFake;
    this.rvChannel = rvChannel;
    this.tvEmpty = tvEmpty;
    this.tvFriendlyName = tvFriendlyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelRokuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent-built layout params and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelRokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_channel_roku, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelRokuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so the first null lookup breaks out with that id
    // still set. For example, if rv_channel is missing, five lookups succeed, the sixth breaks,
    // and tv_empty and tv_friendly_name are never looked up.
    missingId: {
      id = R.id.cl_empty_ss;
      ConstraintLayout clEmptySs = ViewBindings.findChildViewById(rootView, id);
      if (clEmptySs == null) {
        break missingId;
      }

      id = R.id.iv_netflix;
      AppCompatImageButton ivNetflix = ViewBindings.findChildViewById(rootView, id);
      if (ivNetflix == null) {
        break missingId;
      }

      id = R.id.iv_tv;
      AppCompatImageView ivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTv == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      AppCompatImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ln_channel_lg_fake;
      LinearLayout lnChannelLgFake = ViewBindings.findChildViewById(rootView, id);
      if (lnChannelLgFake == null) {
        break missingId;
      }

      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_friendly_name;
      TextView tvFriendlyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendlyName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type, even when every child was found.
      return new FragmentChannelRokuBinding((ConstraintLayout) rootView, clEmptySs, ivNetflix, ivTv,
          ivYoutube, lnChannelLgFake, rvChannel, tvEmpty, tvFriendlyName);
    }
    // The resource name, not the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
