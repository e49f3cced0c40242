/*
 * Binds the item_kana_card layout, whose root is a FrameLayout, to eight typed child views. The
 * inflate overloads create the layout and delegate to bind. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. It builds the
 * instance only when all eight are present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class ItemKanaCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so bind applies no cast to it; the same holds for view2.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Guideline; it is bound like the other views, so the layout must contain it
   * or binding fails.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final TextView textHira;

  @NonNull
  public final TextView textKana;

  @NonNull
  public final TextView textKata;

  @NonNull
  public final TextView textRomaji;

  @NonNull
  public final View view2;

  /**
   * Reached only from bind, once every lookup has returned a non-null view.
   */
  private ItemKanaCardBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline23, @NonNull ImageView imageVoice, @NonNull TextView textHira,
      @NonNull TextView textKana, @NonNull TextView textKata, @NonNull TextView textRomaji,
      @NonNull View view2) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline23 = guideline23;
    this.imageVoice = imageVoice;
    this.textHira = textHira;
    this.textKana = textKana;
    this.textKata = textKata;
    this.textRomaji = textRomaji;
    this.view2 = view2;
  }

  /**
   * Returns the FrameLayout root so callers can add it to a container without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_kana_card, parent, false);
    // When this is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves behind exactly the one
    // that failed.
    missingId: {
      id = R.id.divider;
      // A null result means the id is absent under rootView; no later lookup is attempted after a
      // break.
      View divider = AppUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.text_hira;
      TextView textHira = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHira == null) {
        break missingId;
      }

      id = R.id.text_kana;
      TextView textKana = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_kata;
      TextView textKata = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKata == null) {
        break missingId;
      }

      id = R.id.text_romaji;
      TextView textRomaji = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = AppUtils.findViewByIdRecursive(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups, so a root of another type
      // fails here with ClassCastException.
      return new ItemKanaCardBinding((FrameLayout) rootView, divider, guideline23, imageVoice,
          textHira, textKana, textKata, textRomaji, view2);
    }
    // Builds the error text from the resource name of the id that failed, such as the entry for
    // text_kata if that were the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
