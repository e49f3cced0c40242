/*
 * Wraps a row of the item_conversation layout: a RelativeLayout root with a divider, three image
 * buttons, a KoreanSentenceView and a TextView, each exposed as a final field. bind resolves the
 * six children in declaration order through AppUtils.findViewByIdRecursive. It stops at the first
 * one that comes back null and throws a NullPointerException naming its resource; only when all
 * six are found does it cast the root and build the binding. The inflate overloads produce the
 * root view and route it through bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView;

import androidx.viewbinding.ViewBinding;

public final class ItemConversationBinding implements ViewBinding {
    public final View divider;
    public final AppCompatImageButton imageCopy;
    public final AppCompatImageButton imagePlay;
    public final AppCompatImageButton imageShare;
    public final KoreanSentenceView koreanSentenceView;
    public final TextView textInter;
    private final RelativeLayout rootView;

    private ItemConversationBinding(RelativeLayout rootView, View divider, AppCompatImageButton imageCopy, AppCompatImageButton imagePlay, AppCompatImageButton imageShare, KoreanSentenceView koreanSentenceView, TextView textInter) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageCopy = imageCopy;
        this.imagePlay = imagePlay;
        this.imageShare = imageShare;
        this.koreanSentenceView = koreanSentenceView;
        this.textInter = textInter;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemConversationBinding bind(View rootView) {
        int idImageCopy = R.id.divider;
        // The divider is kept as a plain View with no cast, so any view type under that id is
        // accepted. The other lookups fail with ClassCastException if the view found has a
        // different type.
        View divider = AppUtils.findViewByIdRecursive(idImageCopy, rootView);
        if (divider != null) {
            idImageCopy = R.id.image_copy;
            AppCompatImageButton imageCopy = (AppCompatImageButton) AppUtils.findViewByIdRecursive(idImageCopy, rootView);
            if (imageCopy != null) {
                idImageCopy = R.id.image_play;
                AppCompatImageButton imagePlay = (AppCompatImageButton) AppUtils.findViewByIdRecursive(idImageCopy, rootView);
                if (imagePlay != null) {
                    idImageCopy = R.id.image_share;
                    AppCompatImageButton imageShare = (AppCompatImageButton) AppUtils.findViewByIdRecursive(idImageCopy, rootView);
                    if (imageShare != null) {
                        idImageCopy = R.id.korean_sentence_view;
                        KoreanSentenceView koreanSentenceView = (KoreanSentenceView) AppUtils.findViewByIdRecursive(idImageCopy, rootView);
                        if (koreanSentenceView != null) {
                            idImageCopy = R.id.text_inter;
                            TextView textInter = (TextView) AppUtils.findViewByIdRecursive(idImageCopy, rootView);
                            if (textInter != null) {
                                return new ItemConversationBinding((RelativeLayout) rootView, divider, imageCopy, imagePlay, imageShare, koreanSentenceView, textInter);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; idImageCopy then holds the id of the missing view. For
        // example, it is R.id.image_share when the first three lookups succeed and the fourth
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idImageCopy)));
    }

    /**
     * Passes a null parent, so the root is inflated without a parent's layout params, and nothing
     * is attached.
     */
    public static ItemConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_conversation, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
