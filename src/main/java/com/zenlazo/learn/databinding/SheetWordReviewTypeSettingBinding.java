/*
 * Inflates sheet_word_review_type_setting and binds its nine switches into final fields. inflate
 * creates the layout without attaching it, adds it to the parent when asked, then hands the root
 * to bind. bind looks up each switch in a fixed order and records the id before every lookup. On
 * the first missing view it leaves a labeled block to throw an exception naming that id.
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
 * Binding for sheet_word_review_type_setting: one switch per word review type. A missing switch
 * makes bind throw, so no instance ever has a null field.
 */
public final class SheetWordReviewTypeSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as the layout's root LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial switchEnglishXuanyi;

    @NonNull
    public final SwitchMaterial switchChineseXuanci;

    @NonNull
    public final SwitchMaterial switchReserveOne;

    @NonNull
    public final SwitchMaterial switchReserveTwo;

    @NonNull
    public final SwitchMaterial switchVoiceXuanyi;

    @NonNull
    public final SwitchMaterial switchWordCombine;

    @NonNull
    public final SwitchMaterial switchWordSpell;

    @NonNull
    public final SwitchMaterial switchBlankSpell;

    @NonNull
    public final SwitchMaterial switchBlankRead;

    /**
     * Private, so instances come only from bind after every lookup has returned a view.
     */
    private SheetWordReviewTypeSettingBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchMaterial switchEnglishXuanyi,
            @NonNull SwitchMaterial switchChineseXuanci,
            @NonNull SwitchMaterial switchReserveOne,
            @NonNull SwitchMaterial switchReserveTwo,
            @NonNull SwitchMaterial switchVoiceXuanyi,
            @NonNull SwitchMaterial switchWordCombine,
            @NonNull SwitchMaterial switchWordSpell,
            @NonNull SwitchMaterial switchBlankSpell,
            @NonNull SwitchMaterial switchBlankRead) {
        this.rootView = rootView;
        this.switchEnglishXuanyi = switchEnglishXuanyi;
        this.switchChineseXuanci = switchChineseXuanci;
        this.switchReserveOne = switchReserveOne;
        this.switchReserveTwo = switchReserveTwo;
        this.switchVoiceXuanyi = switchVoiceXuanyi;
        this.switchWordCombine = switchWordCombine;
        this.switchWordSpell = switchWordSpell;
        this.switchBlankSpell = switchBlankSpell;
        this.switchBlankRead = switchBlankRead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetWordReviewTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's layout_ attributes have nothing to build params from
        // and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetWordReviewTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so its LayoutParams apply, with attachToRoot false so the layout
        // root is returned rather than the parent.
        View root = inflater.inflate(R.layout.sheet_word_review_type_setting, parent, false);
        // attachToParent true needs a non-null parent; a null one fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetWordReviewTypeSettingBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the switch that was
        // missing.
        int id;
        // The labeled block sends every missing switch to one shared throw below. Completing all
        // nine lookups returns from inside the block instead.
        missingId: {
            id = R.id.switch_english_xuanyi;
            SwitchMaterial switchEnglishXuanyi = AppUtils.findViewByIdRecursive(R.id.switch_english_xuanyi, rootView);
            if (switchEnglishXuanyi == null) {
                break missingId;
            }

            id = R.id.switch_chinese_xuanci;
            SwitchMaterial switchChineseXuanci = AppUtils.findViewByIdRecursive(R.id.switch_chinese_xuanci, rootView);
            if (switchChineseXuanci == null) {
                break missingId;
            }

            // The lookups stop at the first null, so a missing switch_reserve_one is reported even
            // when later switches are missing too.
            id = R.id.switch_reserve_one;
            SwitchMaterial switchReserveOne = AppUtils.findViewByIdRecursive(R.id.switch_reserve_one, rootView);
            if (switchReserveOne == null) {
                break missingId;
            }

            id = R.id.switch_reserve_two;
            SwitchMaterial switchReserveTwo = AppUtils.findViewByIdRecursive(R.id.switch_reserve_two, rootView);
            if (switchReserveTwo == null) {
                break missingId;
            }

            id = R.id.switch_voice_xuanyi;
            SwitchMaterial switchVoiceXuanyi = AppUtils.findViewByIdRecursive(R.id.switch_voice_xuanyi, rootView);
            if (switchVoiceXuanyi == null) {
                break missingId;
            }

            id = R.id.switch_word_combine;
            SwitchMaterial switchWordCombine = AppUtils.findViewByIdRecursive(R.id.switch_word_combine, rootView);
            if (switchWordCombine == null) {
                break missingId;
            }

            id = R.id.switch_word_spell;
            SwitchMaterial switchWordSpell = AppUtils.findViewByIdRecursive(R.id.switch_word_spell, rootView);
            if (switchWordSpell == null) {
                break missingId;
            }

            id = R.id.switch_blank_spell;
            SwitchMaterial switchBlankSpell = AppUtils.findViewByIdRecursive(R.id.switch_blank_spell, rootView);
            if (switchBlankSpell == null) {
                break missingId;
            }

            id = R.id.switch_blank_read;
            SwitchMaterial switchBlankRead = AppUtils.findViewByIdRecursive(R.id.switch_blank_read, rootView);
            if (switchBlankRead == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new SheetWordReviewTypeSettingBinding((LinearLayout) rootView, switchEnglishXuanyi, switchChineseXuanci, switchReserveOne, switchReserveTwo, switchVoiceXuanyi, switchWordCombine, switchWordSpell, switchBlankSpell, switchBlankRead);
        }
        // getResourceName gives the full package:id/entry name, so the message names the missing
        // switch as it appears in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
