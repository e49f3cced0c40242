/*
 * Binds the lyrics header layout: a banner pager, four LinearLayout entries, a search
 * RelativeLayout and a recommend label under a LinearLayout root. The inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, and always finish in bind.
 * bind looks up each view in order and throws naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zhpan.bannerview.BannerViewPager;

import util.AppUtils;

public final class LayoutLyricsHeadViewBinding implements ViewBinding {
  public final BannerViewPager bannerView;

  public final LinearLayout layoutLyricsCollect;

  public final LinearLayout layoutLyricsMake;

  public final LinearLayout layoutLyricsMine;

  public final LinearLayout layoutLyricsRanking;

  public final RelativeLayout layoutSearch;

  public final TextView textRecommend;

  private final LinearLayout rootView;

  private LayoutLyricsHeadViewBinding(LinearLayout rootView, BannerViewPager bannerView,
      LinearLayout layoutLyricsCollect, LinearLayout layoutLyricsMake,
      LinearLayout layoutLyricsMine, LinearLayout layoutLyricsRanking,
      RelativeLayout layoutSearch, TextView textRecommend) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layoutLyricsCollect = layoutLyricsCollect;
    this.layoutLyricsMake = layoutLyricsMake;
    this.layoutLyricsMine = layoutLyricsMine;
    this.layoutLyricsRanking = layoutLyricsRanking;
    this.layoutSearch = layoutSearch;
    this.textRecommend = textRecommend;
  }

  /**
   * All seven lookups must succeed before the constructor runs. The order runs from banner_view to
   * text_recommend, and it decides which id is reported when more than one is missing.
   */
  public static LayoutLyricsHeadViewBinding bind(View rootView) {
    int id;
    // A break from this block jumps to the error code after it, with id still holding the id whose
    // lookup returned null.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = AppUtils.findViewByIdRecursive(id, rootView);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_collect;
      LinearLayout layoutLyricsCollect = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutLyricsCollect == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_make;
      LinearLayout layoutLyricsMake = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutLyricsMake == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_mine;
      LinearLayout layoutLyricsMine = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutLyricsMine == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_ranking;
      LinearLayout layoutLyricsRanking = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutLyricsRanking == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.text_recommend;
      TextView textRecommend = AppUtils.findViewByIdRecursive(id, rootView);
      if (textRecommend == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once all seven views have been found.
      return new LayoutLyricsHeadViewBinding((LinearLayout) rootView, bannerView,
          layoutLyricsCollect, layoutLyricsMake, layoutLyricsMine, layoutLyricsRanking,
          layoutSearch, textRecommend);
    }
    // Only reached by a break. The numeric id becomes its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutLyricsHeadViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters. When
   * attachToParent is true, addView attaches the root, which needs a non-null parent.
   */
  public static LayoutLyricsHeadViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lyrics_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
