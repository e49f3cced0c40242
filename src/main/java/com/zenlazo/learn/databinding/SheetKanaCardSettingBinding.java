/*
 * Holds typed references to the views of sheet_kana_card_setting: a RadioGroup with three
 * MaterialRadioButton options, two TextViews and three SwitchMaterial toggles. inflate creates the
 * LinearLayout root and hands it to bind. bind looks up nine IDs in order: group_type and its
 * three radio buttons, then the auto-play title, the auto-play, disorder and romaji switches, and
 * text_auto_play. Only when every lookup returns a view does bind call the private constructor;
 * the first null instead produces a NullPointerException naming that ID.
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

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class SheetKanaCardSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and the three radio buttons are separate fields; this class adds no link between
   * them beyond what the layout's view tree holds.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final MaterialRadioButton radioHira;

  @NonNull
  public final MaterialRadioButton radioHiraKata;

  @NonNull
  public final MaterialRadioButton radioKata;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final SwitchMaterial switchAutoPlay;

  @NonNull
  public final SwitchMaterial switchDisorder;

  @NonNull
  public final SwitchMaterial switchRomaji;

  @NonNull
  public final TextView textAutoPlay;

  private SheetKanaCardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupType, @NonNull MaterialRadioButton radioHira,
      @NonNull MaterialRadioButton radioHiraKata, @NonNull MaterialRadioButton radioKata,
      @NonNull TextView settingTxtVoiceAutoPlayTitle, @NonNull SwitchMaterial switchAutoPlay,
      @NonNull SwitchMaterial switchDisorder, @NonNull SwitchMaterial switchRomaji,
      @NonNull TextView textAutoPlay) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHira = radioHira;
    this.radioHiraKata = radioHiraKata;
    this.radioKata = radioKata;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchAutoPlay = switchAutoPlay;
    this.switchDisorder = switchDisorder;
    this.switchRomaji = switchRomaji;
    this.textAutoPlay = textAutoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetKanaCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetKanaCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from adding the view itself, so the addView below is the only
    // way the root gets attached. That runs only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.sheet_kana_card_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetKanaCardSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With nine lookups, the reported ID depends on position. If radio_kata and text_auto_play are
    // both absent, the break at radio_kata fires first and text_auto_play is never searched.
    missingId: {
      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.radio_hira;
      // The result is cast before the null check. A null passes the cast, but a view of another
      // type under radio_hira throws ClassCastException here instead of the NullPointerException
      // below.
      MaterialRadioButton radioHira =
          (MaterialRadioButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (radioHira == null) {
        break missingId;
      }

      id = R.id.radio_hira_kata;
      MaterialRadioButton radioHiraKata =
          (MaterialRadioButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (radioHiraKata == null) {
        break missingId;
      }

      id = R.id.radio_kata;
      MaterialRadioButton radioKata =
          (MaterialRadioButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (radioKata == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle =
          (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_auto_play;
      SwitchMaterial switchAutoPlay = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switch_disorder;
      SwitchMaterial switchDisorder = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchDisorder == null) {
        break missingId;
      }

      id = R.id.switch_romaji;
      SwitchMaterial switchRomaji = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchRomaji == null) {
        break missingId;
      }

      id = R.id.text_auto_play;
      TextView textAutoPlay = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textAutoPlay == null) {
        break missingId;
      }

      // At this point all nine locals are non-null, matching the @NonNull fields. The root cast
      // requires the layout's top view to be a LinearLayout.
      return new SheetKanaCardSettingBinding((LinearLayout) rootView, groupType, radioHira,
          radioHiraKata, radioKata, settingTxtVoiceAutoPlayTitle, switchAutoPlay, switchDisorder,
          switchRomaji, textAutoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
