/*
 * Inflates or wraps the item_reading_detail_single layout and keeps typed references to its root
 * LinearLayout and five child views. Both inflate overloads build the view tree and pass it to
 * bind, and callers may also call bind on a tree they inflated themselves. bind looks up each
 * child by ID in a fixed order, casts it to its expected type and gives all of them to the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the views found
 * when it was built.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.KanaView2;

public final class ItemReadingDetailSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemArticleDetailLayoutTranslator;

  @NonNull
  public final KanaView2 itemArticleDetailTxtContent;

  @NonNull
  public final KanaTextView itemArticleDetailTxtContentNoKanji;

  @NonNull
  public final TextView itemArticleDetailTxtTranslate;

  /**
   * Held as a plain View, so bind does no cast for it and a view of any type carrying this ID is
   * accepted.
   */
  @NonNull
  public final View itemArticleDetailViewPlaceHolder;

  private ItemReadingDetailSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemArticleDetailLayoutTranslator,
      @NonNull KanaView2 itemArticleDetailTxtContent,
      @NonNull KanaTextView itemArticleDetailTxtContentNoKanji,
      @NonNull TextView itemArticleDetailTxtTranslate, @NonNull View itemArticleDetailViewPlaceHolder) {
    this.rootView = rootView;
    this.itemArticleDetailLayoutTranslator = itemArticleDetailLayoutTranslator;
    this.itemArticleDetailTxtContent = itemArticleDetailTxtContent;
    this.itemArticleDetailTxtContentNoKanji = itemArticleDetailTxtContentNoKanji;
    this.itemArticleDetailTxtTranslate = itemArticleDetailTxtTranslate;
    this.itemArticleDetailViewPlaceHolder = itemArticleDetailViewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not turned into params; false keeps the later addView from being
    // called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and the add is left to the
    // next step; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_reading_detail_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingDetailSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // A break out of this labeled block skips the return and reaches the error code, where id
    // still holds the ID whose lookup failed; if several children are missing, the first one in
    // this order is reported.
    missingId: {
      id = R.id.item_article_detail_layout_translator;
      LinearLayout itemArticleDetailLayoutTranslator = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.item_article_detail_layout_translator, rootView);
      if (itemArticleDetailLayoutTranslator == null) {
        break missingId;
      }

      id = R.id.item_article_detail_txt_content;
      KanaView2 itemArticleDetailTxtContent = (KanaView2) AppUtils.findViewByIdRecursive(R.id.item_article_detail_txt_content, rootView);
      if (itemArticleDetailTxtContent == null) {
        break missingId;
      }

      id = R.id.item_article_detail_txt_content_no_kanji;
      KanaTextView itemArticleDetailTxtContentNoKanji = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.item_article_detail_txt_content_no_kanji, rootView);
      if (itemArticleDetailTxtContentNoKanji == null) {
        break missingId;
      }

      id = R.id.item_article_detail_txt_translate;
      TextView itemArticleDetailTxtTranslate = (TextView) AppUtils.findViewByIdRecursive(R.id.item_article_detail_txt_translate, rootView);
      if (itemArticleDetailTxtTranslate == null) {
        break missingId;
      }

      id = R.id.item_article_detail_view_placeHolder;
      View itemArticleDetailViewPlaceHolder = AppUtils.findViewByIdRecursive(R.id.item_article_detail_view_placeHolder, rootView);
      if (itemArticleDetailViewPlaceHolder == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here, after all five children were found.
      return new ItemReadingDetailSingleBinding((LinearLayout) rootView,
          itemArticleDetailLayoutTranslator, itemArticleDetailTxtContent,
          itemArticleDetailTxtContentNoKanji, itemArticleDetailTxtTranslate,
          itemArticleDetailViewPlaceHolder);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/item_article_detail_txt_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
