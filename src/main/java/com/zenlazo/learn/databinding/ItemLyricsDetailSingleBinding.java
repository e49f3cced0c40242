/*
 * Holds typed references to the views of layout item_lyrics_detail_single: a LinearLayout root, an
 * ExampleKanaView, a TextView and two plain Views. inflate builds the layout and hands its root to
 * bind. bind can also be called alone on a view inflated elsewhere, and it fails rather than
 * return an instance with any field left null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemLyricsDetailSingleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExampleKanaView kanaSent;

    @NonNull
    public final TextView textTranslate;

    @NonNull
    public final View viewEmptyHolder;

    @NonNull
    public final View viewPlaceHolder;

    private ItemLyricsDetailSingleBinding(@NonNull LinearLayout rootView,
            @NonNull ExampleKanaView kanaSent, @NonNull TextView textTranslate,
            @NonNull View viewEmptyHolder, @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.kanaSent = kanaSent;
        this.textTranslate = textTranslate;
        this.viewEmptyHolder = viewEmptyHolder;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLyricsDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLyricsDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lyrics_detail_single, parent, false);
        // Attaching is done here by hand rather than by the inflater; with attachToParent true and
        // a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLyricsDetailSingleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this labeled block to the throw below,
        // skipping the constructor. A view found under the right id but of another class makes its
        // cast throw ClassCastException instead.
        missingId: {
            id = R.id.kana_sent;
            ExampleKanaView kanaSent = (ExampleKanaView) AppUtils.findViewByIdRecursive(R.id.kana_sent, rootView);
            if (kanaSent == null) {
                break missingId;
            }

            id = R.id.text_translate;
            TextView textTranslate = (TextView) AppUtils.findViewByIdRecursive(R.id.text_translate, rootView);
            if (textTranslate == null) {
                break missingId;
            }

            id = R.id.view_empty_holder;
            // The two holder views are taken as plain View, so any widget class with these ids
            // passes; only their absence fails.
            View viewEmptyHolder = AppUtils.findViewByIdRecursive(R.id.view_empty_holder, rootView);
            if (viewEmptyHolder == null) {
                break missingId;
            }

            id = R.id.view_place_holder;
            View viewPlaceHolder = AppUtils.findViewByIdRecursive(R.id.view_place_holder, rootView);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout and is reached
            // only after all four children are found.
            return new ItemLyricsDetailSingleBinding((LinearLayout) rootView, kanaSent, textTranslate,
                    viewEmptyHolder, viewPlaceHolder);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
