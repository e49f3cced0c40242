/*
 * Binds item_word_patch_add, a ConstraintLayout row with five required children: a checkbox, a
 * KanaView, a KanaTextView and two TextViews. inflate builds the hierarchy and hands its root to
 * bind; bind resolves the children by ID in a fixed order and returns a binding only when all five
 * exist, otherwise throwing for the first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.KanaView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemWordPatchAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.chk_selected; the binding only exposes the checkbox and holds no checked state
   * of its own.
   */
  @NonNull
  public final AppCompatCheckBox chkSelected;

  @NonNull
  public final KanaView kanaWord;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textTone;

  private ItemWordPatchAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull KanaView kanaWord,
      @NonNull TextView textInter, @NonNull KanaTextView textKanji, @NonNull TextView textTone) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.kanaWord = kanaWord;
    this.textInter = textInter;
    this.textKanji = textKanji;
    this.textTone = textTone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout parameters from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself;
    // attachment is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_patch_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPatchAddBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run chk_selected, kana_word, text_inter, text_kanji, text_tone; if both kana_word and
    // text_tone are absent, only kana_word is reported.
    missingId: {
      AppCompatCheckBox chkSelected = AppUtils.findViewByIdRecursive(R.id.chk_selected, rootView);
      if (chkSelected == null) {
        id = R.id.chk_selected;
        break missingId;
      }
      KanaView kanaWord = AppUtils.findViewByIdRecursive(R.id.kana_word, rootView);
      if (kanaWord == null) {
        id = R.id.kana_word;
        break missingId;
      }
      TextView textInter = AppUtils.findViewByIdRecursive(R.id.text_inter, rootView);
      if (textInter == null) {
        id = R.id.text_inter;
        break missingId;
      }
      KanaTextView textKanji = AppUtils.findViewByIdRecursive(R.id.text_kanji, rootView);
      if (textKanji == null) {
        id = R.id.text_kanji;
        break missingId;
      }
      TextView textTone = AppUtils.findViewByIdRecursive(R.id.text_tone, rootView);
      if (textTone == null) {
        id = R.id.text_tone;
        break missingId;
      }
      return new ItemWordPatchAddBinding((ConstraintLayout) rootView, chkSelected, kanaWord,
          textInter, textKanji, textTone);
    }
    // Converts the recorded int ID to its package:type/entry name so the NullPointerException
    // message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
