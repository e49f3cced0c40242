/*
 * Binds the item_wordbook layout: one share image and four text views under a ConstraintLayout
 * root. inflate creates the layout, and bind resolves each of the five children by id through
 * AppUtils.findViewByIdRecursive. The private constructor is reached only when none is null;
 * otherwise a NullPointerException names the first missing resource.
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

public final class ItemWordbookBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageShare;

  public final TextView textLearning;

  public final TextView textName;

  public final TextView textNum;

  public final TextView textVip;

  /**
   * Private; instances come from bind, so all five view fields are set and non-null.
   */
  private ItemWordbookBinding(ConstraintLayout rootView, ImageView imageShare,
      TextView textLearning, TextView textName, TextView textNum, TextView textVip) {
    this.rootView = rootView;
    this.imageShare = imageShare;
    this.textLearning = textLearning;
    this.textName = textName;
    this.textNum = textNum;
    this.textVip = textVip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWordbookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root to parent only when
   * attachToParent is true, which then needs parent to be non-null.
   */
  public static ItemWordbookBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wordbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordbookBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if image_share and text_learning resolve but text_name returns null, the break
    // leaves id equal to R.id.text_name and the message names that resource.
    missingId: {
      id = R.id.image_share;
      ImageView imageShare = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageShare == null) {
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

      id = R.id.text_num;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textVip == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another type throws ClassCastException.
      return new ItemWordbookBinding((ConstraintLayout) rootView, imageShare, textLearning,
          textName, textNum, textVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
