/*
 * Binds the item_kana_review_choice layout to ten typed children under a ConstraintLayout root.
 * Among them are a KanaChoicePanelView, four Guidelines, four ImageViews and a KanaTextView for
 * the question. The inflate overloads create the layout and pass it to bind. bind looks up the
 * children by id in a fixed order and throws a NullPointerException naming the first one absent.
 * The instance is built only when all ten are found.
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

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaChoicePanelView;

import androidx.viewbinding.ViewBinding;

public final class ItemKanaReviewChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom KanaChoicePanelView, so bind casts to it and fails with ClassCastException
   * if the layout holds a different type under choiceView.
   */
  @NonNull
  public final KanaChoicePanelView choiceView;

  /**
   * The four Guideline fields are numbered 24, 25, 26 and 28, with no 27; bind requires each of
   * them to exist.
   */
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

  /**
   * Reached only after all ten lookups in bind have succeeded.
   */
  private ItemKanaReviewChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull KanaChoicePanelView choiceView, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26, @NonNull Guideline guideline28,
      @NonNull ImageView imageEasy, @NonNull ImageView imageSound, @NonNull ImageView imageTips,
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

  /**
   * Returns the root as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaReviewChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaReviewChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds to parent only when asked, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_kana_review_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaReviewChoiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Ten lookups, starting with choiceView and then the guidelines in numeric order. If
    // image_sound were missing, choiceView, the four guidelines and image_easy would already be
    // found, and the error would name image_sound without searching the remaining three.
    missingId: {
      // This id is camel case, while the others use underscores; the lookup uses it exactly as
      // declared.
      id = R.id.choiceView;
      KanaChoicePanelView choiceView =
          (KanaChoicePanelView) AppUtils.findViewByIdRecursive(id, rootView);
      if (choiceView == null) {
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

      id = R.id.image_easy;
      ImageView imageEasy = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.image_sound;
      ImageView imageSound = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSound == null) {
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

      id = R.id.text_question;
      KanaTextView textQuestion = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemKanaReviewChoiceBinding((ConstraintLayout) rootView, choiceView, guideline24,
          guideline25, guideline26, guideline28, imageEasy, imageSound, imageTips, imageTipsSound,
          textQuestion);
    }
    // Runs only after a break and names the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
