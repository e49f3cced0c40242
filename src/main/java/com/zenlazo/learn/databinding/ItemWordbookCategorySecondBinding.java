/*
 * Binds the item_wordbook_category_second layout: a cover image and five text views under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which checks the
 * six children in a fixed order with AppUtils.findViewByIdRecursive. The instance is built only
 * when all are present; the first absent child ends binding with a NullPointerException carrying
 * its resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWordbookCategorySecondBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageCover;

  public final TextView textDesc;

  public final TextView textLearning;

  public final TextView textName;

  public final TextView textVip;

  public final TextView textWordNum;

  /**
   * Only bind calls this, so callers never see a partly filled binding.
   */
  private ItemWordbookCategorySecondBinding(ConstraintLayout rootView, ImageView imageCover,
      TextView textDesc, TextView textLearning, TextView textName, TextView textVip,
      TextView textWordNum) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textDesc = textDesc;
    this.textLearning = textLearning;
    this.textName = textName;
    this.textVip = textVip;
    this.textWordNum = textWordNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and has no layout parameters from a
   * container.
   */
  public static ItemWordbookCategorySecondBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout parameters but never attaches; the explicit addView
   * does that, and requires a non-null parent when attachToParent is true.
   */
  public static ItemWordbookCategorySecondBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wordbook_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordbookCategorySecondBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any null check jumps past the return to the throw; id then holds the last id
    // tried, which is the one that was missing.
    missingId: {
      id = R.id.image_cover;
      ImageView imageCover = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_learning;
      TextView textLearning = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLearning == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWordNum == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemWordbookCategorySecondBinding((ConstraintLayout) rootView, imageCover,
          textDesc, textLearning, textName, textVip, textWordNum);
    }
    // Resolves the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
