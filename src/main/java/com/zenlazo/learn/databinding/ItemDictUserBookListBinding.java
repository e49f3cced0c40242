/*
 * Exposes the eight children of the item_dict_user_book_list layout under a CardView root: an
 * ImageView, three KanaTextViews and four TextViews. bind fetches each one by id through
 * AppUtils.findViewByIdRecursive, in the order the fields are declared. It returns a binding only
 * when all eight are found, and otherwise throws a NullPointerException naming the first id that
 * failed. The inflate overloads inflate the layout and pass the root to bind, which makes bind the
 * single place where the layout's required views are checked.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDictUserBookListBinding implements ViewBinding {
    public final ImageView imageCollect;
    public final TextView textCenter;
    public final TextView textInter;
    /**
     * textKana, textKanji and textWord are typed KanaTextView, so bind's casts require those views
     * to be that class; the other text fields accept any TextView.
     */
    public final KanaTextView textKana;
    public final KanaTextView textKanji;
    public final TextView textTone;
    public final TextView textVoice;
    public final KanaTextView textWord;
    private final CardView rootView;

    private ItemDictUserBookListBinding(CardView rootView, ImageView imageCollect, TextView textCenter, TextView textInter, KanaTextView textKana, KanaTextView textKanji, TextView textTone, TextView textVoice, KanaTextView textWord) {
        this.rootView = rootView;
        this.imageCollect = imageCollect;
        this.textCenter = textCenter;
        this.textInter = textInter;
        this.textKana = textKana;
        this.textKanji = textKanji;
        this.textTone = textTone;
        this.textVoice = textVoice;
        this.textWord = textWord;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemDictUserBookListBinding bind(View rootView) {
        // Each nested check runs only if the previous lookup returned non-null, and this variable
        // is overwritten before each lookup, so after a failure it names the view that failed. For
        // example, a missing text_tone leaves it at R.id.text_tone and skips text_voice and
        // text_word.
        int idImageCollect = R.id.image_collect;
        ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(idImageCollect, rootView);
        if (imageCollect != null) {
            idImageCollect = R.id.text_center;
            TextView textCenter = (TextView) AppUtils.findViewByIdRecursive(idImageCollect, rootView);
            if (textCenter != null) {
                idImageCollect = R.id.text_inter;
                TextView textInter = (TextView) AppUtils.findViewByIdRecursive(idImageCollect, rootView);
                if (textInter != null) {
                    idImageCollect = R.id.text_kana;
                    KanaTextView textKana = (KanaTextView) AppUtils.findViewByIdRecursive(idImageCollect, rootView);
                    if (textKana != null) {
                        idImageCollect = R.id.text_kanji;
                        KanaTextView textKanji = (KanaTextView) AppUtils.findViewByIdRecursive(idImageCollect, rootView);
                        if (textKanji != null) {
                            idImageCollect = R.id.text_tone;
                            TextView textTone = (TextView) AppUtils.findViewByIdRecursive(idImageCollect, rootView);
                            if (textTone != null) {
                                idImageCollect = R.id.text_voice;
                                TextView textVoice = (TextView) AppUtils.findViewByIdRecursive(idImageCollect, rootView);
                                if (textVoice != null) {
                                    idImageCollect = R.id.text_word;
                                    KanaTextView textWord = (KanaTextView) AppUtils.findViewByIdRecursive(idImageCollect, rootView);
                                    if (textWord != null) {
                                        // The root is cast to CardView only here; if it is another
                                        // view type, bind throws ClassCastException even though
                                        // all children exist.
                                        return new ItemDictUserBookListBinding((CardView) rootView, imageCollect, textCenter, textInter, textKana, textKanji, textTone, textVoice, textWord);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idImageCollect)));
    }

    public static ItemDictUserBookListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout params; attaching is done by addView when
     * attachToRoot is true, so the returned root is the new card either way.
     */
    public static ItemDictUserBookListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_dict_user_book_list, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
