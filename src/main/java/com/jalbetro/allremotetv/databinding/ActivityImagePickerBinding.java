/*
 * Binds the views of the activity_image_picker layout to typed fields under a ConstraintLayout
 * root. The fields are a nested ConstraintLayout, four image views, a RelativeLayout, two
 * RecyclerViews and three text views. inflate builds the layout and passes its root to bind, and
 * bind resolves the eleven IDs one after another before calling the private constructor. The first
 * absent ID stops the process with an exception, so a returned binding has every field set.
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

public final class ActivityImagePickerBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, and cast from the view passed to bind. A root of another type
     * throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout found by R.id.cl_tab beneath the root. It is a different object
     * from rootView, even though both share a type.
     */
    @NonNull
    public final ConstraintLayout clTab;

    @NonNull
    public final AppCompatImageView ivAlbum;

    @NonNull
    public final AppCompatImageView ivAllPhoto;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * The assignment in bind casts the view under R.id.line to this type. If that view is not an
     * AppCompatImageView, bind throws ClassCastException rather than returning a binding.
     */
    @NonNull
    public final AppCompatImageView line;

    @NonNull
    public final RelativeLayout rlToolbar;

    /**
     * Two RecyclerViews of the same type, each tied to its own ID. Mixing up rvAlbums and rvImages
     * in the constructor call would still compile.
     */
    @NonNull
    public final RecyclerView rvAlbums;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final AppCompatTextView tvAlbum;

    @NonNull
    public final AppCompatTextView tvAll;

    @NonNull
    public final AppCompatTextView tvEmpty;

    /**
     * Parameter order matches the field and lookup order. All twelve arguments are required to be
     * non-null, which bind guarantees before calling.
     */
    private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTab,
            @NonNull AppCompatImageView ivAlbum, @NonNull AppCompatImageView ivAllPhoto,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView line,
            @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvAlbums,
            @NonNull RecyclerView rvImages, @NonNull AppCompatTextView tvAlbum,
            @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvEmpty) {
        this.rootView = rootView;
        this.clTab = clTab;
        this.ivAlbum = ivAlbum;
        this.ivAllPhoto = ivAllPhoto;
        this.ivBack = ivBack;
        this.line = line;
        this.rlToolbar = rlToolbar;
        this.rvAlbums = rvAlbums;
        this.rvImages = rvImages;
        this.tvAlbum = tvAlbum;
        this.tvAll = tvAll;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the result has no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the layout root. When
        // attachToParent is true the root is added to parent directly, and a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePickerBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one ends in an exception naming its ID.
        int id;
        // Control leaves this block at the first null lookup with id still set to that view's ID.
        // For example, if cl_tab resolves but iv_album does not, id is R.id.iv_album at the throw.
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

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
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

            // Reached only when all eleven lookups succeed.
            return new ActivityImagePickerBinding((ConstraintLayout) rootView, clTab, ivAlbum, ivAllPhoto,
                    ivBack, line, rlToolbar, rvAlbums, rvImages, tvAlbum, tvAll, tvEmpty);
        }
        // The numeric ID is turned back into its resource name, so the failure message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
