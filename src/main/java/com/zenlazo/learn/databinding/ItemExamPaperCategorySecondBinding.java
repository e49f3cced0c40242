/*
 * Binds the category list row from R.layout.item_exam_paper_category_second, exposing its title
 * and VIP text views next to the RelativeLayout root. Inflation always goes through bind(), which
 * checks text_title before text_vip and stops at the first one that is absent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class ItemExamPaperCategorySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVip;

  private ItemExamPaperCategorySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textTitle, @NonNull TextView textVip) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textVip = textVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamPaperCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element have no parent to turn them
    // into layout params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPaperCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_paper_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPaperCategorySecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_title;
      // If a view has this ID but another type, the cast throws ClassCastException before the null
      // check is reached.
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textVip == null) {
        break missingId;
      }

      return new ItemExamPaperCategorySecondBinding((RelativeLayout) rootView, textTitle, textVip);
    }
    // getResourceName gives a name of the form package:type/entry. A row lacking text_vip
    // therefore fails with a message ending in id/text_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
