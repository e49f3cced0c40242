/*
 * Binds the fragment_kana_review layout to six typed views: a search image, a banner frame, two
 * text views, a toolbar and a NonSwipePager. bind looks them up in order and constructs the
 * binding only if all are found. Otherwise it throws, naming the first id that was missing. The
 * inflate overloads only create the tree and delegate to bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;

public final class FragmentKanaReviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageSearch;

  public final FrameLayout layoutBanner;

  public final TextView textLastWord;

  public final TextView textReviewNum;

  public final MyToolbar toolbar;

  public final NonSwipePager viewPager;

  private FragmentKanaReviewBinding(RelativeLayout rootView, ImageView imageSearch,
      FrameLayout layoutBanner, TextView textLastWord, TextView textReviewNum,
      MyToolbar toolbar, NonSwipePager viewPager) {
    this.rootView = rootView;
    this.imageSearch = imageSearch;
    this.layoutBanner = layoutBanner;
    this.textLastWord = textLastWord;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container; the root is returned detached and without parent layout params.
   */
  public static FragmentKanaReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflated root, not parent, is what bind receives; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_kana_review, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws before binding
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because of the cast at the end; each child is cast to its
   * field's type as it is found.
   */
  public static FragmentKanaReviewBinding bind(View rootView) {
    // Holds the id currently being searched, so the error path can report which view was absent.
    int id;
    // Only the return leaves this block normally; any break continues to the exception after it.
    missingId:
    {
      id = R.id.image_search;
      ImageView imageSearch = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_search, rootView);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.layout_banner, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.text_last_word;
      TextView textLastWord = (TextView) AppUtils.findViewByIdRecursive(R.id.text_last_word, rootView);
      if (textLastWord == null) {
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

      // Reached only once all six views are non-null.
      return new FragmentKanaReviewBinding((RelativeLayout) rootView, imageSearch, layoutBanner,
          textLastWord, textReviewNum, toolbar, viewPager);
    }
    // getResourceName gives the package:id/entry form; a missing layout_banner would end the
    // message with "id/layout_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
