/*
 * Binds the RelativeLayout-rooted history row from R.layout.item_exam_paper_history, keeping its
 * score, subtitle and title text views in final fields. It looks up the same three IDs as the
 * card-based history binding, but here the root must be a RelativeLayout, so each binding class
 * fits only its own layout. The inflate overloads always route through bind(), so the checks below
 * run for every instance.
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

public final class ItemExamPaperHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ItemExamPaperHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView textScore,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textScore = textScore;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamPaperHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPaperHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // that root is what bind() needs to receive.
    View root = inflater.inflate(R.layout.item_exam_paper_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPaperHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both text_score and text_title are missing, only text_score
    // is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.text_score;
      TextView textScore = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemExamPaperHistoryBinding((RelativeLayout) rootView, textScore, textSubtitle,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
