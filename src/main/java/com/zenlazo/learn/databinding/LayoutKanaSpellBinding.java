/*
 * Holds typed references to the views of layout_kana_spell, a RelativeLayout containing
 * kanaSpellTxtWord, kanaSpellTxtInterpretation, two container layouts and nine KanaColorButtons
 * numbered 0 through 8. inflate builds the tree and hands its root to bind, and bind can also wrap
 * a tree built elsewhere. bind looks up thirteen ids in declaration order and throws for the first
 * one it cannot find, so no field of a finished instance is null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutKanaSpellBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout kanaSpellLayoutMiddle;

  @NonNull
  public final RelativeLayout kanaSpellLayoutWord;

  @NonNull
  public final TextView kanaSpellTxtInterpretation;

  /**
   * The nine select buttons are separate fields, not an array, so code that walks them must name
   * each one, and another button would need a field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final KanaColorButton kanaSpellTxtSelect0;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect1;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect2;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect3;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect4;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect5;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect6;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect7;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect8;

  @NonNull
  public final KanaTextView kanaSpellTxtWord;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private LayoutKanaSpellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout kanaSpellLayoutMiddle, @NonNull RelativeLayout kanaSpellLayoutWord,
      @NonNull TextView kanaSpellTxtInterpretation, @NonNull KanaColorButton kanaSpellTxtSelect0,
      @NonNull KanaColorButton kanaSpellTxtSelect1, @NonNull KanaColorButton kanaSpellTxtSelect2,
      @NonNull KanaColorButton kanaSpellTxtSelect3, @NonNull KanaColorButton kanaSpellTxtSelect4,
      @NonNull KanaColorButton kanaSpellTxtSelect5, @NonNull KanaColorButton kanaSpellTxtSelect6,
      @NonNull KanaColorButton kanaSpellTxtSelect7, @NonNull KanaColorButton kanaSpellTxtSelect8,
      @NonNull KanaTextView kanaSpellTxtWord) {
    this.rootView = rootView;
    this.kanaSpellLayoutMiddle = kanaSpellLayoutMiddle;
    this.kanaSpellLayoutWord = kanaSpellLayoutWord;
    this.kanaSpellTxtInterpretation = kanaSpellTxtInterpretation;
    this.kanaSpellTxtSelect0 = kanaSpellTxtSelect0;
    this.kanaSpellTxtSelect1 = kanaSpellTxtSelect1;
    this.kanaSpellTxtSelect2 = kanaSpellTxtSelect2;
    this.kanaSpellTxtSelect3 = kanaSpellTxtSelect3;
    this.kanaSpellTxtSelect4 = kanaSpellTxtSelect4;
    this.kanaSpellTxtSelect5 = kanaSpellTxtSelect5;
    this.kanaSpellTxtSelect6 = kanaSpellTxtSelect6;
    this.kanaSpellTxtSelect7 = kanaSpellTxtSelect7;
    this.kanaSpellTxtSelect8 = kanaSpellTxtSelect8;
    this.kanaSpellTxtWord = kanaSpellTxtWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanaSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given LayoutParams by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout root itself rather than the
    // parent, which is the view bind must cast.
    View root = inflater.inflate(R.layout.layout_kana_spell, parent, false);
    // Manual attachment; parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanaSpellBinding bind(@NonNull View rootView) {
    // Records the id being resolved, so after a break it is the id of the first missing view.
    int id;
    // A null result breaks out of this labeled block past the constructor, to the code that
    // throws. Example: if kana_spell_txt_select_0 through _4 resolve but _5 does not, id holds
    // R.id.kana_spell_txt_select_5 when the break happens, and _6 to _8 are never looked up.
    missingId: {
      id = R.id.kana_spell_layout_middle;
      LinearLayout kanaSpellLayoutMiddle = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellLayoutMiddle == null) {
        break missingId;
      }

      id = R.id.kana_spell_layout_word;
      RelativeLayout kanaSpellLayoutWord = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellLayoutWord == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_interpretation;
      TextView kanaSpellTxtInterpretation = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtInterpretation == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_0;
      // A view under this id that is not a KanaColorButton throws ClassCastException instead of
      // reaching the null check.
      KanaColorButton kanaSpellTxtSelect0 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect0 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_1;
      KanaColorButton kanaSpellTxtSelect1 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect1 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_2;
      KanaColorButton kanaSpellTxtSelect2 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect2 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_3;
      KanaColorButton kanaSpellTxtSelect3 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect3 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_4;
      KanaColorButton kanaSpellTxtSelect4 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect4 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_5;
      KanaColorButton kanaSpellTxtSelect5 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect5 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_6;
      KanaColorButton kanaSpellTxtSelect6 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect6 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_7;
      KanaColorButton kanaSpellTxtSelect7 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect7 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_8;
      KanaColorButton kanaSpellTxtSelect8 = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtSelect8 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_word;
      KanaTextView kanaSpellTxtWord = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaSpellTxtWord == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast still throws
      // ClassCastException if the root element is not a RelativeLayout.
      return new LayoutKanaSpellBinding((RelativeLayout) rootView, kanaSpellLayoutMiddle,
          kanaSpellLayoutWord, kanaSpellTxtInterpretation, kanaSpellTxtSelect0,
          kanaSpellTxtSelect1, kanaSpellTxtSelect2, kanaSpellTxtSelect3, kanaSpellTxtSelect4,
          kanaSpellTxtSelect5, kanaSpellTxtSelect6, kanaSpellTxtSelect7, kanaSpellTxtSelect8,
          kanaSpellTxtWord);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
