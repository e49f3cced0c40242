/*
 * Binds the item_dict_word_collect_sheet layout, a ConstraintLayout root with a ColorButton, an
 * AppCompatCheckBox and two TextViews. bind looks up each child by id in order, casts it to its
 * field type, and throws a NullPointerException naming the first child not found. inflate inflates
 * the layout, attaches it only on request and then delegates to bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class ItemDictWordCollectSheetBinding implements ViewBinding {
    public final ColorButton buttonDefault;
    public final AppCompatCheckBox checkboxSelect;
    public final TextView textName;
    public final TextView textNum;
    private final ConstraintLayout rootView;

    private ItemDictWordCollectSheetBinding(ConstraintLayout rootView, ColorButton buttonDefault, AppCompatCheckBox checkboxSelect, TextView textName, TextView textNum) {
        this.rootView = rootView;
        this.buttonDefault = buttonDefault;
        this.checkboxSelect = checkboxSelect;
        this.textName = textName;
        this.textNum = textNum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemDictWordCollectSheetBinding bind(View rootView) {
        // The single id variable advances with each lookup, and when one returns null it stays on
        // that id. For example, it holds R.id.checkbox_select if only the button is found, and the
        // message below names that id.
        int idButtonDefault = R.id.button_default;
        ColorButton buttonDefault = (ColorButton) AppUtils.findViewByIdRecursive(idButtonDefault, rootView);
        if (buttonDefault != null) {
            idButtonDefault = R.id.checkbox_select;
            AppCompatCheckBox checkboxSelect = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(idButtonDefault, rootView);
            if (checkboxSelect != null) {
                idButtonDefault = R.id.text_name;
                TextView textName = (TextView) AppUtils.findViewByIdRecursive(idButtonDefault, rootView);
                if (textName != null) {
                    idButtonDefault = R.id.text_num;
                    TextView textNum = (TextView) AppUtils.findViewByIdRecursive(idButtonDefault, rootView);
                    if (textNum != null) {
                        return new ItemDictWordCollectSheetBinding((ConstraintLayout) rootView, buttonDefault, checkboxSelect, textName, textNum);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the error message shows
        // the id's name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idButtonDefault)));
    }

    public static ItemDictWordCollectSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot true the parent must be non-null, since addView is called on it directly.
     */
    public static ItemDictWordCollectSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_dict_word_collect_sheet, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
