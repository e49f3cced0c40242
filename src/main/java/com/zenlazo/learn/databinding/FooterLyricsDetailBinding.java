/*
 * Wraps the footer_lyrics_detail layout so callers reach its two ColorButton children through
 * final fields instead of looking them up each time. Both inflate overloads end in bind, and a
 * tree that is already inflated can go to bind directly. bind finds every required child before it
 * builds the wrapper, so a returned binding never holds a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FooterLyricsDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ColorButton buttonAdd;

  public final ColorButton buttonTranslate;

  private FooterLyricsDetailBinding(LinearLayout rootView, ColorButton buttonAdd,
      ColorButton buttonTranslate) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonTranslate = buttonTranslate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FooterLyricsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterLyricsDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false and attaching is left to addView below, so bind always gets the footer root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.footer_lyrics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FooterLyricsDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_add;
      ColorButton buttonAdd = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_add, rootView);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_translate;
      ColorButton buttonTranslate = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_translate, rootView);
      if (buttonTranslate == null) {
        break missingId;
      }

      return new FooterLyricsDetailBinding((LinearLayout) rootView, buttonAdd, buttonTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
