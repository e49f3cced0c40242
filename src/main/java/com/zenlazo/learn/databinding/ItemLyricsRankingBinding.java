/*
 * Gives typed access to the views of layout item_lyrics_ranking: a CardView root with one
 * ImageView and three TextViews. Views come either from inflating the layout or from an existing
 * view passed to bind. bind looks up image_cover, text_artist, text_name and text_ranking in that
 * order and throws on the first one missing.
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

public final class ItemLyricsRankingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final TextView textArtist;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textRanking;

    private ItemLyricsRankingBinding(@NonNull CardView rootView, @NonNull ImageView imageCover,
            @NonNull TextView textArtist, @NonNull TextView textName,
            @NonNull TextView textRanking) {
        this.rootView = rootView;
        this.imageCover = imageCover;
        this.textArtist = textArtist;
        this.textName = textName;
        this.textRanking = textRanking;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLyricsRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLyricsRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attachment is left to the check below.
        View root = inflater.inflate(R.layout.item_lyrics_ranking, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLyricsRankingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit: any break skips the constructor and
        // reaches the exception code with id still set to the failed lookup.
        missingId: {
            id = R.id.image_cover;
            ImageView imageCover = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_cover, rootView);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.text_artist;
            TextView textArtist = (TextView) AppUtils.findViewByIdRecursive(R.id.text_artist, rootView);
            if (textArtist == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = (TextView) AppUtils.findViewByIdRecursive(R.id.text_name, rootView);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_ranking;
            TextView textRanking = (TextView) AppUtils.findViewByIdRecursive(R.id.text_ranking, rootView);
            if (textRanking == null) {
                break missingId;
            }

            // Reached only when all four lookups are non-null, which is what lets every public
            // field be marked non-null.
            return new ItemLyricsRankingBinding((CardView) rootView, imageCover, textArtist, textName,
                    textRanking);
        }
        // Resources are taken from the root view, so no Context needs to be passed into bind to
        // build the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
