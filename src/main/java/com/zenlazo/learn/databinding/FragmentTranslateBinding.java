/*
 * Binds the translate screen's inflated layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_translate and hands its root to bind. bind looks up each required child by id
 * through AppUtils.findViewByIdRecursive, casts it to its declared widget type, and passes all of
 * them with the root to the private constructor. The object keeps only these final references, so
 * callers read widgets from its public fields and use getRoot as the view to display. The first
 * lookup that returns null ends binding with a NullPointerException naming that resource.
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

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView;

import androidx.viewbinding.ViewBinding;

/**
 * Immutable holder: every field is assigned once in the constructor and nothing reassigns it. A
 * binding therefore stays tied to the one view tree it was built from, and inflating again yields
 * a separate binding.
 */
public final class FragmentTranslateBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageButton buttonBack;

  public final ColorButton buttonDstWordList;

  public final ColorButton buttonSrcWordList;

  public final CardView cardDst;

  public final CardView cardSrc;

  public final EditText editSrc;

  /**
   * Custom KoreanSentenceView instances, looked up like the framework widgets. bind casts to this
   * class, so the layout must declare this type or a subclass under these ids.
   */
  public final KoreanSentenceView exampleKanaDstContent;

  public final KoreanSentenceView exampleKanaSrcContent;

  /**
   * A Guideline only positions siblings inside the ConstraintLayout. It is still a required lookup
   * in bind, so removing it from the layout breaks binding.
   */
  public final Guideline guideline10;

  public final AppCompatImageButton imageHistoryClear;

  public final AppCompatImageButton imageLanguageSwitch;

  public final AppCompatImageButton imageSetting;

  public final RelativeLayout layoutDstAction;

  public final ScrollView layoutDstContent;

  public final ScrollView layoutDstContentKana;

  public final RelativeLayout layoutHistoryTitle;

  public final RelativeLayout layoutSrcAction;

  public final ScrollView layoutSrcContent;

  public final ScrollView layoutSrcContentKana;

  public final RecyclerView recycler;

  public final TextView textDstContent;

  /**
   * Despite the text prefix, this and the other copy, play, share, clear, close and translate
   * fields are typed AppCompatImageButton. The declared type, not the name, decides what bind
   * casts to.
   */
  public final AppCompatImageButton textDstCopy;

  public final AppCompatImageButton textDstPlay;

  public final AppCompatImageButton textDstShare;

  public final TextView textDstTips;

  public final TextView textDstTitle;

  public final TextView textHistoryTitle;

  public final TextView textLanguageDst;

  public final TextView textLanguageSrc;

  public final AppCompatImageButton textSrcClear;

  public final AppCompatImageButton textSrcClose;

  public final TextView textSrcContent;

  public final AppCompatImageButton textSrcCopy;

  public final AppCompatImageButton textSrcPlay;

  public final AppCompatImageButton textSrcShare;

  public final TextView textSrcTips;

  public final AppCompatImageButton textSrcTranslate;

  /**
   * Private so that instances come only from bind, which has already rejected every null. The
   * constructor itself does no checks and just stores the references.
   */
  private FragmentTranslateBinding(ConstraintLayout rootView, AppCompatImageButton buttonBack,
      ColorButton buttonDstWordList, ColorButton buttonSrcWordList, CardView cardDst,
      CardView cardSrc, EditText editSrc, KoreanSentenceView exampleKanaDstContent,
      KoreanSentenceView exampleKanaSrcContent, Guideline guideline10,
      AppCompatImageButton imageHistoryClear, AppCompatImageButton imageLanguageSwitch,
      AppCompatImageButton imageSetting, RelativeLayout layoutDstAction, ScrollView layoutDstContent,
      ScrollView layoutDstContentKana, RelativeLayout layoutHistoryTitle,
      RelativeLayout layoutSrcAction, ScrollView layoutSrcContent, ScrollView layoutSrcContentKana,
      RecyclerView recycler, TextView textDstContent, AppCompatImageButton textDstCopy,
      AppCompatImageButton textDstPlay, AppCompatImageButton textDstShare, TextView textDstTips,
      TextView textDstTitle, TextView textHistoryTitle, TextView textLanguageDst,
      TextView textLanguageSrc, AppCompatImageButton textSrcClear,
      AppCompatImageButton textSrcClose, TextView textSrcContent, AppCompatImageButton textSrcCopy,
      AppCompatImageButton textSrcPlay, AppCompatImageButton textSrcShare, TextView textSrcTips,
      AppCompatImageButton textSrcTranslate) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDstWordList = buttonDstWordList;
    this.buttonSrcWordList = buttonSrcWordList;
    this.cardDst = cardDst;
    this.cardSrc = cardSrc;
    this.editSrc = editSrc;
    this.exampleKanaDstContent = exampleKanaDstContent;
    this.exampleKanaSrcContent = exampleKanaSrcContent;
    this.guideline10 = guideline10;
    this.imageHistoryClear = imageHistoryClear;
    this.imageLanguageSwitch = imageLanguageSwitch;
    this.imageSetting = imageSetting;
    this.layoutDstAction = layoutDstAction;
    this.layoutDstContent = layoutDstContent;
    this.layoutDstContentKana = layoutDstContentKana;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutSrcAction = layoutSrcAction;
    this.layoutSrcContent = layoutSrcContent;
    this.layoutSrcContentKana = layoutSrcContentKana;
    this.recycler = recycler;
    this.textDstContent = textDstContent;
    this.textDstCopy = textDstCopy;
    this.textDstPlay = textDstPlay;
    this.textDstShare = textDstShare;
    this.textDstTips = textDstTips;
    this.textDstTitle = textDstTitle;
    this.textHistoryTitle = textHistoryTitle;
    this.textLanguageDst = textLanguageDst;
    this.textLanguageSrc = textLanguageSrc;
    this.textSrcClear = textSrcClear;
    this.textSrcClose = textSrcClose;
    this.textSrcContent = textSrcContent;
    this.textSrcCopy = textSrcCopy;
    this.textSrcPlay = textSrcPlay;
    this.textSrcShare = textSrcShare;
    this.textSrcTips = textSrcTips;
    this.textSrcTranslate = textSrcTranslate;
  }

  /**
   * Returns the narrowed ConstraintLayout type instead of View, which Java allows as a covariant
   * override of ViewBinding.getRoot. Callers can use layout-specific methods without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater generates no LayoutParams for the root and nothing is
   * attached. The caller must add getRoot to a hierarchy itself.
   */
  public static FragmentTranslateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. When parent is non-null, the root also gets LayoutParams generated
    // by that parent.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    // Attachment is done by hand after inflating. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id still throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, and searches from rootView downward. All
   * thirty-seven ids must resolve; no view here is optional.
   */
  public static FragmentTranslateBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block rather than a loop lets each lookup keep its own typed local. A break skips
    // straight to the throw, with id still holding the id just tried.
    missingId: {
      // Setting id before each lookup is what keeps the error message accurate. If an assignment
      // moved below its lookup, a missing buttonDstWordList would be reported under the buttonBack
      // id instead.
      id = R.id.buttonBack;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another class under this id throws ClassCastException here instead of the missing-view
      // exception.
      AppCompatImageButton buttonBack = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDstWordList;
      ColorButton buttonDstWordList = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonDstWordList == null) {
        break missingId;
      }

      id = R.id.buttonSrcWordList;
      ColorButton buttonSrcWordList = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonSrcWordList == null) {
        break missingId;
      }

      id = R.id.cardDst;
      CardView cardDst = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cardDst == null) {
        break missingId;
      }

      id = R.id.cardSrc;
      CardView cardSrc = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cardSrc == null) {
        break missingId;
      }

      id = R.id.editSrc;
      EditText editSrc = (EditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editSrc == null) {
        break missingId;
      }

      id = R.id.exampleKanaDstContent;
      KoreanSentenceView exampleKanaDstContent = (KoreanSentenceView) AppUtils.findViewByIdRecursive(id, rootView);
      if (exampleKanaDstContent == null) {
        break missingId;
      }

      id = R.id.exampleKanaSrcContent;
      KoreanSentenceView exampleKanaSrcContent = (KoreanSentenceView) AppUtils.findViewByIdRecursive(id, rootView);
      if (exampleKanaSrcContent == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.imageHistoryClear;
      AppCompatImageButton imageHistoryClear = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.imageLanguageSwitch;
      AppCompatImageButton imageLanguageSwitch = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      AppCompatImageButton imageSetting = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutDstAction;
      RelativeLayout layoutDstAction = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutDstAction == null) {
        break missingId;
      }

      id = R.id.layoutDstContent;
      ScrollView layoutDstContent = (ScrollView) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutDstContent == null) {
        break missingId;
      }

      id = R.id.layoutDstContentKana;
      ScrollView layoutDstContentKana = (ScrollView) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutDstContentKana == null) {
        break missingId;
      }

      id = R.id.layoutHistoryTitle;
      RelativeLayout layoutHistoryTitle = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.layoutSrcAction;
      RelativeLayout layoutSrcAction = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSrcAction == null) {
        break missingId;
      }

      id = R.id.layoutSrcContent;
      ScrollView layoutSrcContent = (ScrollView) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSrcContent == null) {
        break missingId;
      }

      id = R.id.layoutSrcContentKana;
      ScrollView layoutSrcContentKana = (ScrollView) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSrcContentKana == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textDstContent;
      TextView textDstContent = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDstContent == null) {
        break missingId;
      }

      id = R.id.textDstCopy;
      AppCompatImageButton textDstCopy = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDstCopy == null) {
        break missingId;
      }

      id = R.id.textDstPlay;
      AppCompatImageButton textDstPlay = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDstPlay == null) {
        break missingId;
      }

      id = R.id.textDstShare;
      AppCompatImageButton textDstShare = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDstShare == null) {
        break missingId;
      }

      id = R.id.textDstTips;
      TextView textDstTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDstTips == null) {
        break missingId;
      }

      id = R.id.textDstTitle;
      TextView textDstTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDstTitle == null) {
        break missingId;
      }

      id = R.id.textHistoryTitle;
      TextView textHistoryTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.textLanguageDst;
      TextView textLanguageDst = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLanguageDst == null) {
        break missingId;
      }

      id = R.id.textLanguageSrc;
      TextView textLanguageSrc = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLanguageSrc == null) {
        break missingId;
      }

      id = R.id.textSrcClear;
      AppCompatImageButton textSrcClear = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSrcClear == null) {
        break missingId;
      }

      id = R.id.textSrcClose;
      AppCompatImageButton textSrcClose = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSrcClose == null) {
        break missingId;
      }

      id = R.id.textSrcContent;
      TextView textSrcContent = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSrcContent == null) {
        break missingId;
      }

      id = R.id.textSrcCopy;
      AppCompatImageButton textSrcCopy = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSrcCopy == null) {
        break missingId;
      }

      id = R.id.textSrcPlay;
      AppCompatImageButton textSrcPlay = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSrcPlay == null) {
        break missingId;
      }

      id = R.id.textSrcShare;
      AppCompatImageButton textSrcShare = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSrcShare == null) {
        break missingId;
      }

      id = R.id.textSrcTips;
      TextView textSrcTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSrcTips == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all thirty-seven views were found, so the
      // constructor below never receives null.
      id = R.id.textSrcTranslate;
      AppCompatImageButton textSrcTranslate = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSrcTranslate == null) {
        break missingId;
      }

      // The root cast comes only after every child lookup succeeds. A layout with both a missing
      // child and a non-ConstraintLayout root therefore reports the missing child first.
      return new FragmentTranslateBinding((ConstraintLayout) rootView, buttonBack, buttonDstWordList,
          buttonSrcWordList, cardDst, cardSrc, editSrc, exampleKanaDstContent,
          exampleKanaSrcContent, guideline10, imageHistoryClear, imageLanguageSwitch, imageSetting,
          layoutDstAction, layoutDstContent, layoutDstContentKana, layoutHistoryTitle,
          layoutSrcAction, layoutSrcContent, layoutSrcContentKana, recycler, textDstContent,
          textDstCopy, textDstPlay, textDstShare, textDstTips, textDstTitle, textHistoryTitle,
          textLanguageDst, textLanguageSrc, textSrcClear, textSrcClose, textSrcContent, textSrcCopy,
          textSrcPlay, textSrcShare, textSrcTips, textSrcTranslate);
    }
    // Reached only through a break. Turns the numeric id into its full resource name, in the
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound object. For
    // example, if only the textSrcTips view is absent, the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
