/*
 * Binds the item_dict_user_book layout, a CardView root with three text views, to final fields.
 * bind looks up text_def, text_name and text_num in that order and throws a NullPointerException
 * naming the first one missing. The inflate overloads inflate the layout without attaching, call
 * bind, and add the root to the parent themselves only when attachToRoot is true.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;
import util.AppUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemDictUserBookBinding implements ViewBinding {
    public final TextView textDef;
    public final TextView textName;
    public final TextView textNum;
    private final CardView rootView;

    private ItemDictUserBookBinding(CardView rootView, TextView textDef, TextView textName, TextView textNum) {
        this.rootView = rootView;
        this.textDef = textDef;
        this.textName = textName;
        this.textNum = textNum;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemDictUserBookBinding bind(View rootView) {
        // Reusing this single variable for all three ids lets the exception report the failing id.
        // If only text_num is missing, it holds R.id.text_num when the nested checks fall through.
        int idTextDef = R.id.text_def;
        TextView textDef = (TextView) AppUtils.findViewByIdRecursive(idTextDef, rootView);
        if (textDef != null) {
            idTextDef = R.id.text_name;
            TextView textName = (TextView) AppUtils.findViewByIdRecursive(idTextDef, rootView);
            if (textName != null) {
                idTextDef = R.id.text_num;
                TextView textNum = (TextView) AppUtils.findViewByIdRecursive(idTextDef, rootView);
                if (textNum != null) {
                    return new ItemDictUserBookBinding((CardView) rootView, textDef, textName, textNum);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTextDef)));
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    public static ItemDictUserBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDictUserBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_dict_user_book, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
