/*
 * Binds layout item_reading_banner to non-null public fields: a RelativeLayout holding an
 * ImageView, a ColorButton and a TextView. inflate creates and optionally attaches the view tree.
 * bind then resolves image_banner, text_tag and text_title in that order and throws on the first
 * missing id instead of returning a partial binding.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemReadingBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageBanner;

    /**
     * Held as ColorButton; bind casts the view with id text_tag to this class, so the layout must
     * use that widget there.
     */
    @NonNull
    public final ColorButton textTag;

    @NonNull
    public final TextView textTitle;

    private ItemReadingBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageBanner, @NonNull ColorButton textTag,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageBanner = imageBanner;
        this.textTag = textTag;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadingBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters; with attachToParent true it is also used for
        // addView below and must then be non-null.
        View root = inflater.inflate(R.layout.item_reading_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadingBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the exception code with id left at that lookup, so later
        // views are never searched once one is missing.
        missingId: {
            id = R.id.image_banner;
            ImageView imageBanner = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_banner, rootView);
            if (imageBanner == null) {
                break missingId;
            }

            id = R.id.text_tag;
            ColorButton textTag = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_tag, rootView);
            if (textTag == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_title, rootView);
            if (textTitle == null) {
                break missingId;
            }

            // All three children were found; the root cast then requires a RelativeLayout at the
            // top of the layout.
            return new ItemReadingBannerBinding((RelativeLayout) rootView, imageBanner, textTag,
                    textTitle);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
