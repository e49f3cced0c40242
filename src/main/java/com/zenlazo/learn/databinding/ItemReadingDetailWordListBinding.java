/*
 * Inflates or wraps the item_reading_detail_word_list layout, a RelativeLayout root with five text
 * views, two plain TextViews and three KanaTextViews. inflate builds the tree and delegates to
 * bind, which finds each child by ID in the order inter, kana, kanji, tone, word. If a child is
 * missing, bind throws a NullPointerException naming the first ID it could not find.
 * ItemReadingWordsListBinding looks up the same five IDs with the same types, under a CardView
 * root with a checkbox added.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemReadingDetailWordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ItemReadingDetailWordListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textInter, @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji,
      @NonNull TextView textTone, @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textKana = textKana;
    this.textKanji = textKanji;
    this.textTone = textTone;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingDetailWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingDetailWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reading_detail_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingDetailWordListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // id is overwritten before each lookup, so on a break it names the failing one: if text_kana
    // and text_tone are both missing, the break happens at text_kana and that name is reported.
    missingId: {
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

      // Requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ItemReadingDetailWordListBinding((RelativeLayout) rootView, textInter, textKana,
          textKanji, textTone, textWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
