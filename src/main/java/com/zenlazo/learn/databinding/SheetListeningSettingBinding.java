/*
 * Gives typed access to the eight views of sheet_listening_setting: two title TextViews and six
 * SwitchMaterial toggles under a LinearLayout root. The inflate overloads produce that root and
 * route it through bind. bind resolves the IDs in a fixed sequence, from setting_txt_pos_title
 * through switch_translate, and builds the binding only if every lookup returns a view. A null
 * result at any step ends the search and throws a NullPointerException that names the missing ID.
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

public final class SheetListeningSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingTxtPosTitle;

  @NonNull
  public final TextView settingTxtSegmentTitle;

  @NonNull
  public final SwitchMaterial switchAutoScroll;

  @NonNull
  public final SwitchMaterial switchPos;

  @NonNull
  public final SwitchMaterial switchRomaja;

  @NonNull
  public final SwitchMaterial switchSegment;

  @NonNull
  public final SwitchMaterial switchSource;

  @NonNull
  public final SwitchMaterial switchTranslate;

  private SheetListeningSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingTxtPosTitle, @NonNull TextView settingTxtSegmentTitle,
      @NonNull SwitchMaterial switchAutoScroll, @NonNull SwitchMaterial switchPos,
      @NonNull SwitchMaterial switchRomaja, @NonNull SwitchMaterial switchSegment,
      @NonNull SwitchMaterial switchSource, @NonNull SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.settingTxtPosTitle = settingTxtPosTitle;
    this.settingTxtSegmentTitle = settingTxtSegmentTitle;
    this.switchAutoScroll = switchAutoScroll;
    this.switchPos = switchPos;
    this.switchRomaja = switchRomaja;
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
  public static SheetListeningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetListeningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the returned View is the sheet's own root, which
    // bind must receive. Adding it to parent is done separately and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_listening_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetListeningSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The break leaves id holding the ID being checked. For instance, if switch_auto_scroll and
    // switch_pos resolve but switch_romaja does not, the message names switch_romaja and the last
    // three switches are never searched.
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

      id = R.id.switch_auto_scroll;
      // A found view that is not a SwitchMaterial fails at this cast, before the null check can
      // run.
      SwitchMaterial switchAutoScroll =
          (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchAutoScroll == null) {
        break missingId;
      }

      id = R.id.switch_pos;
      SwitchMaterial switchPos = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchPos == null) {
        break missingId;
      }

      id = R.id.switch_romaja;
      SwitchMaterial switchRomaja = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchRomaja == null) {
        break missingId;
      }

      id = R.id.switch_segment;
      SwitchMaterial switchSegment = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchSegment == null) {
        break missingId;
      }

      id = R.id.switch_source;
      SwitchMaterial switchSource = (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchSource == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate =
          (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchTranslate == null) {
        break missingId;
      }

      return new SheetListeningSettingBinding((LinearLayout) rootView, settingTxtPosTitle,
          settingTxtSegmentTitle, switchAutoScroll, switchPos, switchRomaja, switchSegment,
          switchSource, switchTranslate);
    }
    // getResourceName turns the integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
