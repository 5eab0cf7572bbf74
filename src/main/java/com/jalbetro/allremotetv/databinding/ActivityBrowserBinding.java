/*
 * Holds typed references to the views of the `activity_browser` layout, which include the search
 * field, the navigation icons, a loading bar, the toolbar and a `WebView`. `inflate` builds the
 * layout and hands its root to `bind`. `bind` checks each required id in a fixed order and, if all
 * are present, builds the binding. The `home` entry is an included layout, so it is wrapped in its
 * own `LayoutWebHomeBinding` rather than kept as a plain view. If any lookup fails, `bind` throws
 * a `NullPointerException` naming the first missing id.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Holds the binding of the included home layout, not a view. Its child views are reached through
   * this nested object.
   */
  @NonNull
  public final LayoutWebHomeBinding home;

  @NonNull
  public final AppCompatImageView ivBackward;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivVideoList;

  @NonNull
  public final LinearLayoutCompat lnBottom;

  @NonNull
  public final SeekBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull LayoutWebHomeBinding home,
      @NonNull AppCompatImageView ivBackward, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivForward, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageView ivVideoList,
      @NonNull LinearLayoutCompat lnBottom, @NonNull SeekBar pbLoading, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.home = home;
    this.ivBackward = ivBackward;
    this.ivClear = ivClear;
    this.ivForward = ivForward;
    this.ivHome = ivHome;
    this.ivRefresh = ivRefresh;
    this.ivVideoList = ivVideoList;
    this.lnBottom = lnBottom;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, which leaves adding the root to the screen to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. When `attachToParent` is true the root is added afterward
    // with `addView`, so `parent` must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. The first one that returns null leaves the block with `id`
    // still set to that id, and later ids are never checked.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.home;
      // Looked up as a plain `View` because it is the root of an included layout. It is then
      // handed to that layout's own `bind`.
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      // The nested `bind` checks the home layout's own required children and can throw for an id
      // inside it before the later ids here are looked up.
      LayoutWebHomeBinding binding_home = LayoutWebHomeBinding.bind(home);

      id = R.id.ivBackward;
      AppCompatImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivForward;
      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivVideoList;
      AppCompatImageView ivVideoList = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoList == null) {
        break missingId;
      }

      id = R.id.lnBottom;
      LinearLayoutCompat lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // This is a `SeekBar` even though its name suggests a progress bar, so code using it gets
      // `SeekBar` methods.
      SeekBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root of `activity_browser` to be a `ConstraintLayout`, otherwise a
      // `ClassCastException` is thrown here.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, edtSearch, binding_home,
          ivBackward, ivClear, ivForward, ivHome, ivRefresh, ivVideoList, lnBottom, pbLoading,
          toolbar, webView);
    }
    // Converts the id of the first missing view into its resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
