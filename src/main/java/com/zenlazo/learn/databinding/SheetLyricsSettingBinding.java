/*
 * Gives typed access to the lyrics-settings sheet: a radio group, three radio buttons, one text
 * view and four switches, over a LinearLayout root. Both inflate overloads build the tree from
 * R.layout.sheet_lyrics_setting and pass its root to bind. bind looks up each required child by id
 * in a fixed order. It either returns a fully populated instance or throws, naming the first id it
 * could not find. Every reference is final and set once in the private constructor, so callers can
 * only get an instance through inflate or bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

public final class SheetLyricsSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup groupType;

    @NonNull
    public final MaterialRadioButton radioHira;

    @NonNull
    public final MaterialRadioButton radioKata;

    @NonNull
    public final MaterialRadioButton radioRomaji;

    @NonNull
    public final TextView settingTxtVoiceAutoPlayTitle;

    @NonNull
    public final SwitchMaterial switchKanji;

    @NonNull
    public final SwitchMaterial switchSegment;

    @NonNull
    public final SwitchMaterial switchSource;

    @NonNull
    public final SwitchMaterial switchTranslate;

    private SheetLyricsSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupType,
                                      @NonNull MaterialRadioButton radioHira,
                                      @NonNull MaterialRadioButton radioKata,
                                      @NonNull MaterialRadioButton radioRomaji,
                                      @NonNull TextView settingTxtVoiceAutoPlayTitle,
                                      @NonNull SwitchMaterial switchKanji,
                                      @NonNull SwitchMaterial switchSegment,
                                      @NonNull SwitchMaterial switchSource,
                                      @NonNull SwitchMaterial switchTranslate) {
        this.rootView = rootView;
        this.groupType = groupType;
        this.radioHira = radioHira;
        this.radioKata = radioKata;
        this.radioRomaji = radioRomaji;
        this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
        this.switchKanji = switchKanji;
        this.switchSegment = switchSegment;
        this.switchSource = switchSource;
        this.switchTranslate = switchTranslate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetLyricsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and gets no layout
        // params from a parent; the caller must place it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetLyricsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Uses false here even when attaching is wanted. The parent still supplies layout params,
        // and attaching by hand afterwards keeps the returned view the sheet's own root rather
        // than the parent, which the cast in bind needs.
        View root = inflater.inflate(R.layout.sheet_lyrics_setting, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetLyricsSettingBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as a single exit for every failed lookup. The success path returns
        // from inside it, so the code after it runs only when some lookup returned null.
        missingId: {
            id = R.id.group_type;
            RadioGroup groupType = AppUtils.findViewByIdRecursive(R.id.group_type, rootView);
            if (groupType == null) {
                break missingId;
            }

            // The id is assigned before each lookup. For example, if group_type and radio_hira
            // resolve but radio_kata does not, id holds R.id.radio_kata at the break and the
            // exception names that view.
            id = R.id.radio_hira;
            MaterialRadioButton radioHira = AppUtils.findViewByIdRecursive(R.id.radio_hira, rootView);
            if (radioHira == null) {
                break missingId;
            }

            id = R.id.radio_kata;
            MaterialRadioButton radioKata = AppUtils.findViewByIdRecursive(R.id.radio_kata, rootView);
            if (radioKata == null) {
                break missingId;
            }

            id = R.id.radio_romaji;
            MaterialRadioButton radioRomaji = AppUtils.findViewByIdRecursive(R.id.radio_romaji, rootView);
            if (radioRomaji == null) {
                break missingId;
            }

            id = R.id.setting_txt_voice_auto_play_title;
            TextView settingTxtVoiceAutoPlayTitle = AppUtils.findViewByIdRecursive(R.id.setting_txt_voice_auto_play_title, rootView);
            if (settingTxtVoiceAutoPlayTitle == null) {
                break missingId;
            }

            id = R.id.switch_kanji;
            SwitchMaterial switchKanji = AppUtils.findViewByIdRecursive(R.id.switch_kanji, rootView);
            if (switchKanji == null) {
                break missingId;
            }

            id = R.id.switch_segment;
            SwitchMaterial switchSegment = AppUtils.findViewByIdRecursive(R.id.switch_segment, rootView);
            if (switchSegment == null) {
                break missingId;
            }

            id = R.id.switch_source;
            SwitchMaterial switchSource = AppUtils.findViewByIdRecursive(R.id.switch_source, rootView);
            if (switchSource == null) {
                break missingId;
            }

            id = R.id.switch_translate;
            SwitchMaterial switchTranslate = AppUtils.findViewByIdRecursive(R.id.switch_translate, rootView);
            if (switchTranslate == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a LinearLayout; any other root
            // type throws ClassCastException here, after all child lookups have succeeded.
            return new SheetLyricsSettingBinding((LinearLayout) rootView, groupType, radioHira, radioKata,
                    radioRomaji, settingTxtVoiceAutoPlayTitle, switchKanji, switchSegment, switchSource,
                    switchTranslate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever receives a binding with a required
        // view absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
