/*
 * Typed view holder for the native_full_screen layout, filled by NativeFullScreen.showNative. Both
 * inflate overloads end in bind, which looks up each required view by id in a fixed order. It
 * either returns a binding holding all of them or throws naming the first id not found. The fields
 * are final and marked non-null, so a binding that exists has every view.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalbetro.allremotetv.R;

/**
 * Binding for native_full_screen. Its FrameLayout root is exposed both by getRoot and as nativeAds.
 */
public final class NativeFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  /**
   * The NativeAdView that showNative registers the media, headline, body, call-to-action and icon
   * views on before binding the ad.
   */
  @NonNull
  public final NativeAdView adView;

  /**
   * Card around adIcon; showNative hides it when the ad has neither an icon drawable nor a URI.
   */
  @NonNull
  public final CardView cvIcon;

  /**
   * Placeholder that showNative sets to GONE once an ad is bound.
   */
  @NonNull
  public final TextView loading;

  @NonNull
  public final FrameLayout nativeAds;

  private NativeFullScreenBinding(@NonNull FrameLayout rootView, @NonNull TextView adBody,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull MediaView adMedia, @NonNull NativeAdView adView, @NonNull CardView cvIcon,
      @NonNull TextView loading, @NonNull FrameLayout nativeAds) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adView = adView;
    this.cvIcon = cvIcon;
    this.loading = loading;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root view, not the parent, is returned and bound;
    // it is added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullScreenBinding bind(@NonNull View rootView) {
    // The id of the first missing view, for the exception below.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view not found; if
    // ad_headline is missing, ad_body and ad_call_to_action were found and the exception names
    // ad_headline.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // nativeAds is the root itself.
      FrameLayout nativeAds = (FrameLayout) rootView;

      // The casts assume the layout's root is a FrameLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new NativeFullScreenBinding((FrameLayout) rootView, adBody, adCallToAction, adHeadline,
          adIcon, adMedia, adView, cvIcon, loading, nativeAds);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
