/*
 * Gives typed access to the three views of the item_kanji_list layout: a collect ImageView and two
 * KanaTextViews under a RelativeLayout root. inflate builds the tree and passes the root to bind.
 * bind looks each view up by id in the order collect, kanji, reading, and throws on the first one
 * that comes back null. A binding exists only when all three were found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import util.AppUtils;

public final class ItemKanjiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final KanaTextView textReading;

  private ItemKanjiListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCollect,
      @NonNull KanaTextView textKanji, @NonNull KanaTextView textReading) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textKanji = textKanji;
    this.textReading = textReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it provide layout params without adding the view.
    // The addView below is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kanji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the id of the lookup
    // that failed, which the message below reports.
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

      id = R.id.text_reading;
      KanaTextView textReading = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_reading, rootView);
      if (textReading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemKanjiListBinding((RelativeLayout) rootView, imageCollect, textKanji,
          textReading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
