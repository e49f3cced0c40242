/*
 * Binds the share sheet, whose root is a RelativeLayout rather than the LinearLayout used by the
 * settings sheets. It exposes two grouping layouts, seven share-target layouts and a title text
 * view. inflate builds R.layout.sheet_share and passes the root to bind. bind resolves all nine
 * children in order and either returns the binding or throws for the first id it cannot find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns a RelativeLayout here, while generic ViewBinding callers still see it as a View.
 */
public final class SheetShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * layoutOne and layoutTwo are required alongside the share-target layouts; bind fails if
     * either one is absent.
     */
    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutShareCircle;

    @NonNull
    public final LinearLayout layoutShareMore;

    @NonNull
    public final LinearLayout layoutShareQq;

    @NonNull
    public final LinearLayout layoutShareQzone;

    @NonNull
    public final LinearLayout layoutShareWeibo;

    @NonNull
    public final LinearLayout layoutShareWeixin;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final TextView textTitle;

    private SheetShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutOne,
                              @NonNull LinearLayout layoutShareCircle, @NonNull LinearLayout layoutShareMore,
                              @NonNull LinearLayout layoutShareQq, @NonNull LinearLayout layoutShareQzone,
                              @NonNull LinearLayout layoutShareWeibo, @NonNull LinearLayout layoutShareWeixin,
                              @NonNull LinearLayout layoutTwo, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.layoutOne = layoutOne;
        this.layoutShareCircle = layoutShareCircle;
        this.layoutShareMore = layoutShareMore;
        this.layoutShareQq = layoutShareQq;
        this.layoutShareQzone = layoutShareQzone;
        this.layoutShareWeibo = layoutShareWeibo;
        this.layoutShareWeixin = layoutShareWeixin;
        this.layoutTwo = layoutTwo;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root with no parent, leaving the caller to decide where to place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // keeping the returned view the sheet's own RelativeLayout.
        View root = inflater.inflate(R.layout.sheet_share, parent, false);
        // A true attachToParent with a null parent ends in a NullPointerException from addView,
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetShareBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below jumps out of this labeled block on null. The block itself always ends
        // in a return, so the lines after it run only after such a jump.
        missingId: {
            // Lookups run from layout_one first to text_title last, so when several views are
            // missing the message names the earliest one in this order.
            id = R.id.layout_one;
            LinearLayout layoutOne = AppUtils.findViewByIdRecursive(R.id.layout_one, rootView);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_share_circle;
            LinearLayout layoutShareCircle = AppUtils.findViewByIdRecursive(R.id.layout_share_circle, rootView);
            if (layoutShareCircle == null) {
                break missingId;
            }

            id = R.id.layout_share_more;
            LinearLayout layoutShareMore = AppUtils.findViewByIdRecursive(R.id.layout_share_more, rootView);
            if (layoutShareMore == null) {
                break missingId;
            }

            id = R.id.layout_share_qq;
            LinearLayout layoutShareQq = AppUtils.findViewByIdRecursive(R.id.layout_share_qq, rootView);
            if (layoutShareQq == null) {
                break missingId;
            }

            id = R.id.layout_share_qzone;
            LinearLayout layoutShareQzone = AppUtils.findViewByIdRecursive(R.id.layout_share_qzone, rootView);
            if (layoutShareQzone == null) {
                break missingId;
            }

            id = R.id.layout_share_weibo;
            LinearLayout layoutShareWeibo = AppUtils.findViewByIdRecursive(R.id.layout_share_weibo, rootView);
            if (layoutShareWeibo == null) {
                break missingId;
            }

            id = R.id.layout_share_weixin;
            LinearLayout layoutShareWeixin = AppUtils.findViewByIdRecursive(R.id.layout_share_weixin, rootView);
            if (layoutShareWeixin == null) {
                break missingId;
            }

            id = R.id.layout_two;
            LinearLayout layoutTwo = AppUtils.findViewByIdRecursive(R.id.layout_two, rootView);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = AppUtils.findViewByIdRecursive(R.id.text_title, rootView);
            if (textTitle == null) {
                break missingId;
            }

            // The cast requires the sheet's top element to be a RelativeLayout; a LinearLayout
            // root, as in the other sheets, would throw ClassCastException.
            return new SheetShareBinding((RelativeLayout) rootView, layoutOne, layoutShareCircle, layoutShareMore,
                    layoutShareQq, layoutShareQzone, layoutShareWeibo, layoutShareWeixin, layoutTwo, textTitle);
        }
        // id still holds the id assigned just before the failed lookup, for example
        // R.id.layout_share_more if layout_one and layout_share_circle resolved and that one did
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
