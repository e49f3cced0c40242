/*
 * Gives typed access to the three child views of the item_banner layout, whose root must be a
 * RelativeLayout. inflate creates the layout and hands its root to bind. bind resolves each child
 * by id in order and either builds the binding or throws, naming the first child it could not
 * find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class ItemBannerBinding implements ViewBinding {
    public final ImageView imageBanner;
    public final ColorButton textTag;
    public final TextView textTitle;
    private final RelativeLayout rootView;

    private ItemBannerBinding(RelativeLayout rootView, ImageView imageBanner, ColorButton textTag, TextView textTitle) {
        this.rootView = rootView;
        this.imageBanner = imageBanner;
        this.textTag = textTag;
        this.textTitle = textTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast only when the binding is built, so a wrong root type shows up as a
     * ClassCastException only after all three lookups succeed.
     */
    public static ItemBannerBinding bind(View rootView) {
        int idImageBanner = R.id.image_banner;
        ImageView imageBanner = (ImageView) AppUtils.findViewByIdRecursive(idImageBanner, rootView);
        if (imageBanner != null) {
            idImageBanner = R.id.text_tag;
            ColorButton textTag = (ColorButton) AppUtils.findViewByIdRecursive(idImageBanner, rootView);
            if (textTag != null) {
                idImageBanner = R.id.text_title;
                TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(idImageBanner, rootView);
                if (textTitle != null) {
                    return new ItemBannerBinding((RelativeLayout) rootView, imageBanner, textTag, textTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idImageBanner)));
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot fixed to false and adds the view itself only when asked, so
        // the view returned is always the inflated layout and not the parent. attachToRoot true
        // with a null parent throws at addView.
        View rootView = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
