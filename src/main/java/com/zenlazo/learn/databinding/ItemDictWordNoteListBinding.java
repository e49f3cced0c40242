/*
 * Binds the item_dict_word_note_list layout, rooted at a CardView, to a holder exposing nine
 * children. These are an image, three KanaTextViews for kana, kanji and word, and five TextViews
 * for centre text, meaning, note, tone and voice. inflate builds the tree and delegates to bind.
 * bind resolves every child in a fixed order and passes them to the private constructor. Fields
 * stay valid only while that one view tree is in use.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import util.AppUtils;

public final class ItemDictWordNoteListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKana;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textTone;

  @NonNull
  public final TextView textVoice;

  @NonNull
  public final KanaTextView textWord;

  /**
   * Parameter order must match the call in bind exactly. Three parameters are KanaTextViews and
   * five are TextViews, so swapping two of the same type compiles but sends data to the wrong
   * view.
   */
  private ItemDictWordNoteListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textCenter, @NonNull TextView textInter,
      @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji, @NonNull TextView textNote,
      @NonNull TextView textTone, @NonNull TextView textVoice, @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textCenter = textCenter;
    this.textInter = textInter;
    this.textKana = textKana;
    this.textKanji = textKanji;
    this.textNote = textNote;
    this.textTone = textTone;
    this.textVoice = textVoice;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params while attaching is forced off. addView below adds
    // the root only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dict_word_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordNoteListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first null. For example, a layout missing both
      // text_kana and text_voice reports only text_kana.
      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_kana;
      // text_kana, text_kanji and text_word must each be a KanaTextView. A plain TextView under
      // any of those ids throws ClassCastException here rather than the missing-view exception.
      KanaTextView textKana = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      KanaTextView textKanji = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_tone;
      TextView textTone = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTone == null) {
        break missingId;
      }

      id = R.id.text_voice;
      TextView textVoice = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textVoice == null) {
        break missingId;
      }

      id = R.id.text_word;
      KanaTextView textWord = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWord == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast fails after all nine lookups succeed.
      return new ItemDictWordNoteListBinding((CardView) rootView, imageCollect, textCenter,
          textInter, textKana, textKanji, textNote, textTone, textVoice, textWord);
    }
    // id still holds the identifier whose lookup returned null, so the message names that one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
