/*
 * Holds the two child views of layout item_pay as non-null fields: an ImageView and a TextView
 * under a RelativeLayout root. inflate creates the view tree and passes it to bind. bind checks
 * both ids in turn and throws, naming the first missing one.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemPayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageCheck;

    @NonNull
    public final TextView textVipType;

    private ItemPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCheck,
            @NonNull TextView textVipType) {
        this.rootView = rootView;
        this.imageCheck = imageCheck;
        this.textVipType = textVipType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only provides layout parameters; with attachToParent true the next lines
        // attach, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayBinding bind(@NonNull View rootView) {
        int id;
        // With two lookups, id ends as image_check if the first fails and text_vip_type if only
        // the second does.
        missingId: {
            id = R.id.image_check;
            ImageView imageCheck = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_check, rootView);
            if (imageCheck == null) {
                break missingId;
            }

            id = R.id.text_vip_type;
            TextView textVipType = (TextView) AppUtils.findViewByIdRecursive(R.id.text_vip_type, rootView);
            if (textVipType == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout at the top of the layout; another root type
            // throws ClassCastException.
            return new ItemPayBinding((RelativeLayout) rootView, imageCheck, textVipType);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
