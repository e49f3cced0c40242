/*
 * Wraps the footer_reading_detail_word_title layout: a RelativeLayout root whose three TextViews
 * and LinearLayout container are exposed as final fields. Both inflate overloads end in bind,
 * which finds each child in turn and throws if any is absent. A returned binding therefore always
 * has all four fields set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FooterReadingDetailWordTitleBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout, which matches the cast made in bind.
   */
  private final RelativeLayout rootView;

  public final TextView divider;

  public final LinearLayout layoutContainer;

  public final TextView textMore;

  public final TextView textWordNum;

  private FooterReadingDetailWordTitleBinding(RelativeLayout rootView,
      TextView divider, LinearLayout layoutContainer, TextView textMore,
      TextView textWordNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutContainer = layoutContainer;
    this.textMore = textMore;
    this.textWordNum = textWordNum;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FooterReadingDetailWordTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterReadingDetailWordTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView so that bind receives
    // the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.footer_reading_detail_word_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FooterReadingDetailWordTitleBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. If text_more is absent, divider and layout_container are
      // found first, id then holds R.id.text_more, and the thrown message names that entry.
      id = R.id.divider;
      TextView divider = (TextView) AppUtils.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_container, rootView);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = (TextView) AppUtils.findViewByIdRecursive(R.id.text_more, rootView);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_word_num, rootView);
      if (textWordNum == null) {
        break missingId;
      }

      return new FooterReadingDetailWordTitleBinding((RelativeLayout) rootView, divider,
          layoutContainer, textMore, textWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
