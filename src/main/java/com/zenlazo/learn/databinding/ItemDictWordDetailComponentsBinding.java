/*
 * Binds the item_dict_word_detail_components layout, a LinearLayout root holding a TextView and a
 * ColorButton, to final fields. bind finds text_content and then text_title, throws a
 * NullPointerException naming whichever is missing first, and casts the root only after both are
 * found. inflate creates the layout and delegates to bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class ItemDictWordDetailComponentsBinding implements ViewBinding {
    public final TextView textContent;
    /**
     * Typed ColorButton, so the view under text_title must be that class or a subclass, or the
     * cast in bind throws ClassCastException.
     */
    public final ColorButton textTitle;
    private final LinearLayout rootView;

    private ItemDictWordDetailComponentsBinding(LinearLayout rootView, TextView textContent, ColorButton textTitle) {
        this.rootView = rootView;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDictWordDetailComponentsBinding bind(View rootView) {
        int idTextContent = R.id.text_content;
        TextView textContent = (TextView) AppUtils.findViewByIdRecursive(idTextContent, rootView);
        if (textContent != null) {
            idTextContent = R.id.text_title;
            ColorButton textTitle = (ColorButton) AppUtils.findViewByIdRecursive(idTextContent, rootView);
            if (textTitle != null) {
                return new ItemDictWordDetailComponentsBinding((LinearLayout) rootView, textContent, textTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTextContent)));
    }

    /**
     * Inflates with a null parent and no attaching, so the root gets no parent layout params.
     */
    public static ItemDictWordDetailComponentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDictWordDetailComponentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_dict_word_detail_components, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
