/*
 * Holds typed references to the four views of the item_kanji_note layout: a collect image, kanji
 * and reading KanaTextViews, and a note TextView, all under a RelativeLayout root. inflate creates
 * the view tree and passes it to bind. bind resolves the views by id one after another and
 * constructs the binding only when none of the lookups returned null. The first missing view in
 * lookup order ends bind with a NullPointerException naming that view's resource.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import util.AppUtils;

public final class ItemKanjiNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final KanaTextView textReading;

  /**
   * Private; the only caller is bind, after all four views were found non-null.
   */
  private ItemKanjiNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCollect,
      @NonNull KanaTextView textKanji, @NonNull TextView textNote,
      @NonNull KanaTextView textReading) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textKanji = textKanji;
    this.textNote = textNote;
    this.textReading = textReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_kanji_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiNoteBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_collect, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      KanaTextView textKanji = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_kanji, rootView);
      if (textKanji == null) {
        break missingId;
      }

      // textNote is cast to plain TextView rather than KanaTextView like its neighbours, so any
      // TextView class in the layout passes this cast.
      id = R.id.text_note;
      TextView textNote = (TextView) AppUtils.findViewByIdRecursive(R.id.text_note, rootView);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_reading;
      KanaTextView textReading = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_reading, rootView);
      if (textReading == null) {
        break missingId;
      }

      return new ItemKanjiNoteBinding((RelativeLayout) rootView, imageCollect, textKanji, textNote,
          textReading);
    }
    // For example, when text_note is missing, id was last set to R.id.text_note, so the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
