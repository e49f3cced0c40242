/*
 * Binds layout item_phonics_chart, a CardView with two TextViews, to an object whose cardView
 * field and private root are the same CardView. Only the two text views are looked up by id. bind
 * throws, naming the first one missing, so both are non-null in any returned instance.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemPhonicsChartBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object that getRoot returns; no separate lookup backs it.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView textExample;

    @NonNull
    public final TextView textSymbol;

    private ItemPhonicsChartBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull TextView textExample, @NonNull TextView textSymbol) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textExample = textExample;
        this.textSymbol = textSymbol;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhonicsChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhonicsChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the CardView, which bind needs since it casts
        // the root directly.
        View root = inflater.inflate(R.layout.item_phonics_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhonicsChartBinding bind(@NonNull View rootView) {
        int id;
        // The root cast comes before any id is set, so a non-CardView root throws
        // ClassCastException before any lookup runs.
        missingId: {
            // The root card is itself exposed as cardView
            CardView cardView = (CardView) rootView;

            id = R.id.text_example;
            TextView textExample = (TextView) AppUtils.findViewByIdRecursive(R.id.text_example, rootView);
            if (textExample == null) {
                break missingId;
            }

            id = R.id.text_symbol;
            TextView textSymbol = (TextView) AppUtils.findViewByIdRecursive(R.id.text_symbol, rootView);
            if (textSymbol == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, giving the same object as cardView.
            return new ItemPhonicsChartBinding((CardView) rootView, cardView, textExample,
                    textSymbol);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
