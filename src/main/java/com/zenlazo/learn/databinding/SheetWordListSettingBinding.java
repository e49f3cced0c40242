/*
 * Binds the word-list settings sheet, exposing four switches, switchCollect, switchEasy,
 * switchInter and switchWord, over a LinearLayout root. inflate creates
 * R.layout.sheet_word_list_setting and calls bind. bind requires all four switches and throws
 * naming the first one it does not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only view references, with no listeners or state; the caller reads or changes switch
 * values through the public fields.
 */
public final class SheetWordListSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial switchCollect;

    @NonNull
    public final SwitchMaterial switchEasy;

    @NonNull
    public final SwitchMaterial switchInter;

    @NonNull
    public final SwitchMaterial switchWord;

    private SheetWordListSettingBinding(@NonNull LinearLayout rootView,
                                        @NonNull SwitchMaterial switchCollect,
                                        @NonNull SwitchMaterial switchEasy,
                                        @NonNull SwitchMaterial switchInter,
                                        @NonNull SwitchMaterial switchWord) {
        this.rootView = rootView;
        this.switchCollect = switchCollect;
        this.switchEasy = switchEasy;
        this.switchInter = switchInter;
        this.switchWord = switchWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetWordListSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetWordListSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches by itself; attaching is a separate addView step below, which
        // keeps the returned root the sheet's own view.
        View root = inflater.inflate(R.layout.sheet_word_list_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetWordListSettingBinding bind(@NonNull View rootView) {
        // Remembers the id under lookup so the error path below can report it.
        int id;
        missingId: {
            // Checked in the order collect, easy, inter, word. If switch_easy and switch_word are
            // both missing, the message names switch_easy, because the block exits at the first
            // failure.
            id = R.id.switch_collect;
            SwitchMaterial switchCollect = AppUtils.findViewByIdRecursive(R.id.switch_collect, rootView);
            if (switchCollect == null) {
                break missingId;
            }

            id = R.id.switch_easy;
            SwitchMaterial switchEasy = AppUtils.findViewByIdRecursive(R.id.switch_easy, rootView);
            if (switchEasy == null) {
                break missingId;
            }

            id = R.id.switch_inter;
            SwitchMaterial switchInter = AppUtils.findViewByIdRecursive(R.id.switch_inter, rootView);
            if (switchInter == null) {
                break missingId;
            }

            id = R.id.switch_word;
            SwitchMaterial switchWord = AppUtils.findViewByIdRecursive(R.id.switch_word, rootView);
            if (switchWord == null) {
                break missingId;
            }

            // All four switches are non-null here; the root must be a LinearLayout or the cast
            // throws.
            return new SheetWordListSettingBinding((LinearLayout) rootView, switchCollect, switchEasy, switchInter,
                    switchWord);
        }
        // Reachable only through a break, so id is always the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
