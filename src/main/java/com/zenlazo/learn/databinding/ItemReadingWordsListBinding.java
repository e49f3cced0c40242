/*
 * Inflates or wraps the item_reading_words_list layout, a CardView root with an AppCompatCheckBox
 * and five text views. inflate builds the tree and hands it to bind, which finds chk_selected
 * first and then the same five IDs, in the same order and with the same types, as
 * ItemReadingDetailWordListBinding. A missing child stops binding with a NullPointerException
 * naming the first ID not found. The root type and the checkbox lookup are what set the two
 * bindings apart.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemReadingWordsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox chkSelected;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKana;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textTone;

  @NonNull
  public final KanaTextView textWord;

  private ItemReadingWordsListBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull TextView textInter,
      @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji,
      @NonNull TextView textTone, @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.textInter = textInter;
    this.textKana = textKana;
    this.textKanji = textKanji;
    this.textTone = textTone;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding it is left to the check below, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_reading_words_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingWordsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // A break from any lookup jumps past the return with id holding the failed ID; because
    // chk_selected is looked up first, a tree without it is reported as missing chk_selected even
    // when the text views are present.
    missingId: {
      id = R.id.chk_selected;
      // The view with this ID must be an AppCompatCheckBox or a subclass of it; any other type
      // throws ClassCastException here, not the missing-view error.
      AppCompatCheckBox chkSelected = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(R.id.chk_selected, rootView);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) AppUtils.findViewByIdRecursive(R.id.text_inter, rootView);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_kana;
      KanaTextView textKana = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_kana, rootView);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      KanaTextView textKanji = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_kanji, rootView);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_tone;
      TextView textTone = (TextView) AppUtils.findViewByIdRecursive(R.id.text_tone, rootView);
      if (textTone == null) {
        break missingId;
      }

      id = R.id.text_word;
      KanaTextView textWord = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_word, rootView);
      if (textWord == null) {
        break missingId;
      }

      // The root must be a CardView; another root type throws ClassCastException after all six
      // children were found.
      return new ItemReadingWordsListBinding((CardView) rootView, chkSelected, textInter, textKana,
          textKanji, textTone, textWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
