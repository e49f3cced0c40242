/*
 * Binds the item_word_review_spell layout: three guidelines, three image views and a KanaSpellView
 * under a ConstraintLayout root. inflate builds the layout and passes its root to bind, which
 * finds each child by id with AppUtils.findViewByIdRecursive. bind stops at the first absent child
 * and reports it by resource name in a NullPointerException, and otherwise returns an instance
 * whose fields are all non-null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.word.review.view.spell.KanaSpellView;

import androidx.viewbinding.ViewBinding;

public final class ItemWordReviewSpellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline24;

  public final Guideline guideline26;

  public final Guideline guideline28;

  public final ImageView imageEasy;

  public final ImageView imageTips;

  public final ImageView imageTipsSound;

  public final KanaSpellView spellView;

  /**
   * Only bind calls this, after all seven children have been found.
   */
  private ItemWordReviewSpellBinding(ConstraintLayout rootView, Guideline guideline24,
      Guideline guideline26, Guideline guideline28, ImageView imageEasy, ImageView imageTips,
      ImageView imageTipsSound, KanaSpellView spellView) {
    this.rootView = rootView;
    this.guideline24 = guideline24;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.spellView = spellView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWordReviewSpellBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  public static ItemWordReviewSpellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_review_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordReviewSpellBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.guideline24;
      Guideline guideline24 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline24 == null) {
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

      id = R.id.spell_view;
      // The cast to KanaSpellView fails with ClassCastException if the view with this id is of
      // another type, rather than producing null.
      KanaSpellView spellView = (KanaSpellView) AppUtils.findViewByIdRecursive(id, rootView);
      if (spellView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element cannot be
      // bound.
      return new ItemWordReviewSpellBinding((ConstraintLayout) rootView, guideline24, guideline26,
          guideline28, imageEasy, imageTips, imageTipsSound, spellView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
