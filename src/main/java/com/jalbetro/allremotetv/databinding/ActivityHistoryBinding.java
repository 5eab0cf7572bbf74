/*
 * Gives typed access to the views of the activity_history layout, whose root is a
 * ConstraintLayout. A caller gets an instance from inflate, which builds the layout and passes its
 * root to bind, or from bind on a view it inflated itself. bind is the only caller of the private
 * constructor, and it checks every ID first, so a returned binding never holds a null view.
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

public final class ActivityHistoryBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; bind casts whatever view it receives to
     * ConstraintLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view is final and set once in the constructor, so it keeps pointing at the same
     * view object for the life of the binding.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final AppCompatTextView tvEmpty;

    private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivDelete, @NonNull RelativeLayout rlToolbar,
            @NonNull RecyclerView rvHistory, @NonNull AppCompatTextView tvEmpty) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.rlToolbar = rlToolbar;
        this.rvHistory = rvHistory;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout is inflated without a container to take layout
        // parameters from and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout root
        // itself and bind can search under it. The parent only supplies layout parameters here.
        // When attachToParent is true the root is added by hand, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one ends in an exception naming its ID.
        int id;
        // A failed lookup breaks out of this block with id still holding the view it was looking
        // for. For example, if iv_back is found but iv_delete is not, the lookups stop at the
        // second step and the message names iv_delete.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.rv_history;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only when all five lookups have returned a view.
            return new ActivityHistoryBinding((ConstraintLayout) rootView, ivBack, ivDelete, rlToolbar, rvHistory,
                    tvEmpty);
        }
        // getResourceName turns the numeric ID back into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
