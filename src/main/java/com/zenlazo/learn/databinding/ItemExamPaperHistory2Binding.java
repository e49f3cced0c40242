/*
 * Holds the three text views of a history card laid out by R.layout.item_exam_paper_history2,
 * whose root is a CardView. Either inflate overload inflates without attaching, adds the root to
 * the parent itself if asked, and then runs bind(). Every binding, however it is created, has
 * therefore passed the same checks for text_score, text_subtitle and text_title, in that order.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class ItemExamPaperHistory2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * The constructor is private, so instances come only from bind(), and every field is known to be
   * non-null once constructed.
   */
  private ItemExamPaperHistory2Binding(@NonNull CardView rootView, @NonNull TextView textScore,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textScore = textScore;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamPaperHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPaperHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_paper_history2, parent, false);
    // A true flag with a null parent dereferences null here, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPaperHistory2Binding bind(@NonNull View rootView) {
    int id;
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

      // The root is cast only after all three lookups succeed. A root that is not a CardView then
      // throws ClassCastException rather than the missing-view error.
      return new ItemExamPaperHistory2Binding((CardView) rootView, textScore, textSubtitle,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
