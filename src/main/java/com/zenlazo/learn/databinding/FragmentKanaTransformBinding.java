/*
 * Gives typed access to the twenty-one views of the fragment_kana_transform layout. These are two
 * cards with source and destination areas, an edit field, image buttons, text labels, a guideline,
 * a scroll view and a RecyclerView. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves every view in a fixed order, and the first null result aborts with a
 * NullPointerException naming that id. A successful bind yields an immutable set of non-null
 * references, and getRoot returns the ConstraintLayout that was bound.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

public final class FragmentKanaTransformBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout's top element must be a ConstraintLayout or binding
   * fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageButton buttonBack;

  public final CardView cardDst;

  public final CardView cardSrc;

  public final EditText editSrc;

  public final Guideline guideline10;

  public final AppCompatImageButton imageHistoryClear;

  public final AppCompatImageButton imageLanguageSwitch;

  public final RelativeLayout layoutDstAction;

  public final ScrollView layoutDstContent;

  public final RelativeLayout layoutHistoryTitle;

  public final RelativeLayout layoutSrcAction;

  public final RecyclerView recycler;

  public final TextView textDstContent;

  /**
   * Typed as AppCompatImageButton despite the text prefix in its name; textDstShare, textSrcClear
   * and textSrcTranslate are the same.
   */
  public final AppCompatImageButton textDstCopy;

  public final AppCompatImageButton textDstShare;

  public final TextView textDstTitle;

  public final TextView textHistoryTitle;

  public final TextView textLanguageDst;

  public final TextView textLanguageSrc;

  public final AppCompatImageButton textSrcClear;

  public final AppCompatImageButton textSrcTranslate;

  /**
   * Private, so only bind creates instances, and it does so only after checking every view for
   * null.
   */
  private FragmentKanaTransformBinding(ConstraintLayout rootView,
      AppCompatImageButton buttonBack, CardView cardDst, CardView cardSrc,
      EditText editSrc, Guideline guideline10,
      AppCompatImageButton imageHistoryClear,
      AppCompatImageButton imageLanguageSwitch, RelativeLayout layoutDstAction,
      ScrollView layoutDstContent, RelativeLayout layoutHistoryTitle,
      RelativeLayout layoutSrcAction, RecyclerView recycler,
      TextView textDstContent, AppCompatImageButton textDstCopy,
      AppCompatImageButton textDstShare, TextView textDstTitle,
      TextView textHistoryTitle, TextView textLanguageDst,
      TextView textLanguageSrc, AppCompatImageButton textSrcClear,
      AppCompatImageButton textSrcTranslate) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardDst = cardDst;
    this.cardSrc = cardSrc;
    this.editSrc = editSrc;
    this.guideline10 = guideline10;
    this.imageHistoryClear = imageHistoryClear;
    this.imageLanguageSwitch = imageLanguageSwitch;
    this.layoutDstAction = layoutDstAction;
    this.layoutDstContent = layoutDstContent;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutSrcAction = layoutSrcAction;
    this.recycler = recycler;
    this.textDstContent = textDstContent;
    this.textDstCopy = textDstCopy;
    this.textDstShare = textDstShare;
    this.textDstTitle = textDstTitle;
    this.textHistoryTitle = textHistoryTitle;
    this.textLanguageDst = textLanguageDst;
    this.textLanguageSrc = textLanguageSrc;
    this.textSrcClear = textSrcClear;
    this.textSrcTranslate = textSrcTranslate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout params and must
   * be added by the caller.
   */
  public static FragmentKanaTransformBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaTransformBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because with true inflate would
    // return parent instead of the layout root. Passing parent still gives the root fitting layout
    // params.
    View root = inflater.inflate(R.layout.fragment_kana_transform, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; with a null parent and attachToParent true, this
      // throws a NullPointerException and bind is never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its field's declared type, so a view of a different class with a
   * matching id causes a ClassCastException rather than the missing-view message.
   */
  public static FragmentKanaTransformBinding bind(View rootView) {
    // Reassigned before every search; it always holds the id of the last lookup attempted, which
    // is the failing one whenever a break occurs.
    int id;
    // The block ends either in the return or in a break. Because the return is inside, the lines
    // after the block run only when some view was not found.
    missingId:
    {
      id = R.id.button_back;
      // The first lookup; if it fails, none of the other twenty views is searched.
      AppCompatImageButton buttonBack = (AppCompatImageButton) AppUtils.findViewByIdRecursive(R.id.button_back, rootView);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.card_dst;
      CardView cardDst = (CardView) AppUtils.findViewByIdRecursive(R.id.card_dst, rootView);
      if (cardDst == null) {
        break missingId;
      }

      id = R.id.card_src;
      CardView cardSrc = (CardView) AppUtils.findViewByIdRecursive(R.id.card_src, rootView);
      if (cardSrc == null) {
        break missingId;
      }

      id = R.id.edit_src;
      EditText editSrc = (EditText) AppUtils.findViewByIdRecursive(R.id.edit_src, rootView);
      if (editSrc == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline10, rootView);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.image_history_clear;
      AppCompatImageButton imageHistoryClear = (AppCompatImageButton) AppUtils.findViewByIdRecursive(R.id.image_history_clear, rootView);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.image_language_switch;
      AppCompatImageButton imageLanguageSwitch = (AppCompatImageButton) AppUtils.findViewByIdRecursive(R.id.image_language_switch, rootView);
      if (imageLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.layout_dst_action;
      RelativeLayout layoutDstAction = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_dst_action, rootView);
      if (layoutDstAction == null) {
        break missingId;
      }

      id = R.id.layout_dst_content;
      // Cast to ScrollView, while the view named text_dst_content is looked up separately further
      // down.
      ScrollView layoutDstContent = (ScrollView) AppUtils.findViewByIdRecursive(R.id.layout_dst_content, rootView);
      if (layoutDstContent == null) {
        break missingId;
      }

      id = R.id.layout_history_title;
      RelativeLayout layoutHistoryTitle = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_history_title, rootView);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.layout_src_action;
      RelativeLayout layoutSrcAction = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_src_action, rootView);
      if (layoutSrcAction == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Only found and stored here; no adapter or layout manager is attached by the binding.
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_dst_content;
      TextView textDstContent = (TextView) AppUtils.findViewByIdRecursive(R.id.text_dst_content, rootView);
      if (textDstContent == null) {
        break missingId;
      }

      id = R.id.text_dst_copy;
      // Requires an AppCompatImageButton under this id, whatever its name suggests.
      AppCompatImageButton textDstCopy = (AppCompatImageButton) AppUtils.findViewByIdRecursive(R.id.text_dst_copy, rootView);
      if (textDstCopy == null) {
        break missingId;
      }

      id = R.id.text_dst_share;
      AppCompatImageButton textDstShare = (AppCompatImageButton) AppUtils.findViewByIdRecursive(R.id.text_dst_share, rootView);
      if (textDstShare == null) {
        break missingId;
      }

      id = R.id.text_dst_title;
      TextView textDstTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_dst_title, rootView);
      if (textDstTitle == null) {
        break missingId;
      }

      id = R.id.text_history_title;
      TextView textHistoryTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_history_title, rootView);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.text_language_dst;
      TextView textLanguageDst = (TextView) AppUtils.findViewByIdRecursive(R.id.text_language_dst, rootView);
      if (textLanguageDst == null) {
        break missingId;
      }

      id = R.id.text_language_src;
      TextView textLanguageSrc = (TextView) AppUtils.findViewByIdRecursive(R.id.text_language_src, rootView);
      if (textLanguageSrc == null) {
        break missingId;
      }

      id = R.id.text_src_clear;
      AppCompatImageButton textSrcClear = (AppCompatImageButton) AppUtils.findViewByIdRecursive(R.id.text_src_clear, rootView);
      if (textSrcClear == null) {
        break missingId;
      }

      id = R.id.text_src_translate;
      AppCompatImageButton textSrcTranslate = (AppCompatImageButton) AppUtils.findViewByIdRecursive(R.id.text_src_translate, rootView);
      if (textSrcTranslate == null) {
        break missingId;
      }

      // Every lookup above returned non-null, so all twenty-one public fields of the new binding
      // are set; the root cast happens only now, after the children.
      return new FragmentKanaTransformBinding((ConstraintLayout) rootView, buttonBack, cardDst,
          cardSrc, editSrc, guideline10, imageHistoryClear, imageLanguageSwitch, layoutDstAction,
          layoutDstContent, layoutHistoryTitle, layoutSrcAction, recycler, textDstContent,
          textDstCopy, textDstShare, textDstTitle, textHistoryTitle, textLanguageDst,
          textLanguageSrc, textSrcClear, textSrcTranslate);
    }
    // getResourceName returns the package:id/entry form. If edit_src were absent, the message
    // would end in "id/edit_src"; with several missing, the one earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
