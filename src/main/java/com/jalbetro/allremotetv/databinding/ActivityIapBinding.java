/*
 * Holds typed references to the fifteen views of the activity_iap layout under a ConstraintLayout
 * root: one image view, four LinearLayoutCompat containers, nine AppCompatTextView items and a
 * VideoView. A caller gets an instance from inflate, which builds the layout and hands its root to
 * bind, or from bind on an already inflated view. bind resolves every ID in a fixed order. It
 * either returns a fully populated binding or throws naming the first ID it could not find, so no
 * field is ever null once construction succeeds.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityIapBinding implements ViewBinding {
    /**
     * Private and returned through getRoot. bind casts its argument to ConstraintLayout, so a
     * different root type fails with ClassCastException before any view is stored.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * The four LinearLayoutCompat fields are separate views, each found by its own ID. Being
     * final, they cannot be swapped for other views after bind returns.
     */
    @NonNull
    public final LinearLayoutCompat lnContent;

    @NonNull
    public final LinearLayoutCompat lnLifeTime;

    @NonNull
    public final LinearLayoutCompat lnMonth;

    @NonNull
    public final LinearLayoutCompat lnYear;

    /**
     * The nine AppCompatTextView fields appear in the same order as their lookups in bind and as
     * the constructor parameters. Adding or removing a view means changing the field, the
     * constructor and bind together.
     */
    @NonNull
    public final AppCompatTextView tvDot;

    @NonNull
    public final AppCompatTextView tvPolicy;

    @NonNull
    public final AppCompatTextView tvPriceLifetime;

    @NonNull
    public final AppCompatTextView tvPriceMonth;

    @NonNull
    public final AppCompatTextView tvPriceYear;

    @NonNull
    public final AppCompatTextView tvRestore;

    @NonNull
    public final AppCompatTextView tvSubTerms;

    @NonNull
    public final AppCompatTextView tvTerm;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Last lookup in bind, so an exception naming video_iap means every earlier view was found.
     */
    @NonNull
    public final VideoView videoIap;

    /**
     * Takes sixteen views by position, and many share a type. Swapping two arguments of the same
     * type would still compile but bind the wrong view to a field.
     */
    private ActivityIapBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
            @NonNull LinearLayoutCompat lnContent, @NonNull LinearLayoutCompat lnLifeTime,
            @NonNull LinearLayoutCompat lnMonth, @NonNull LinearLayoutCompat lnYear,
            @NonNull AppCompatTextView tvDot, @NonNull AppCompatTextView tvPolicy,
            @NonNull AppCompatTextView tvPriceLifetime, @NonNull AppCompatTextView tvPriceMonth,
            @NonNull AppCompatTextView tvPriceYear, @NonNull AppCompatTextView tvRestore,
            @NonNull AppCompatTextView tvSubTerms, @NonNull AppCompatTextView tvTerm,
            @NonNull AppCompatTextView tvTitle, @NonNull VideoView videoIap) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.lnContent = lnContent;
        this.lnLifeTime = lnLifeTime;
        this.lnMonth = lnMonth;
        this.lnYear = lnYear;
        this.tvDot = tvDot;
        this.tvPolicy = tvPolicy;
        this.tvPriceLifetime = tvPriceLifetime;
        this.tvPriceMonth = tvPriceMonth;
        this.tvPriceYear = tvPriceYear;
        this.tvRestore = tvRestore;
        this.tvSubTerms = tvSubTerms;
        this.tvTerm = tvTerm;
        this.tvTitle = tvTitle;
        this.videoIap = videoIap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment; the caller is left to place getRoot() wherever it
        // needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the view returned is always the layout
        // root that bind expects. With attachToParent true, the root is added to parent
        // explicitly, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_iap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIapBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one ends in an exception naming its ID.
        int id;
        // Breaking out leaves id set to the failing lookup. For example, if iv_close, ln_content
        // and ln_life_time resolve but ln_month does not, id is R.id.ln_month when control reaches
        // the throw.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ln_content;
            LinearLayoutCompat lnContent = ViewBindings.findChildViewById(rootView, id);
            if (lnContent == null) {
                break missingId;
            }

            id = R.id.ln_life_time;
            LinearLayoutCompat lnLifeTime = ViewBindings.findChildViewById(rootView, id);
            if (lnLifeTime == null) {
                break missingId;
            }

            id = R.id.ln_month;
            LinearLayoutCompat lnMonth = ViewBindings.findChildViewById(rootView, id);
            if (lnMonth == null) {
                break missingId;
            }

            id = R.id.ln_year;
            LinearLayoutCompat lnYear = ViewBindings.findChildViewById(rootView, id);
            if (lnYear == null) {
                break missingId;
            }

            id = R.id.tv_dot;
            AppCompatTextView tvDot = ViewBindings.findChildViewById(rootView, id);
            if (tvDot == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tv_price_lifetime;
            AppCompatTextView tvPriceLifetime = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLifetime == null) {
                break missingId;
            }

            id = R.id.tv_price_month;
            AppCompatTextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMonth == null) {
                break missingId;
            }

            id = R.id.tv_price_year;
            AppCompatTextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceYear == null) {
                break missingId;
            }

            id = R.id.tv_restore;
            AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.tv_sub_terms;
            AppCompatTextView tvSubTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTerms == null) {
                break missingId;
            }

            id = R.id.tv_term;
            AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
            if (tvTerm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_iap;
            VideoView videoIap = ViewBindings.findChildViewById(rootView, id);
            if (videoIap == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups return a view.
            return new ActivityIapBinding((ConstraintLayout) rootView, ivClose, lnContent, lnLifeTime, lnMonth,
                    lnYear, tvDot, tvPolicy, tvPriceLifetime, tvPriceMonth, tvPriceYear, tvRestore, tvSubTerms,
                    tvTerm, tvTitle, videoIap);
        }
        // getResourceName expands the numeric ID into its package:type/entry form, so the message
        // shows a readable name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
