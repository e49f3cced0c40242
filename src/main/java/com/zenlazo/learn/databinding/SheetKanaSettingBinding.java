/*
 * Binds sheet_kana_setting, a LinearLayout root holding the TextView
 * setting_txt_voice_auto_play_title and the SwitchMaterial switch_review_scope. inflate builds the
 * views and calls bind. bind looks up the TextView first and the switch second, and returns a
 * binding only when both exist; otherwise it throws a NullPointerException naming the missing ID.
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

public final class SheetKanaSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final SwitchMaterial switchReviewScope;

  private SheetKanaSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingTxtVoiceAutoPlayTitle, @NonNull SwitchMaterial switchReviewScope) {
    this.rootView = rootView;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchReviewScope = switchReviewScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetKanaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetKanaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attaching happens only through the explicit
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_kana_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetKanaSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // There are only two checks. A missing title is reported even if the switch is also absent,
    // because the break skips the second lookup.
    missingId: {
      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle =
          (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_review_scope;
      SwitchMaterial switchReviewScope =
          (SwitchMaterial) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchReviewScope == null) {
        break missingId;
      }

      return new SheetKanaSettingBinding((LinearLayout) rootView, settingTxtVoiceAutoPlayTitle,
          switchReviewScope);
    }
    // The message joins the fixed prefix with the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
