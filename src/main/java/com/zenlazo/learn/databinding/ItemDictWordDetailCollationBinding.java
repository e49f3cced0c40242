/*
 * Binds the item_dict_word_detail_collation layout, a LinearLayout root with two TextViews, to
 * final fields. bind finds text_inter and then text_word and throws a NullPointerException naming
 * the first one missing. The inflate overloads inflate the layout and pass the root to bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import util.AppUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemDictWordDetailCollationBinding implements ViewBinding {
    public final TextView textInter;
    public final TextView textWord;
    private final LinearLayout rootView;

    private ItemDictWordDetailCollationBinding(LinearLayout rootView, TextView textInter, TextView textWord) {
        this.rootView = rootView;
        this.textInter = textInter;
        this.textWord = textWord;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDictWordDetailCollationBinding bind(View rootView) {
        int idTextInter = R.id.text_inter;
        TextView textInter = (TextView) AppUtils.findViewByIdRecursive(idTextInter, rootView);
        if (textInter != null) {
            // Overwriting the id before the second lookup is what makes the exception below name
            // text_word, not text_inter, when only text_word is missing.
            idTextInter = R.id.text_word;
            TextView textWord = (TextView) AppUtils.findViewByIdRecursive(idTextInter, rootView);
            if (textWord != null) {
                return new ItemDictWordDetailCollationBinding((LinearLayout) rootView, textInter, textWord);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTextInter)));
    }

    public static ItemDictWordDetailCollationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then attaches through addView only when attachToRoot is true, so
     * the returned root is always the new layout.
     */
    public static ItemDictWordDetailCollationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_dict_word_detail_collation, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
