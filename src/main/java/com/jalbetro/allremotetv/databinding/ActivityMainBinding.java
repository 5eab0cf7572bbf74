/*
 * Binds the eight named views of the activity_main layout to final fields, among them the toolbar,
 * the banner container, bottom and side navigation, and the view pager. Both inflate overloads
 * inflate that layout and hand its root to bind, and bind can also take a root inflated elsewhere.
 * bind looks the views up one by one under the root and builds the binding only when all are
 * found, so a caller holding an ActivityMainBinding can use every field without null checks. If
 * any of them is missing from the layout, bind throws instead.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbetro.allremotetv.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final BottomNavigationView navMain;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvFriendlyName;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flBanner,
      @NonNull AppCompatImageView ivPremium, @NonNull BottomNavigationView navMain,
      @NonNull NavigationView navigation, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvFriendlyName, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.flBanner = flBanner;
    this.ivPremium = ivPremium;
    this.navMain = navMain;
    this.navigation = navigation;
    this.toolbar = toolbar;
    this.tvFriendlyName = tvFriendlyName;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and is added to parent only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups go in this order: cl_toolbar, fl_banner, iv_premium, nav_main, navigation, toolbar,
    // tv_friendly_name, vp_main. If both fl_banner and vp_main are missing, the break at fl_banner
    // comes first, so the error names only fl_banner.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.nav_main;
      BottomNavigationView navMain = ViewBindings.findChildViewById(rootView, id);
      if (navMain == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the AppCompat class. A view with this ID but of another class would fail
      // its cast with ClassCastException before the null check.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_friendly_name;
      AppCompatTextView tvFriendlyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendlyName == null) {
        break missingId;
      }

      id = R.id.vp_main;
      // vp_main is checked last, so it is looked up only once the other seven have been found.
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The root is stored in rootView after a cast, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ActivityMainBinding((ConstraintLayout) rootView, clToolbar, flBanner, ivPremium,
          navMain, navigation, toolbar, tvFriendlyName, vpMain);
    }
    // A missing vp_main, for example, gives "Missing required view with ID:
    // com.jalbetro.allremotetv:id/vp_main". The exception is a NullPointerException, not a
    // resource error.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
