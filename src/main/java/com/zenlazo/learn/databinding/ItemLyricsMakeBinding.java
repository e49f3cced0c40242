/*
 * Binds the views of layout item_lyrics_make to final non-null fields: a LinearLayout holding an
 * AppCompatEditText, a LyricsMakeKanaEditView and a plain View. The inflate overloads only create
 * the view tree and then delegate to bind. bind resolves the three ids in order and throws on the
 * first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.lyrics.make.LyricsMakeKanaEditView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemLyricsMakeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText editTranslate;

    @NonNull
    public final LyricsMakeKanaEditView kanaSent;

    @NonNull
    public final View viewEmptyHolder;

    private ItemLyricsMakeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText editTranslate, @NonNull LyricsMakeKanaEditView kanaSent,
            @NonNull View viewEmptyHolder) {
        this.rootView = rootView;
        this.editTranslate = editTranslate;
        this.kanaSent = kanaSent;
        this.viewEmptyHolder = viewEmptyHolder;
    }

    /**
     * Returns the same root view passed to bind, so rootView and all the child fields belong to
     * one view tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLyricsMakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLyricsMakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; with attachToParent false the caller
        // must add getRoot() to a container itself.
        View root = inflater.inflate(R.layout.item_lyrics_make, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLyricsMakeBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; the compiler accepts reading it after the block
        // because every break follows an assignment.
        int id;
        missingId: {
            id = R.id.edit_translate;
            AppCompatEditText editTranslate = (AppCompatEditText) AppUtils.findViewByIdRecursive(R.id.edit_translate, rootView);
            if (editTranslate == null) {
                break missingId;
            }

            id = R.id.kana_sent;
            LyricsMakeKanaEditView kanaSent = (LyricsMakeKanaEditView) AppUtils.findViewByIdRecursive(R.id.kana_sent, rootView);
            if (kanaSent == null) {
                break missingId;
            }

            id = R.id.view_empty_holder;
            View viewEmptyHolder = AppUtils.findViewByIdRecursive(R.id.view_empty_holder, rootView);
            if (viewEmptyHolder == null) {
                break missingId;
            }

            return new ItemLyricsMakeBinding((LinearLayout) rootView, editTranslate, kanaSent,
                    viewEmptyHolder);
        }
        // For example, if kana_sent is absent, id still holds R.id.kana_sent, and the message ends
        // with that id's full resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
