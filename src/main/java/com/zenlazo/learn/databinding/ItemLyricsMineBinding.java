/*
 * Binds the five child views of layout item_lyrics_mine, two ImageViews and three TextViews under
 * a CardView root, to public final fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the children in declaration order, image_delete first and text_name
 * last, and on the first null result builds an exception message from that id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemLyricsMineBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot, which already returns it typed as
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final ImageView imageEdit;

    @NonNull
    public final TextView textArtist;

    @NonNull
    public final TextView textLyricistComposer;

    @NonNull
    public final TextView textName;

    private ItemLyricsMineBinding(@NonNull CardView rootView, @NonNull ImageView imageDelete,
            @NonNull ImageView imageEdit, @NonNull TextView textArtist,
            @NonNull TextView textLyricistComposer, @NonNull TextView textName) {
        this.rootView = rootView;
        this.imageDelete = imageDelete;
        this.imageEdit = imageEdit;
        this.textArtist = textArtist;
        this.textLyricistComposer = textLyricistComposer;
        this.textName = textName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLyricsMineBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, and
        // the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLyricsMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned root is the inflated
        // CardView and not the parent; attaching, if asked, follows on the next lines.
        View root = inflater.inflate(R.layout.item_lyrics_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLyricsMineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_delete;
            // A found view is cast without a check, so a view of another class under this id
            // throws ClassCastException rather than the missing-view exception.
            ImageView imageDelete = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_delete, rootView);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.image_edit;
            ImageView imageEdit = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_edit, rootView);
            if (imageEdit == null) {
                break missingId;
            }

            id = R.id.text_artist;
            TextView textArtist = (TextView) AppUtils.findViewByIdRecursive(R.id.text_artist, rootView);
            if (textArtist == null) {
                break missingId;
            }

            id = R.id.text_lyricist_composer;
            TextView textLyricistComposer = (TextView) AppUtils.findViewByIdRecursive(R.id.text_lyricist_composer, rootView);
            if (textLyricistComposer == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = (TextView) AppUtils.findViewByIdRecursive(R.id.text_name, rootView);
            if (textName == null) {
                break missingId;
            }

            // All five lookups succeeded here; the root cast is the last check and fails with
            // ClassCastException if the top element is not a CardView.
            return new ItemLyricsMineBinding((CardView) rootView, imageDelete, imageEdit, textArtist,
                    textLyricistComposer, textName);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
