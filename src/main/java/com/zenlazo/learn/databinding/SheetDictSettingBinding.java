/*
 * Collects the two title TextViews and four SwitchMaterial toggles of sheet_dict_setting into one
 * object, with a public field per view. Both inflate overloads build the layout and end in bind.
 * bind searches for six IDs in a fixed order: the pos and segment titles, then the kanji, pos,
 * segment and translate switches. It returns a binding only after all six are found, so code using
 * the fields never sees null; otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class SheetDictSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final SwitchMaterial switchTranslate;

  private SheetDictSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingTxtPosTitle, @NonNull TextView settingTxtSegmentTitle,
      @NonNull SwitchMaterial switchKanji, @NonNull SwitchMaterial switchPos,
      @NonNull SwitchMaterial switchSegment, @NonNull SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.settingTxtPosTitle = settingTxtPosTitle;
    this.settingTxtSegmentTitle = settingTxtSegmentTitle;
    this.switchKanji = switchKanji;
    this.switchPos = switchPos;
    this.switchSegment = switchSegment;
    this.switchTranslate = switchTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDictSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDictSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which is what bind needs. When
    // attachToParent is true the root is added here instead, and a null parent would then throw.
    View root = inflater.inflate(R.layout.sheet_dict_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDictSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id set to that lookup's ID. For example, if both titles
    // and switch_kanji are found but switch_pos is not, the message names switch_pos, and
    // switch_segment and switch_translate are never searched.
    missingId: {
      id = R.id.setting_txt_pos_title;
      TextView settingTxtPosTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (settingTxtPosTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_segment_title;
      TextView settingTxtSegmentTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (settingTxtSegmentTitle == null) {
        break missingId;
      }

      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_pos;
      SwitchMaterial switchPos = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchPos == null) {
        break missingId;
      }

      id = R.id.switch_segment;
      SwitchMaterial switchSegment = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchSegment == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate =
          (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchTranslate == null) {
        break missingId;
      }

      return new SheetDictSettingBinding((LinearLayout) rootView, settingTxtPosTitle,
          settingTxtSegmentTitle, switchKanji, switchPos, switchSegment, switchTranslate);
    }
    // getResourceName converts the ID integer into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
