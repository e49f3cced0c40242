/*
 * Holds typed references to the views of the item_word_review_input layout: an edit field, six
 * guidelines, three image views and a question text view under a ConstraintLayout root. The
 * inflate overloads build the layout and hand its root to bind. bind looks up each required child
 * by id through AppUtils.findViewByIdRecursive, then calls the private constructor, so every
 * public field is non-null once an instance exists. A missing child stops construction with a
 * NullPointerException naming the resource, and a child or root of an unexpected type fails at its
 * cast.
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
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.MyEditText;

import androidx.viewbinding.ViewBinding;

public final class ItemWordReviewInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MyEditText editWord;

  public final Guideline guideline19;

  public final Guideline guideline24;

  public final Guideline guideline25;

  public final Guideline guideline26;

  public final Guideline guideline28;

  public final Guideline guideline38;

  public final ImageView imageEasy;

  public final ImageView imageTips;

  public final ImageView imageTipsSound;

  public final KanaTextView textQuestion;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ItemWordReviewInputBinding(ConstraintLayout rootView, MyEditText editWord,
      Guideline guideline19, Guideline guideline24, Guideline guideline25, Guideline guideline26,
      Guideline guideline28, Guideline guideline38, ImageView imageEasy, ImageView imageTips,
      ImageView imageTipsSound, KanaTextView textQuestion) {
    this.rootView = rootView;
    this.editWord = editWord;
    this.guideline19 = guideline19;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.guideline38 = guideline38;
    this.imageEasy = imageEasy;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.textQuestion = textQuestion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  public static ItemWordReviewInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off so the parent only supplies layout parameters, then adds
   * the root itself when asked; a true flag needs a non-null parent, since parent.addView is
   * called on it.
   */
  public static ItemWordReviewInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_review_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordReviewInputBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below; reaching the return means all
    // eleven children were found.
    missingId: {
      id = R.id.edit_word;
      // Lookups run in a fixed order, so only the first missing view is reported; for example, if
      // edit_word is found but guideline19 is not, id still holds R.id.guideline19 when the block
      // is left.
      MyEditText editWord = (MyEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editWord == null) {
        break missingId;
      }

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

      id = R.id.guideline38;
      Guideline guideline38 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline38 == null) {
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

      id = R.id.text_question;
      KanaTextView textQuestion = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestion == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ItemWordReviewInputBinding((ConstraintLayout) rootView, editWord, guideline19,
          guideline24, guideline25, guideline26, guideline28, guideline38, imageEasy, imageTips,
          imageTipsSound, textQuestion);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
