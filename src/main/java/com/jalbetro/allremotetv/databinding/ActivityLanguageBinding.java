/*
 * Gives typed access to the six views of the activity_language layout under a ConstraintLayout
 * root. These are an ImageView, a FrameLayout, a RecyclerView, a RelativeLayout and two text
 * views. Callers get an instance through inflate, which builds the layout and passes it to bind,
 * or through bind on an existing view. bind looks up each ID in turn and constructs the binding
 * only if all are present, so none of the public fields is ever null.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. bind casts the view it receives to ConstraintLayout, so
     * another root type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain android.widget.ImageView rather than an AppCompat type. Whatever view
     * carries R.id.back_arrow must be assignable to ImageView, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView backArrow;

    /**
     * R.id.fl_native is also used by the intro layout's binding. Each binding searches only under
     * its own root, so the two never resolve to the same view.
     */
    @NonNull
    public final FrameLayout flNative;

    @NonNull
    public final RecyclerView rcvLanguage;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final AppCompatTextView tvDone;

    /**
     * Tied to R.id.txtname. Like tvDone, it is an AppCompatTextView, so the two can be swapped in
     * the constructor call without a compile error.
     */
    @NonNull
    public final AppCompatTextView txtname;

    /**
     * Seven non-null views in field order. bind is the only caller and checks each one before
     * passing it.
     */
    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
            @NonNull FrameLayout flNative, @NonNull RecyclerView rcvLanguage,
            @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvDone,
            @NonNull AppCompatTextView txtname) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.flNative = flNative;
        this.rcvLanguage = rcvLanguage;
        this.rlToolbar = rlToolbar;
        this.tvDone = tvDone;
        this.txtname = txtname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always done here rather than by the inflater, so bind receives the layout
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one ends in an exception naming its ID.
        int id;
        // The first null lookup leaves this block with id set to that view's ID. For example, if
        // back_arrow resolves but fl_native does not, the message names fl_native and no later
        // lookup runs.
        missingId: {
            id = R.id.back_arrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.fl_native;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            id = R.id.rcv_language;
            RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rcvLanguage == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.tv_done;
            AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.txtname;
            AppCompatTextView txtname = ViewBindings.findChildViewById(rootView, id);
            if (txtname == null) {
                break missingId;
            }

            // Reached only when all six lookups have returned a view.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, backArrow, flNative, rcvLanguage,
                    rlToolbar, tvDone, txtname);
        }
        // getResourceName maps the numeric ID to its full resource name so the message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
