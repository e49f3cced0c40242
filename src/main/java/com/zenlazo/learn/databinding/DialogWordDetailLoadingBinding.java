/*
 * Binds the dialog_word_detail_loading layout, whose root is a FrameLayout, to typed fields. These
 * cover a loading state (progress bar and tips text), an error state (error image and retry text)
 * and a close image. There is also a ConstraintLayout Group for each state; a Group references
 * other views, so setting its visibility applies to all of them. inflate builds the tree and calls
 * bind. bind resolves each of the eight children by id through AppUtils.findViewByIdRecursive. The
 * first id not found raises a NullPointerException naming it, so a returned binding always has
 * every field set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

/**
 * 单词详情加载对话框
 */
public final class DialogWordDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageLoadError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLoadingTips;

  /**
   * Private, so the only way in is bind, which has already found all eight views.
   */
  private DialogWordDetailLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonRetry, @NonNull Group groupError, @NonNull Group groupLoading,
      @NonNull Guideline guideline29, @NonNull ImageView imageClose,
      @NonNull ImageView imageLoadError, @NonNull ProgressBar progressBar,
      @NonNull TextView textLoadingTips) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.groupError = groupError;
    this.groupLoading = groupLoading;
    this.guideline29 = guideline29;
    this.imageClose = imageClose;
    this.imageLoadError = imageLoadError;
    this.progressBar = progressBar;
    this.textLoadingTips = textLoadingTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the inflated view. The addView that follows needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_word_detail_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordDetailLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below and store each id first. If group_loading is missing, for
    // example, the message names group_loading and the later lookups are skipped.
    missingId: {
      id = R.id.button_retry;
      TextView buttonRetry = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_load_error;
      ImageView imageLoadError = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageLoadError == null) {
        break missingId;
      }

      // The cast to ProgressBar requires the layout's progressBar view to be a ProgressBar or a
      // subclass.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_loading_tips;
      TextView textLoadingTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLoadingTips == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even after all
      // children are found.
      return new DialogWordDetailLoadingBinding((FrameLayout) rootView, buttonRetry, groupError,
          groupLoading, guideline29, imageClose, imageLoadError, progressBar, textLoadingTips);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
