/*
 * Binds the views of the item_background_setting_row layout to final fields so callers can reach
 * them without their own lookups. The layout is a MaterialCardView root holding two images and
 * three text views. Callers either pass an already inflated root to bind, or call an inflate
 * overload, which inflates the layout and then passes its root to bind. bind looks up each child
 * in a fixed order and throws on the first one it cannot find, so a returned binding never has a
 * null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.zenlazo.learn.R;
import util.AppUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemBackgroundSettingRowBinding implements ViewBinding {
    /**
     * Same object as rootView: bind passes the one cast root for both, so this field and getRoot()
     * refer to a single card.
     */
    public final MaterialCardView cardRoot;
    public final ImageView imageBackground;
    public final ImageView imageCheck;
    public final TextView textDesc;
    public final TextView textName;
    public final TextView textType;
    private final MaterialCardView rootView;

    private ItemBackgroundSettingRowBinding(MaterialCardView rootView, MaterialCardView cardRoot, ImageView imageBackground, ImageView imageCheck, TextView textDesc, TextView textName, TextView textType) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.imageBackground = imageBackground;
        this.imageCheck = imageCheck;
        this.textDesc = textDesc;
        this.textName = textName;
        this.textType = textType;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemBackgroundSettingRowBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException rather than with the missing-view exception below.
        MaterialCardView cardView = (MaterialCardView) rootView;
        int idImageBackground = R.id.image_background;
        ImageView imageBackground = (ImageView) AppUtils.findViewByIdRecursive(idImageBackground, rootView);
        if (imageBackground != null) {
            // One id variable is reused for every lookup, so when a lookup returns null it still
            // holds that view's id. For example, if image_check is missing, the message below
            // names image_check and the later lookups never run.
            idImageBackground = R.id.image_check;
            ImageView imageCheck = (ImageView) AppUtils.findViewByIdRecursive(idImageBackground, rootView);
            if (imageCheck != null) {
                idImageBackground = R.id.text_desc;
                TextView textDesc = (TextView) AppUtils.findViewByIdRecursive(idImageBackground, rootView);
                if (textDesc != null) {
                    idImageBackground = R.id.text_name;
                    TextView textName = (TextView) AppUtils.findViewByIdRecursive(idImageBackground, rootView);
                    if (textName != null) {
                        idImageBackground = R.id.text_type;
                        TextView textType = (TextView) AppUtils.findViewByIdRecursive(idImageBackground, rootView);
                        if (textType != null) {
                            return new ItemBackgroundSettingRowBinding((MaterialCardView) rootView, cardView, imageBackground, imageCheck, textDesc, textName, textType);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idImageBackground)));
    }

    public static ItemBackgroundSettingRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBackgroundSettingRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_background_setting_row, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
