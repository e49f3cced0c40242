/*
 * Holds typed references to the views of the item_kana_review_voice_choice layout, so callers
 * reach them without their own lookups. The two inflate overloads create the view tree from that
 * layout and hand its root to bind. bind looks up each of the nine required children by id, stops
 * at the first one that comes back null, and either builds the binding or throws. Once built,
 * every public reference is final and non-null, and getRoot returns the ConstraintLayout at the
 * top of the tree.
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
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaVoiceChoicePanelView;

import util.AppUtils;

public final class ItemKanaReviewVoiceChoiceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * instead of the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KanaVoiceChoicePanelView choiceView;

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
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  @NonNull
  public final KanaTextView textQuestion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemKanaReviewVoiceChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull KanaVoiceChoicePanelView choiceView, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline28, @NonNull ImageView imageEasy, @NonNull ImageView imageTips,
      @NonNull ImageView imageTipsSound, @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.choiceView = choiceView;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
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
  public static ItemKanaReviewVoiceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaReviewVoiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params for the
    // root, while attaching stays a separate step below. When attachToParent is true the parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_kana_review_voice_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaReviewVoiceChoiceBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor. For example, if guideline25 is absent, choiceView and guideline24 are found, id
    // is left at R.id.guideline25, and the exception names that resource.
    missingId: {
      id = R.id.choice_view;
      KanaVoiceChoicePanelView choiceView = (KanaVoiceChoicePanelView) AppUtils.findViewByIdRecursive(R.id.choice_view, rootView);
      if (choiceView == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline24, rootView);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline25, rootView);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline26, rootView);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline28, rootView);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.image_easy;
      ImageView imageEasy = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_easy, rootView);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.image_tips;
      ImageView imageTips = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_tips, rootView);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.image_tips_sound;
      ImageView imageTipsSound = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_tips_sound, rootView);
      if (imageTipsSound == null) {
        break missingId;
      }

      id = R.id.text_question;
      KanaTextView textQuestion = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_question, rootView);
      if (textQuestion == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ItemKanaReviewVoiceChoiceBinding((ConstraintLayout) rootView, choiceView,
          guideline24, guideline25, guideline26, guideline28, imageEasy, imageTips, imageTipsSound,
          textQuestion);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
