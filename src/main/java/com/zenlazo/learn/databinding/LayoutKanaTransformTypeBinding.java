/*
 * Holds typed references to the four TextViews of layout_kana_transform_type under a LinearLayout
 * root: textHiraganaKatakana, textHiraganaRomaji, textKatakanaHiragana and textKatakanaRomaji.
 * inflate builds the tree and hands its root to bind, which looks up each id in that order and
 * throws on the first one missing, so a finished instance never holds a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutKanaTransformTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHiraganaKatakana;

  @NonNull
  public final TextView textHiraganaRomaji;

  @NonNull
  public final TextView textKatakanaHiragana;

  @NonNull
  public final TextView textKatakanaRomaji;

  private LayoutKanaTransformTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textHiraganaKatakana, @NonNull TextView textHiraganaRomaji,
      @NonNull TextView textKatakanaHiragana, @NonNull TextView textKatakanaRomaji) {
    this.rootView = rootView;
    this.textHiraganaKatakana = textHiraganaKatakana;
    this.textHiraganaRomaji = textHiraganaRomaji;
    this.textKatakanaHiragana = textKatakanaHiragana;
    this.textKatakanaRomaji = textKatakanaRomaji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanaTransformTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaTransformTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the LinearLayout root bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_kana_transform_type, parent, false);
    // Attaches by hand afterward; a null parent with attachToParent set to true makes addView
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanaTransformTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor; id then holds the failed lookup,
    // e.g. R.id.text_katakana_hiragana if the first two views exist and the third does not.
    missingId: {
      id = R.id.text_hiragana_katakana;
      TextView textHiraganaKatakana = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHiraganaKatakana == null) {
        break missingId;
      }

      id = R.id.text_hiragana_romaji;
      TextView textHiraganaRomaji = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHiraganaRomaji == null) {
        break missingId;
      }

      id = R.id.text_katakana_hiragana;
      TextView textKatakanaHiragana = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKatakanaHiragana == null) {
        break missingId;
      }

      id = R.id.text_katakana_romaji;
      TextView textKatakanaRomaji = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKatakanaRomaji == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutKanaTransformTypeBinding((LinearLayout) rootView, textHiraganaKatakana,
          textHiraganaRomaji, textKatakanaHiragana, textKatakanaRomaji);
    }
    // The message carries the full package:type/entry name that getResourceName returns for the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
