/*
 * Holds typed references to the eight children of the item_dict_search layout under a CardView
 * root: a divider, a LinearLayout, three KanaTextViews and three TextViews. Callers get an
 * instance from bind on an existing root, or from inflate, which inflates the layout and delegates
 * to bind. bind checks the children one after another and throws on the first absent one, so every
 * field of a returned binding is non-null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDictSearchBinding implements ViewBinding {
    public final View divider;
    public final LinearLayout layoutInter;
    public final KanaTextView textHanja;
    public final TextView textInter;
    public final KanaTextView textNum;
    public final TextView textPos;
    public final TextView textPronun;
    public final KanaTextView textWord;
    private final CardView rootView;

    private ItemDictSearchBinding(CardView rootView, View divider, LinearLayout layoutInter, KanaTextView textHanja, TextView textInter, KanaTextView textNum, TextView textPos, TextView textPronun, KanaTextView textWord) {
        this.rootView = rootView;
        this.divider = divider;
        this.layoutInter = layoutInter;
        this.textHanja = textHanja;
        this.textInter = textInter;
        this.textNum = textNum;
        this.textPos = textPos;
        this.textPronun = textPronun;
        this.textWord = textWord;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemDictSearchBinding bind(View rootView) {
        // view is an alias of rootView used for the lookups; both name the same object.
        View view = rootView;
        // idDivider tracks the id currently being looked up, and a null result leaves the nested
        // ifs with it unchanged. The exception therefore names exactly the first missing child,
        // e.g. R.id.text_pos if the first five are found.
        int idDivider = R.id.divider;
        View divider = AppUtils.findViewByIdRecursive(idDivider, view);
        if (divider != null) {
            idDivider = R.id.layout_inter;
            LinearLayout layoutInter = (LinearLayout) AppUtils.findViewByIdRecursive(idDivider, view);
            if (layoutInter != null) {
                idDivider = R.id.text_hanja;
                KanaTextView textHanja = (KanaTextView) AppUtils.findViewByIdRecursive(idDivider, view);
                if (textHanja != null) {
                    idDivider = R.id.text_inter;
                    TextView textInter = (TextView) AppUtils.findViewByIdRecursive(idDivider, view);
                    if (textInter != null) {
                        idDivider = R.id.text_num;
                        KanaTextView textNum = (KanaTextView) AppUtils.findViewByIdRecursive(idDivider, view);
                        if (textNum != null) {
                            idDivider = R.id.text_pos;
                            TextView textPos = (TextView) AppUtils.findViewByIdRecursive(idDivider, view);
                            if (textPos != null) {
                                idDivider = R.id.text_pronun;
                                TextView textPronun = (TextView) AppUtils.findViewByIdRecursive(idDivider, view);
                                if (textPronun != null) {
                                    idDivider = R.id.text_word;
                                    KanaTextView textWord = (KanaTextView) AppUtils.findViewByIdRecursive(idDivider, view);
                                    if (textWord != null) {
                                        // The CardView cast happens only here, after all eight
                                        // lookups succeed; a root of another type throws
                                        // ClassCastException at this point.
                                        return new ItemDictSearchBinding((CardView) rootView, divider, layoutInter, textHanja, textInter, textNum, textPos, textPronun, textWord);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idDivider)));
    }

    public static ItemDictSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it for the root's layout params even though
     * attaching is deferred. addView then attaches only if attachToRoot is true, and a null parent
     * with true fails there.
     */
    public static ItemDictSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_dict_search, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
