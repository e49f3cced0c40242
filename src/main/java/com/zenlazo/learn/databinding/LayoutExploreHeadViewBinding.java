/*
 * Binds an inflated R.layout.layout_explore_head_view tree, rooted in a LinearLayout, to final
 * typed fields. These cover a BannerViewPager from the bannerview library, a RecyclerView, a
 * TextView, and a set of LinearLayout and RelativeLayout containers. Either inflate overload hands
 * its root to bind. bind looks up, null-checks and casts each id in a fixed order, then passes the
 * results to the private constructor, so a returned binding never has an unset field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The private constructor means bind is the only way to obtain an instance. The binding keeps
 * nothing but the references it is given.
 */
public final class LayoutExploreHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view at banner_view to BannerViewPager, so the layout must declare that class
   * or a subclass at this id.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LinearLayout layoutCommonKanji;

  @NonNull
  public final LinearLayout layoutJapaneseConversation;

  @NonNull
  public final LinearLayout layoutKana;

  @NonNull
  public final LinearLayout layoutKanjiTransform;

  @NonNull
  public final LinearLayout layoutListening;

  @NonNull
  public final LinearLayout layoutLyrics;

  /**
   * The only container typed RelativeLayout. bind's cast at layout_reading throws
   * ClassCastException if the layout declares a LinearLayout there like its siblings.
   */
  @NonNull
  public final RelativeLayout layoutReading;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final LinearLayout layoutVerbTransform;

  /**
   * bind only finds and casts this RecyclerView. Nothing here sets a layout manager or adapter, so
   * that is left to the code using the binding.
   */
  @NonNull
  public final RecyclerView recyclerReading;

  @NonNull
  public final TextView textReadingMore;

  /**
   * Stores references only. Null safety comes from bind's checks, since bind is the sole caller.
   */
  private LayoutExploreHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull LinearLayout layoutCommonKanji,
      @NonNull LinearLayout layoutJapaneseConversation, @NonNull LinearLayout layoutKana,
      @NonNull LinearLayout layoutKanjiTransform, @NonNull LinearLayout layoutListening,
      @NonNull LinearLayout layoutLyrics, @NonNull RelativeLayout layoutReading,
      @NonNull LinearLayout layoutTranslate, @NonNull LinearLayout layoutVerbTransform,
      @NonNull RecyclerView recyclerReading, @NonNull TextView textReadingMore) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layoutCommonKanji = layoutCommonKanji;
    this.layoutJapaneseConversation = layoutJapaneseConversation;
    this.layoutKana = layoutKana;
    this.layoutKanjiTransform = layoutKanjiTransform;
    this.layoutListening = layoutListening;
    this.layoutLyrics = layoutLyrics;
    this.layoutReading = layoutReading;
    this.layoutTranslate = layoutTranslate;
    this.layoutVerbTransform = layoutVerbTransform;
    this.recyclerReading = recyclerReading;
    this.textReadingMore = textReadingMore;
  }

  /**
   * Returns the root narrowed to LinearLayout, which is valid because bind casts it before
   * constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout_* attributes are not applied as layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's own root rather than parent. This is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.layout_explore_head_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree. The lookups go in a fixed order, from banner_view to
   * text_reading_more, so if several ids are absent only the earliest in that order is reported.
   */
  @NonNull
  public static LayoutExploreHeadViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block to the throw below; the block itself can
    // only end by returning.
    missingId: {
      // id is updated before every lookup so that, after a break, it holds exactly the id that
      // came back null.
      id = R.id.banner_view;
      BannerViewPager bannerView = (BannerViewPager) AppUtils.findViewByIdRecursive(R.id.banner_view, rootView);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.layout_common_kanji;
      LinearLayout layoutCommonKanji = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_common_kanji, rootView);
      if (layoutCommonKanji == null) {
        break missingId;
      }

      id = R.id.layout_japanese_conversation;
      LinearLayout layoutJapaneseConversation = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_japanese_conversation, rootView);
      if (layoutJapaneseConversation == null) {
        break missingId;
      }

      id = R.id.layout_kana;
      LinearLayout layoutKana = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_kana, rootView);
      if (layoutKana == null) {
        break missingId;
      }

      id = R.id.layout_kanji_transform;
      LinearLayout layoutKanjiTransform = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_kanji_transform, rootView);
      if (layoutKanjiTransform == null) {
        break missingId;
      }

      id = R.id.layout_listening;
      LinearLayout layoutListening = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_listening, rootView);
      if (layoutListening == null) {
        break missingId;
      }

      id = R.id.layout_lyrics;
      LinearLayout layoutLyrics = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_lyrics, rootView);
      if (layoutLyrics == null) {
        break missingId;
      }

      id = R.id.layout_reading;
      RelativeLayout layoutReading = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_reading, rootView);
      if (layoutReading == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_translate, rootView);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.layout_verb_transform;
      LinearLayout layoutVerbTransform = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_verb_transform, rootView);
      if (layoutVerbTransform == null) {
        break missingId;
      }

      id = R.id.recycler_reading;
      RecyclerView recyclerReading = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.recycler_reading, rootView);
      if (recyclerReading == null) {
        break missingId;
      }

      id = R.id.text_reading_more;
      TextView textReadingMore = (TextView) AppUtils.findViewByIdRecursive(R.id.text_reading_more, rootView);
      if (textReadingMore == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // class, after all child lookups succeeded.
      return new LayoutExploreHeadViewBinding((LinearLayout) rootView, bannerView,
          layoutCommonKanji, layoutJapaneseConversation, layoutKana, layoutKanjiTransform,
          layoutListening, layoutLyrics, layoutReading, layoutTranslate, layoutVerbTransform,
          recyclerReading, textReadingMore);
    }
    // For instance, a tree without recycler_reading, but with every earlier view, breaks at the
    // eleventh lookup, and the message ends in id/recycler_reading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
