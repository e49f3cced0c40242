/*
 * Provides the views of the item_dict_user_book_edit layout, a CardView root with three
 * DrawableCenterButtons, a ColorButton and two TextViews, as final fields. bind resolves them in a
 * fixed order, each lookup running only after the previous one succeeded. It throws a
 * NullPointerException naming the first missing view and casts the root to CardView only once all
 * six are found. inflate creates the layout, optionally attaches it to the parent, and returns
 * bind's result.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.DrawableCenterButton;

import androidx.viewbinding.ViewBinding;

public final class ItemDictUserBookEditBinding implements ViewBinding {
    public final DrawableCenterButton buttonDefEdit;
    public final DrawableCenterButton buttonDelete;
    public final DrawableCenterButton buttonNameEdit;
    /**
     * Declared as a ColorButton, so the view under text_def must be one or a subclass; a plain
     * TextView there fails the cast in bind.
     */
    public final ColorButton textDef;
    public final TextView textName;
    public final TextView textNum;
    private final CardView rootView;

    private ItemDictUserBookEditBinding(CardView rootView, DrawableCenterButton buttonDefEdit, DrawableCenterButton buttonDelete, DrawableCenterButton buttonNameEdit, ColorButton textDef, TextView textName, TextView textNum) {
        this.rootView = rootView;
        this.buttonDefEdit = buttonDefEdit;
        this.buttonDelete = buttonDelete;
        this.buttonNameEdit = buttonNameEdit;
        this.textDef = textDef;
        this.textName = textName;
        this.textNum = textNum;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemDictUserBookEditBinding bind(View rootView) {
        View view = rootView;
        // This variable moves through all six ids. On a null result it is left on the id just
        // tried, which the exception turns into a resource name, e.g. R.id.button_name_edit if the
        // third lookup fails.
        int idButtonDefEdit = R.id.button_def_edit;
        DrawableCenterButton buttonDefEdit = (DrawableCenterButton) AppUtils.findViewByIdRecursive(idButtonDefEdit, view);
        if (buttonDefEdit != null) {
            idButtonDefEdit = R.id.button_delete;
            DrawableCenterButton buttonDelete = (DrawableCenterButton) AppUtils.findViewByIdRecursive(idButtonDefEdit, view);
            if (buttonDelete != null) {
                idButtonDefEdit = R.id.button_name_edit;
                DrawableCenterButton buttonNameEdit = (DrawableCenterButton) AppUtils.findViewByIdRecursive(idButtonDefEdit, view);
                if (buttonNameEdit != null) {
                    idButtonDefEdit = R.id.text_def;
                    ColorButton textDef = (ColorButton) AppUtils.findViewByIdRecursive(idButtonDefEdit, view);
                    if (textDef != null) {
                        idButtonDefEdit = R.id.text_name;
                        TextView textName = (TextView) AppUtils.findViewByIdRecursive(idButtonDefEdit, view);
                        if (textName != null) {
                            idButtonDefEdit = R.id.text_num;
                            TextView textNum = (TextView) AppUtils.findViewByIdRecursive(idButtonDefEdit, view);
                            if (textNum != null) {
                                return new ItemDictUserBookEditBinding((CardView) rootView, buttonDefEdit, buttonDelete, buttonNameEdit, textDef, textName, textNum);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idButtonDefEdit)));
    }

    /**
     * Inflates with no parent and returns the binding for the unattached root.
     */
    public static ItemDictUserBookEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation and attaching are split: the inflater never attaches, and addView runs only for
     * attachToRoot true, which needs a non-null parent.
     */
    public static ItemDictUserBookEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_dict_user_book_edit, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
