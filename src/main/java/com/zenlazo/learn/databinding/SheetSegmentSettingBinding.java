/*
 * Binds the segment-settings sheet, which holds a radio group with three radio buttons, two title
 * text views, three switches and the LinearLayout root. Callers either go through inflate, which
 * builds R.layout.sheet_segment_setting and passes its root to bind, or call bind directly on an
 * existing tree. bind resolves the nine children in a fixed order and either constructs the
 * binding or throws for the first absent id. The private constructor only stores references, so
 * all validation lives in bind.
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

public final class SheetSegmentSettingBinding implements ViewBinding {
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
    public final TextView settingTxtPosTitle;

    @NonNull
    public final TextView settingTxtSegmentTitle;

    @NonNull
    public final SwitchMaterial switchKanji;

    @NonNull
    public final SwitchMaterial switchPos;

    @NonNull
    public final SwitchMaterial switchSegment;

    private SheetSegmentSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupType,
                                       @NonNull MaterialRadioButton radioHira,
                                       @NonNull MaterialRadioButton radioKata,
                                       @NonNull MaterialRadioButton radioRomaji,
                                       @NonNull TextView settingTxtPosTitle,
                                       @NonNull TextView settingTxtSegmentTitle,
                                       @NonNull SwitchMaterial switchKanji,
                                       @NonNull SwitchMaterial switchPos,
                                       @NonNull SwitchMaterial switchSegment) {
        this.rootView = rootView;
        this.groupType = groupType;
        this.radioHira = radioHira;
        this.radioKata = radioKata;
        this.radioRomaji = radioRomaji;
        this.settingTxtPosTitle = settingTxtPosTitle;
        this.settingTxtSegmentTitle = settingTxtSegmentTitle;
        this.switchKanji = switchKanji;
        this.switchPos = switchPos;
        this.switchSegment = switchSegment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetSegmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetSegmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The third argument stays false whatever attachToParent is. Attaching here would make the
        // inflater return parent instead of the sheet's root, and the cast in bind would then
        // fail.
        View root = inflater.inflate(R.layout.sheet_segment_setting, parent, false);
        // Attachment happens before bind, so if a child is missing, bind still throws even though
        // the view has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetSegmentSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; its value at the moment of a break is the one
        // reported.
        int id;
        missingId: {
            id = R.id.group_type;
            RadioGroup groupType = AppUtils.findViewByIdRecursive(R.id.group_type, rootView);
            if (groupType == null) {
                break missingId;
            }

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

            // Both title views are required even though the code here only stores them; a layout
            // lacking either one makes bind throw.
            id = R.id.setting_txt_pos_title;
            TextView settingTxtPosTitle = AppUtils.findViewByIdRecursive(R.id.setting_txt_pos_title, rootView);
            if (settingTxtPosTitle == null) {
                break missingId;
            }

            id = R.id.setting_txt_segment_title;
            TextView settingTxtSegmentTitle = AppUtils.findViewByIdRecursive(R.id.setting_txt_segment_title, rootView);
            if (settingTxtSegmentTitle == null) {
                break missingId;
            }

            id = R.id.switch_kanji;
            SwitchMaterial switchKanji = AppUtils.findViewByIdRecursive(R.id.switch_kanji, rootView);
            if (switchKanji == null) {
                break missingId;
            }

            // If switch_kanji resolves but switch_pos does not, id is R.id.switch_pos at the
            // break, and the exception message ends with that id's resource name.
            id = R.id.switch_pos;
            SwitchMaterial switchPos = AppUtils.findViewByIdRecursive(R.id.switch_pos, rootView);
            if (switchPos == null) {
                break missingId;
            }

            id = R.id.switch_segment;
            SwitchMaterial switchSegment = AppUtils.findViewByIdRecursive(R.id.switch_segment, rootView);
            if (switchSegment == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null, so the constructor never
            // receives a null view.
            return new SheetSegmentSettingBinding((LinearLayout) rootView, groupType, radioHira, radioKata,
                    radioRomaji, settingTxtPosTitle, settingTxtSegmentTitle, switchKanji, switchPos, switchSegment);
        }
        // Runs only after a break, turning the remembered int id into a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
