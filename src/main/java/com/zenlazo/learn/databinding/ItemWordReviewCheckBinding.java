/*
 * Binds item_word_review_check, a ConstraintLayout screen with ten required children: two
 * ColorButtons, four Guidelines, three image views and a KanaTextView. Callers go through inflate,
 * which builds the views and delegates, or call bind on an existing root. bind resolves the
 * children in declaration order and constructs the binding only when every one was found; the
 * first missing child aborts with a NullPointerException naming its resource.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemWordReviewCheckBinding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot returns it typed as ConstraintLayout, so callers get
   * layout-specific methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonNotRemember;

  @NonNull
  public final ColorButton buttonRemember;

  /**
   * The four Guideline fields are required like the rest, so removing one of these guidelines from
   * the layout makes bind throw even if no code reads the field.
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
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  @NonNull
  public final KanaTextView textQuestion;

  private ItemWordReviewCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonNotRemember, @NonNull ColorButton buttonRemember,
      @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull Guideline guideline26, @NonNull Guideline guideline28,
      @NonNull ImageView imageEasy, @NonNull ImageView imageTips,
      @NonNull ImageView imageTipsSound, @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.buttonNotRemember = buttonNotRemember;
    this.buttonRemember = buttonRemember;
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
  public static ItemWordReviewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), leaving the root unattached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs;
    // attachment is done manually below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_word_review_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewCheckBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run button_not_remember, button_remember, guideline24, guideline25, guideline26,
    // guideline28, image_easy, image_tips, image_tips_sound, text_question; e.g. with image_tips
    // and text_question both absent, eight lookups run and only image_tips is reported.
    missingId: {
      ColorButton buttonNotRemember = AppUtils.findViewByIdRecursive(R.id.button_not_remember, rootView);
      if (buttonNotRemember == null) {
        id = R.id.button_not_remember;
        break missingId;
      }
      ColorButton buttonRemember = AppUtils.findViewByIdRecursive(R.id.button_remember, rootView);
      if (buttonRemember == null) {
        id = R.id.button_remember;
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
      // Reached only after all ten lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ItemWordReviewCheckBinding((ConstraintLayout) rootView, buttonNotRemember,
          buttonRemember, guideline24, guideline25, guideline26, guideline28, imageEasy, imageTips,
          imageTipsSound, textQuestion);
    }
    // getResourceName renders id as package:type/entry text, so the message names the view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
