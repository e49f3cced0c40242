/*
 * Binds layout item_phonics_chart_batchim to final fields that are never null in a returned
 * instance: a LinearLayout holding a FlowLayout and a TextView. Inflating goes through bind, which
 * resolves flow_content and then text_title. It throws on the first one it cannot find.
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
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemPhonicsChartBatchimBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlowLayout flowContent;

    @NonNull
    public final TextView textTitle;

    private ItemPhonicsChartBatchimBinding(@NonNull LinearLayout rootView,
            @NonNull FlowLayout flowContent, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.flowContent = flowContent;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhonicsChartBatchimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhonicsChartBatchimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the inflated LinearLayout
        // itself. Attaching, when asked, is done just below and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_phonics_chart_batchim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhonicsChartBatchimBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flow_content;
            // The cast is unchecked, so a view with this id that is not a FlowLayout throws
            // ClassCastException instead of the missing-view exception.
            FlowLayout flowContent = (FlowLayout) AppUtils.findViewByIdRecursive(R.id.flow_content, rootView);
            if (flowContent == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_title, rootView);
            if (textTitle == null) {
                break missingId;
            }

            return new ItemPhonicsChartBatchimBinding((LinearLayout) rootView, flowContent,
                    textTitle);
        }
        // For example, a layout without text_title leaves id at R.id.text_title, whose full
        // resource name ends the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
