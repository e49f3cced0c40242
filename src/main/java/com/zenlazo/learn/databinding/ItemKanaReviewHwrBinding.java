/*
 * Binds the item_kana_review_hwr layout to twelve typed children under a ConstraintLayout root.
 * They include five Guidelines, a HandwritingView2, three ImageViews, two plain TextViews and a
 * KanaTextView question. The inflate overloads create the layout and delegate to bind. bind looks
 * up the children by id in field order and throws a NullPointerException naming the first id not
 * found. The instance is built only when all twelve are present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;

import androidx.viewbinding.ViewBinding;

public final class ItemKanaReviewHwrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Guideline fields are 19, 24, 25, 26 and 28; each is required by bind like any other
   * view.
   */
  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline28;

  /**
   * Typed as HandwritingView2, so the view found under hwrView must be of that class or the cast
   * throws ClassCastException.
   */
  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  /**
   * textHideKana and textKana are plain TextViews, while textQuestion uses the custom
   * KanaTextView.
   */
  @NonNull
  public final TextView textHideKana;

  @NonNull
  public final TextView textKana;

  @NonNull
  public final KanaTextView textQuestion;

  /**
   * Only bind calls this, once all twelve views are non-null.
   */
  private ItemKanaReviewHwrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline19, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26, @NonNull Guideline guideline28,
      @NonNull HandwritingView2 hwrView, @NonNull ImageView imageEasy, @NonNull ImageView imageTips,
      @NonNull ImageView imageTipsSound, @NonNull TextView textHideKana, @NonNull TextView textKana,
      @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.guideline19 = guideline19;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.hwrView = hwrView;
    this.imageEasy = imageEasy;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.textHideKana = textHideKana;
    this.textKana = textKana;
    this.textQuestion = textQuestion;
  }

  /**
   * Returns the ConstraintLayout root so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaReviewHwrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaReviewHwrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to shape the root's layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.item_kana_review_hwr, parent, false);
    // A true value with a null parent throws a NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaReviewHwrBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Twelve ordered lookups; id always holds the current one, so a break leaves behind exactly
    // the failing id.
    missingId: {
      id = R.id.guideline19;
      Guideline guideline19 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline28 == null) {
        break missingId;
      }

      // Like choiceView in the choice layout, this id is camel case; it must match the layout's id
      // as written.
      id = R.id.hwrView;
      HandwritingView2 hwrView = (HandwritingView2) AppUtils.findViewByIdRecursive(id, rootView);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.image_easy;
      ImageView imageEasy = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.image_tips;
      ImageView imageTips = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.image_tips_sound;
      ImageView imageTipsSound = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageTipsSound == null) {
        break missingId;
      }

      // text_hide_kana is looked up before text_kana, so if both were missing only text_hide_kana
      // would be reported.
      id = R.id.text_hide_kana;
      TextView textHideKana = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHideKana == null) {
        break missingId;
      }

      id = R.id.text_kana;
      TextView textKana = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_question;
      KanaTextView textQuestion = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestion == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after all lookups have succeeded.
      return new ItemKanaReviewHwrBinding((ConstraintLayout) rootView, guideline19, guideline24,
          guideline25, guideline26, guideline28, hwrView, imageEasy, imageTips, imageTipsSound,
          textHideKana, textKana, textQuestion);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
