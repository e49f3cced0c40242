/*
 * Wraps the views of layout item_lyrics_collect as non-null fields: a CardView root, one ImageView
 * and three TextViews. Both inflate overloads end in bind. bind looks up the four children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so no returned
 * instance holds a null view.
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

public final class ItemLyricsCollectBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageCollect;

    @NonNull
    public final TextView textArtist;

    @NonNull
    public final TextView textLyricistComposer;

    @NonNull
    public final TextView textName;

    private ItemLyricsCollectBinding(@NonNull CardView rootView, @NonNull ImageView imageCollect,
            @NonNull TextView textArtist, @NonNull TextView textLyricistComposer,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.imageCollect = imageCollect;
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
    public static ItemLyricsCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLyricsCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent but passing false lets the inflater derive layout parameters without
        // attaching, so root is the inflated view itself. The attach then happens below, and it
        // needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_lyrics_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLyricsCollectBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it still holds the id of the view
        // that came back null.
        int id;
        missingId: {
            id = R.id.image_collect;
            ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_collect, rootView);
            if (imageCollect == null) {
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

            return new ItemLyricsCollectBinding((CardView) rootView, imageCollect, textArtist,
                    textLyricistComposer, textName);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing
        // text_artist is reported by name rather than as a bare integer.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
