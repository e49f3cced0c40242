/*
 * Binds item_word_review_choice, a ConstraintLayout screen with ten required children: a
 * WordChoicePanelView, four Guidelines, four image views and a KanaTextView. inflate creates the
 * hierarchy and hands the root to bind, which resolves the children by ID in declaration order. A
 * binding is constructed only when every lookup succeeds; otherwise the first missing child is
 * reported in a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.word.review.view.choice.panel.WordChoicePanelView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemWordReviewChoiceBinding implements ViewBinding {
  /**
   * Root handed to bind and returned unchanged by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.choice_view and checked first in bind, so a layout lacking it fails before any
   * other lookup.
   */
  @NonNull
  public final WordChoicePanelView choiceView;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final ImageView imageSound;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  @NonNull
  public final KanaTextView textQuestion;

  private ItemWordReviewChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull WordChoicePanelView choiceView, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline28, @NonNull ImageView imageEasy,
      @NonNull ImageView imageSound, @NonNull ImageView imageTips,
      @NonNull ImageView imageTipsSound, @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.choiceView = choiceView;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
    this.imageSound = imageSound;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordReviewChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not the parent;
    // parent.addView follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_review_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewChoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null stores its ID and breaks out, skipping the remaining lookups
    // and the return; e.g. if image_sound is missing, seven lookups ran and image_sound is the one
    // reported even if text_question is missing too.
    missingId: {
      WordChoicePanelView choiceView = AppUtils.findViewByIdRecursive(R.id.choice_view, rootView);
      if (choiceView == null) {
        id = R.id.choice_view;
        break missingId;
      }
      Guideline guideline24 = AppUtils.findViewByIdRecursive(R.id.guideline24, rootView);
      if (guideline24 == null) {
        id = R.id.guideline24;
        break missingId;
      }
      Guideline guideline25 = AppUtils.findViewByIdRecursive(R.id.guideline25, rootView);
      if (guideline25 == null) {
        id = R.id.guideline25;
        break missingId;
      }
      Guideline guideline26 = AppUtils.findViewByIdRecursive(R.id.guideline26, rootView);
      if (guideline26 == null) {
        id = R.id.guideline26;
        break missingId;
      }
      Guideline guideline28 = AppUtils.findViewByIdRecursive(R.id.guideline28, rootView);
      if (guideline28 == null) {
        id = R.id.guideline28;
        break missingId;
      }
      ImageView imageEasy = AppUtils.findViewByIdRecursive(R.id.image_easy, rootView);
      if (imageEasy == null) {
        id = R.id.image_easy;
        break missingId;
      }
      ImageView imageSound = AppUtils.findViewByIdRecursive(R.id.image_sound, rootView);
      if (imageSound == null) {
        id = R.id.image_sound;
        break missingId;
      }
      ImageView imageTips = AppUtils.findViewByIdRecursive(R.id.image_tips, rootView);
      if (imageTips == null) {
        id = R.id.image_tips;
        break missingId;
      }
      ImageView imageTipsSound = AppUtils.findViewByIdRecursive(R.id.image_tips_sound, rootView);
      if (imageTipsSound == null) {
        id = R.id.image_tips_sound;
        break missingId;
      }
      KanaTextView textQuestion = AppUtils.findViewByIdRecursive(R.id.text_question, rootView);
      if (textQuestion == null) {
        id = R.id.text_question;
        break missingId;
      }
      // Reached only after all ten lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemWordReviewChoiceBinding((ConstraintLayout) rootView, choiceView, guideline24,
          guideline25, guideline26, guideline28, imageEasy, imageSound, imageTips, imageTipsSound,
          textQuestion);
    }
    // The int id becomes package:type/entry text via getResourceName, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
