/*
 * Binds layout item_lyrics_recommend to an object with a CardView root, one ImageView and three
 * TextViews as non-null public fields. Control always ends in bind. The inflate overloads inflate
 * the layout, optionally attach it, and then pass the root on. bind either returns a complete
 * binding or throws, naming the first id it could not resolve.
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

public final class ItemLyricsRecommendBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final TextView textArtist;

    @NonNull
    public final TextView textLyricistComposer;

    @NonNull
    public final TextView textName;

    private ItemLyricsRecommendBinding(@NonNull CardView rootView, @NonNull ImageView imageCover,
            @NonNull TextView textArtist, @NonNull TextView textLyricistComposer,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.imageCover = imageCover;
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
    public static ItemLyricsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent and no container layout parameters; the caller adds it
        // somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLyricsRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lyrics_recommend, parent, false);
        if (attachToParent) {
            // This runs only after inflation, so the inflated CardView, not the parent, is what
            // bind receives.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLyricsRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_cover;
            // Lookups run in this fixed order, so when several views are missing only the first,
            // image_cover here, is named in the exception.
            ImageView imageCover = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_cover, rootView);
            if (imageCover == null) {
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

            // The root cast assumes the layout's top element is a CardView; otherwise
            // ClassCastException is thrown after every child was found.
            return new ItemLyricsRecommendBinding((CardView) rootView, imageCover, textArtist,
                    textLyricistComposer, textName);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
