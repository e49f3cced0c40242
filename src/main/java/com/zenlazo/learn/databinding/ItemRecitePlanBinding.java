/*
 * Inflates or wraps the item_recite_plan layout, a ConstraintLayout root with eight children: six
 * TextViews, including the two with button_ IDs, one ImageView and one ProgressBar. inflate builds
 * the tree and passes it to bind, which looks up the children in the order delete, sync, cover,
 * progress, daily, learning, name, word count. The first child not found is named in the
 * NullPointerException thrown after the labeled block. Each field is final and set once in the
 * private constructor.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

public final class ItemRecitePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonSync;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDaily;

  @NonNull
  public final TextView textLearning;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWordNum;

  private ItemRecitePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDelete, @NonNull TextView buttonSync, @NonNull ImageView imageCover,
      @NonNull ProgressBar progressBar, @NonNull TextView textDaily,
      @NonNull TextView textLearning, @NonNull TextView textName, @NonNull TextView textWordNum) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonSync = buttonSync;
    this.imageCover = imageCover;
    this.progressBar = progressBar;
    this.textDaily = textDaily;
    this.textLearning = textLearning;
    this.textName = textName;
    this.textWordNum = textWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecitePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecitePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is added below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recite_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecitePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // id is reassigned before each of the eight lookups, so a break reports the one that failed;
    // e.g. if progress_bar is missing, the three views found before it are discarded and id is
    // R.id.progress_bar.
    missingId: {
      id = R.id.button_delete;
      TextView buttonDelete = (TextView) AppUtils.findViewByIdRecursive(R.id.button_delete, rootView);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_sync;
      TextView buttonSync = (TextView) AppUtils.findViewByIdRecursive(R.id.button_sync, rootView);
      if (buttonSync == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_cover, rootView);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Casting to ProgressBar requires the view with this ID to be a ProgressBar or a subclass;
      // another type throws ClassCastException.
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_daily;
      TextView textDaily = (TextView) AppUtils.findViewByIdRecursive(R.id.text_daily, rootView);
      if (textDaily == null) {
        break missingId;
      }

      id = R.id.text_learning;
      TextView textLearning = (TextView) AppUtils.findViewByIdRecursive(R.id.text_learning, rootView);
      if (textLearning == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(R.id.text_name, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_word_num, rootView);
      if (textWordNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRecitePlanBinding((ConstraintLayout) rootView, buttonDelete, buttonSync,
          imageCover, progressBar, textDaily, textLearning, textName, textWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
