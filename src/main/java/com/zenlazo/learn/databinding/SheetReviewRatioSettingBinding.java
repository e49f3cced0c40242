/*
 * Gives typed access to the review-ratio sheet: a radio group, seven numbered radio buttons
 * radioRatio1 to radioRatio7, a radioRatioNoLimit button and the LinearLayout root. inflate builds
 * the tree from R.layout.sheet_review_ratio_setting and hands it to bind. bind fetches the nine
 * required children one after another from the root, stopping at the first missing one and
 * throwing with its resource name. On success every public field holds a non-null view and never
 * changes afterwards, since all are final and set only in the private constructor.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlazo.learn.R;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Final and built only through the static factories, so every instance has passed the checks in
 * bind.
 */
public final class SheetReviewRatioSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every other child, looked up by id starting from the root view passed to bind rather
     * than from this group.
     */
    @NonNull
    public final RadioGroup groupType;

    @NonNull
    public final MaterialRadioButton radioRatio1;

    @NonNull
    public final MaterialRadioButton radioRatio2;

    @NonNull
    public final MaterialRadioButton radioRatio3;

    @NonNull
    public final MaterialRadioButton radioRatio4;

    @NonNull
    public final MaterialRadioButton radioRatio5;

    @NonNull
    public final MaterialRadioButton radioRatio6;

    @NonNull
    public final MaterialRadioButton radioRatio7;

    @NonNull
    public final MaterialRadioButton radioRatioNoLimit;

    private SheetReviewRatioSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupType,
                                           @NonNull MaterialRadioButton radioRatio1,
                                           @NonNull MaterialRadioButton radioRatio2,
                                           @NonNull MaterialRadioButton radioRatio3,
                                           @NonNull MaterialRadioButton radioRatio4,
                                           @NonNull MaterialRadioButton radioRatio5,
                                           @NonNull MaterialRadioButton radioRatio6,
                                           @NonNull MaterialRadioButton radioRatio7,
                                           @NonNull MaterialRadioButton radioRatioNoLimit) {
        this.rootView = rootView;
        this.groupType = groupType;
        this.radioRatio1 = radioRatio1;
        this.radioRatio2 = radioRatio2;
        this.radioRatio3 = radioRatio3;
        this.radioRatio4 = radioRatio4;
        this.radioRatio5 = radioRatio5;
        this.radioRatio6 = radioRatio6;
        this.radioRatio7 = radioRatio7;
        this.radioRatioNoLimit = radioRatioNoLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetReviewRatioSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetReviewRatioSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater create layout params
        // that suit parent but still return the inflated root itself, which bind requires.
        View root = inflater.inflate(R.layout.sheet_review_ratio_setting, parent, false);
        // addView is called without a null check, so a true attachToParent needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetReviewRatioSettingBinding bind(@NonNull View rootView) {
        // Always assigned before it is read: each step writes it before its lookup, and the code
        // after the block runs only after a break.
        int id;
        // Any break jumps to the error code below. Falling out of the block normally cannot
        // happen, because its last statement returns.
        missingId: {
            id = R.id.group_type;
            RadioGroup groupType = AppUtils.findViewByIdRecursive(R.id.group_type, rootView);
            if (groupType == null) {
                break missingId;
            }

            id = R.id.radio_ratio_1;
            MaterialRadioButton radioRatio1 = AppUtils.findViewByIdRecursive(R.id.radio_ratio_1, rootView);
            if (radioRatio1 == null) {
                break missingId;
            }

            id = R.id.radio_ratio_2;
            MaterialRadioButton radioRatio2 = AppUtils.findViewByIdRecursive(R.id.radio_ratio_2, rootView);
            if (radioRatio2 == null) {
                break missingId;
            }

            id = R.id.radio_ratio_3;
            MaterialRadioButton radioRatio3 = AppUtils.findViewByIdRecursive(R.id.radio_ratio_3, rootView);
            if (radioRatio3 == null) {
                break missingId;
            }

            id = R.id.radio_ratio_4;
            MaterialRadioButton radioRatio4 = AppUtils.findViewByIdRecursive(R.id.radio_ratio_4, rootView);
            if (radioRatio4 == null) {
                break missingId;
            }

            id = R.id.radio_ratio_5;
            MaterialRadioButton radioRatio5 = AppUtils.findViewByIdRecursive(R.id.radio_ratio_5, rootView);
            if (radioRatio5 == null) {
                break missingId;
            }

            id = R.id.radio_ratio_6;
            MaterialRadioButton radioRatio6 = AppUtils.findViewByIdRecursive(R.id.radio_ratio_6, rootView);
            if (radioRatio6 == null) {
                break missingId;
            }

            id = R.id.radio_ratio_7;
            MaterialRadioButton radioRatio7 = AppUtils.findViewByIdRecursive(R.id.radio_ratio_7, rootView);
            if (radioRatio7 == null) {
                break missingId;
            }

            // Checked last, so a layout missing only this button fails after all eight earlier
            // lookups have run, and the message names radio_ratio_no_limit.
            id = R.id.radio_ratio_no_limit;
            MaterialRadioButton radioRatioNoLimit = AppUtils.findViewByIdRecursive(R.id.radio_ratio_no_limit, rootView);
            if (radioRatioNoLimit == null) {
                break missingId;
            }

            return new SheetReviewRatioSettingBinding((LinearLayout) rootView, groupType, radioRatio1, radioRatio2,
                    radioRatio3, radioRatio4, radioRatio5, radioRatio6, radioRatio7, radioRatioNoLimit);
        }
        // The name is resolved only on failure, so the success path does nothing beyond the view
        // searches.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
