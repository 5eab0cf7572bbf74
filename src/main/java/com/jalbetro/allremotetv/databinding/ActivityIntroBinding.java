/*
 * Gives typed access to the five views of the activity_intro layout under a ConstraintLayout root.
 * These are a text view, a DotsIndicator, a FrameLayout, a Guideline and a ViewPager. inflate
 * builds the layout and defers to bind. bind requires every ID to resolve before it calls the
 * private constructor, and throws naming the first one that does not.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalbetro.allremotetv.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so a different root type
     * fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnNext;

    /**
     * Comes from the viewpagerdotsindicator library and is looked up and required the same way as
     * the platform views.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final FrameLayout flNative;

    /**
     * A Guideline is a ConstraintLayout helper view. bind still demands that it exist under the
     * root, or it throws.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ViewPager viewPager;

    private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnNext,
            @NonNull DotsIndicator dotsIndicator, @NonNull FrameLayout flNative,
            @NonNull Guideline guideline, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.dotsIndicator = dotsIndicator;
        this.flNative = flNative;
        this.guideline = guideline;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment; the caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is the layout root that bind
        // needs. A true attachToParent with a null parent throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one ends in an exception naming its ID.
        int id;
        // A null result breaks out with id still set to the failing lookup. For example, if
        // btn_next and dots_indicator resolve but fl_native does not, the message names fl_native.
        missingId: {
            id = R.id.btn_next;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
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

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all five views are found. The cast requires the root to be a
            // ConstraintLayout.
            return new ActivityIntroBinding((ConstraintLayout) rootView, btnNext, dotsIndicator, flNative, guideline,
                    viewPager);
        }
        // Converts the numeric ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
