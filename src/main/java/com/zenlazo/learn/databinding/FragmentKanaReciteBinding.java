/*
 * Binds the fragment_kana_recite layout: a next button, a content frame, a HandwritingView2, a
 * recite layout, a review counter, a toolbar and a NonSwipePager. The inflate overloads create the
 * tree and hand it to bind. bind finds each view in order and builds the binding only when none is
 * missing. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;

public final class FragmentKanaReciteBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  private final RelativeLayout rootView;

  public final ColorButton buttonNext;

  public final FrameLayout content;

  public final HandwritingView2 hwrView;

  public final RelativeLayout layoutRecite;

  public final TextView textReviewNum;

  public final MyToolbar toolbar;

  public final NonSwipePager viewPager;

  private FragmentKanaReciteBinding(RelativeLayout rootView, ColorButton buttonNext,
      FrameLayout content, HandwritingView2 hwrView,
      RelativeLayout layoutRecite, TextView textReviewNum, MyToolbar toolbar,
      NonSwipePager viewPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.content = content;
    this.hwrView = hwrView;
    this.layoutRecite = layoutRecite;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller receives a detached root with no container layout
   * params.
   */
  public static FragmentKanaReciteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaReciteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.fragment_kana_recite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null lookup; the casts to HandwritingView2 and NonSwipePager require those
   * exact types, or a ClassCastException is thrown instead.
   */
  public static FragmentKanaReciteBinding bind(View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Breaking out of this block is the only way to reach the error lines after it; success
    // returns from inside.
    missingId:
    {
      id = R.id.button_next;
      ColorButton buttonNext = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_next, rootView);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.hwr_view;
      HandwritingView2 hwrView = (HandwritingView2) AppUtils.findViewByIdRecursive(R.id.hwr_view, rootView);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.layout_recite;
      RelativeLayout layoutRecite = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_recite, rootView);
      if (layoutRecite == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_review_num, rootView);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipePager viewPager = (NonSwipePager) AppUtils.findViewByIdRecursive(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point, so every field of the new binding is non-null.
      return new FragmentKanaReciteBinding((RelativeLayout) rootView, buttonNext, content, hwrView,
          layoutRecite, textReviewNum, toolbar, viewPager);
    }
    // getResourceName yields the package:id/entry form; if hwr_view is absent, the message ends in
    // "id/hwr_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
