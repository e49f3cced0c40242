/*
 * Gives typed access to the fragment_share_book layout: a ConstraintLayout root plus nine
 * children. These are a ColorButton, an AppCompatEditText, three Guidelines, an ImageView, two
 * TextViews and a MyToolbar. Both inflate methods end in bind, which searches for each id in field
 * order and constructs the binding only when all nine are found. The first missing id is turned
 * into its resource name and thrown as a NullPointerException, so callers never get a binding with
 * null fields.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentShareBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnConfirm;

  @NonNull
  public final AppCompatEditText editSharebookId;

  /**
   * The three Guideline fields are required like any other view, although a ConstraintLayout
   * Guideline draws nothing. A layout that drops one makes bind fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView textShareCenter;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so it is called only from bind after every lookup has succeeded.
   */
  private FragmentShareBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnConfirm, @NonNull AppCompatEditText editSharebookId,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline6,
      @NonNull ImageView imageClear, @NonNull TextView textShareCenter, @NonNull TextView textTips,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editSharebookId = editSharebookId;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline6 = guideline6;
    this.imageClear = imageClear;
    this.textShareCenter = textShareCenter;
    this.textTips = textTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation uses parent only for layout
   * parameters, and the view is added afterwards, so the binding's root is always the inflated
   * layout.
   */
  @NonNull
  public static FragmentShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call, and id then holds the last id tried.
    // For example, if image_clear is missing, the five views before it are found and the error
    // names image_clear. In that case text_share_center, text_tips and toolbar are never searched.
    missingId: {
      id = R.id.btn_confirm;
      ColorButton btnConfirm = AppUtils.findViewByIdRecursive(R.id.btn_confirm, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_sharebook_id;
      AppCompatEditText editSharebookId = AppUtils.findViewByIdRecursive(R.id.edit_sharebook_id, rootView);
      if (editSharebookId == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = AppUtils.findViewByIdRecursive(R.id.guideline2, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = AppUtils.findViewByIdRecursive(R.id.guideline3, rootView);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = AppUtils.findViewByIdRecursive(R.id.guideline6, rootView);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = AppUtils.findViewByIdRecursive(R.id.image_clear, rootView);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.text_share_center;
      TextView textShareCenter = AppUtils.findViewByIdRecursive(R.id.text_share_center, rootView);
      if (textShareCenter == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = AppUtils.findViewByIdRecursive(R.id.text_tips, rootView);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all nine lookups, so a root of another
      // class fails here with ClassCastException.
      return new FragmentShareBookBinding((ConstraintLayout) rootView, btnConfirm,
          editSharebookId, guideline2, guideline3, guideline6, imageClear, textShareCenter,
          textTips, toolbar);
    }
    // Reached only by a break from the block above. The resource name lets the thrown message
    // identify which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
