/*
 * Gives typed access to the views of the word-detail layout, whose root is a NestedScrollView.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind, and both paths end in bind. bind searches below the root for each view by
 * ID in a fixed order and casts it to its declared type. Only when every view is found does it
 * pass them all to the private constructor. The instance holds final fields alone, so it keeps no
 * state that changes after construction.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

/**
 * Each field holds one view of the layout. The constructor is private and bind calls it only after
 * every null check has passed, so code using an instance can rely on every field being non-null.
 */
public final class LayoutDictWordDetailBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; bind fills it from the same rootView as scrollView,
   * so the two are one object.
   */
  private final NestedScrollView rootView;

  /**
   * Declared as ColorButton, so bind casts the found view to that class, and a layout that puts
   * another class under this ID fails with ClassCastException.
   */
  public final ColorButton buttonErrorReport;

  /**
   * The divider fields are plain View references, so bind casts nothing for them and any view
   * class in the layout is accepted.
   */
  public final View dividerCollocations;

  public final View dividerComponents;

  public final View dividerEnInter;

  public final View dividerErrorReport;

  public final View dividerInter;

  public final View dividerNote;

  public final ImageView imageCollect;

  public final ImageView imageNoteDelete;

  public final ImageView imageNoteEdit;

  public final ImageView imageVoice;

  public final FrameLayout layoutAntonym;

  public final LinearLayout layoutCollocations;

  public final LinearLayout layoutComponents;

  public final LinearLayout layoutComponentsContent;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutExchange;

  public final LinearLayout layoutExchangeContent;

  public final FrameLayout layoutHomograph;

  public final LinearLayout layoutInter;

  public final LinearLayout layoutKanji;

  public final LinearLayout layoutKrInter;

  public final RelativeLayout layoutNote;

  public final LinearLayout layoutSimpleInter;

  public final FrameLayout layoutSynonym;

  public final LinearLayout layoutVoice;

  /**
   * Not looked up by ID: bind takes it from the root itself, so it is the same NestedScrollView as
   * rootView.
   */
  public final NestedScrollView scrollView;

  public final TextView textCollocationsTag;

  public final TextView textComponentsTag;

  public final TextView textComponentsWord;

  public final TextView textEnInterTag;

  public final TextView textExchangeTag;

  public final TextView textInterTag;

  public final TextView textKanji;

  public final TextView textKanjiTag;

  public final TextView textNote;

  public final TextView textNoteAdd;

  public final TextView textNoteTag;

  public final TextView textNum;

  public final TextView textPhonics;

  public final TextView textTag;

  public final TextView textWord;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so the argument order
   * in bind must match this list exactly; a swap would still compile but would bind the wrong
   * view.
   */
  private LayoutDictWordDetailBinding(NestedScrollView rootView, ColorButton buttonErrorReport,
      View dividerCollocations, View dividerComponents, View dividerEnInter,
      View dividerErrorReport, View dividerInter, View dividerNote, ImageView imageCollect,
      ImageView imageNoteDelete, ImageView imageNoteEdit, ImageView imageVoice,
      FrameLayout layoutAntonym, LinearLayout layoutCollocations, LinearLayout layoutComponents,
      LinearLayout layoutComponentsContent, LinearLayout layoutContent, LinearLayout layoutExchange,
      LinearLayout layoutExchangeContent, FrameLayout layoutHomograph, LinearLayout layoutInter,
      LinearLayout layoutKanji, LinearLayout layoutKrInter, RelativeLayout layoutNote,
      LinearLayout layoutSimpleInter, FrameLayout layoutSynonym, LinearLayout layoutVoice,
      NestedScrollView scrollView, TextView textCollocationsTag, TextView textComponentsTag,
      TextView textComponentsWord, TextView textEnInterTag, TextView textExchangeTag,
      TextView textInterTag, TextView textKanji, TextView textKanjiTag, TextView textNote,
      TextView textNoteAdd, TextView textNoteTag, TextView textNum, TextView textPhonics,
      TextView textTag, TextView textWord) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.dividerCollocations = dividerCollocations;
    this.dividerComponents = dividerComponents;
    this.dividerEnInter = dividerEnInter;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerInter = dividerInter;
    this.dividerNote = dividerNote;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.imageVoice = imageVoice;
    this.layoutAntonym = layoutAntonym;
    this.layoutCollocations = layoutCollocations;
    this.layoutComponents = layoutComponents;
    this.layoutComponentsContent = layoutComponentsContent;
    this.layoutContent = layoutContent;
    this.layoutExchange = layoutExchange;
    this.layoutExchangeContent = layoutExchangeContent;
    this.layoutHomograph = layoutHomograph;
    this.layoutInter = layoutInter;
    this.layoutKanji = layoutKanji;
    this.layoutKrInter = layoutKrInter;
    this.layoutNote = layoutNote;
    this.layoutSimpleInter = layoutSimpleInter;
    this.layoutSynonym = layoutSynonym;
    this.layoutVoice = layoutVoice;
    this.scrollView = scrollView;
    this.textCollocationsTag = textCollocationsTag;
    this.textComponentsTag = textComponentsTag;
    this.textComponentsWord = textComponentsWord;
    this.textEnInterTag = textEnInterTag;
    this.textExchangeTag = textExchangeTag;
    this.textInterTag = textInterTag;
    this.textKanji = textKanji;
    this.textKanjiTag = textKanjiTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textNum = textNum;
    this.textPhonics = textPhonics;
    this.textTag = textTag;
    this.textWord = textWord;
  }

  /**
   * Narrows the View return type of ViewBinding to NestedScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is returned unattached and must be added
   * to a container by the caller.
   */
  public static LayoutDictWordDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because it is dereferenced otherwise.
   */
  public static LayoutDictWordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type for the root. The returned view is then the layout's own root and never the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.layout_dict_word_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so when a view is missing the exception is thrown with
      // the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every lookup returns a view; the first lookup that returns null
   * ends the search, so the exception names that view alone. For example, if every view up to
   * layout_note is present but layout_simple_inter is not, id equals R.id.layout_simple_inter at
   * the break and the message ends with that ID's resource name. If the first lookups succeed, the
   * scrollView cast throws ClassCastException when rootView is not a NestedScrollView.
   */
  public static LayoutDictWordDetailBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this labelled block and skips the return, so control reaches the exception
    // only when a view is missing, with id still set to that view.
    missingId: {
      // Set before each search so that, at a break, id names the view whose lookup just failed.
      id = R.id.button_error_report;
      // A null result passes through the cast unchanged and reaches the check below, while a found
      // view of another class throws ClassCastException here.
      ColorButton buttonErrorReport = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_error_report, rootView);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.divider_collocations;
      View dividerCollocations = AppUtils.findViewByIdRecursive(R.id.divider_collocations, rootView);
      if (dividerCollocations == null) {
        break missingId;
      }

      id = R.id.divider_components;
      View dividerComponents = AppUtils.findViewByIdRecursive(R.id.divider_components, rootView);
      if (dividerComponents == null) {
        break missingId;
      }

      id = R.id.divider_en_inter;
      View dividerEnInter = AppUtils.findViewByIdRecursive(R.id.divider_en_inter, rootView);
      if (dividerEnInter == null) {
        break missingId;
      }

      id = R.id.divider_error_report;
      View dividerErrorReport = AppUtils.findViewByIdRecursive(R.id.divider_error_report, rootView);
      if (dividerErrorReport == null) {
        break missingId;
      }

      id = R.id.divider_inter;
      View dividerInter = AppUtils.findViewByIdRecursive(R.id.divider_inter, rootView);
      if (dividerInter == null) {
        break missingId;
      }

      id = R.id.divider_note;
      View dividerNote = AppUtils.findViewByIdRecursive(R.id.divider_note, rootView);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_collect, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_note_delete, rootView);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_note_edit, rootView);
      if (imageNoteEdit == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_voice, rootView);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layout_antonym;
      FrameLayout layoutAntonym = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.layout_antonym, rootView);
      if (layoutAntonym == null) {
        break missingId;
      }

      id = R.id.layout_collocations;
      LinearLayout layoutCollocations = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_collocations, rootView);
      if (layoutCollocations == null) {
        break missingId;
      }

      id = R.id.layout_components;
      LinearLayout layoutComponents = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_components, rootView);
      if (layoutComponents == null) {
        break missingId;
      }

      id = R.id.layout_components_content;
      LinearLayout layoutComponentsContent = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_components_content, rootView);
      if (layoutComponentsContent == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_content, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      LinearLayout layoutExchange = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_exchange, rootView);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.layout_exchange_content;
      LinearLayout layoutExchangeContent = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_exchange_content, rootView);
      if (layoutExchangeContent == null) {
        break missingId;
      }

      id = R.id.layout_homograph;
      FrameLayout layoutHomograph = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.layout_homograph, rootView);
      if (layoutHomograph == null) {
        break missingId;
      }

      id = R.id.layout_inter;
      LinearLayout layoutInter = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_inter, rootView);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.layout_kanji;
      LinearLayout layoutKanji = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_kanji, rootView);
      if (layoutKanji == null) {
        break missingId;
      }

      id = R.id.layout_kr_inter;
      LinearLayout layoutKrInter = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_kr_inter, rootView);
      if (layoutKrInter == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_note, rootView);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_simple_inter;
      LinearLayout layoutSimpleInter = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_simple_inter, rootView);
      if (layoutSimpleInter == null) {
        break missingId;
      }

      id = R.id.layout_synonym;
      FrameLayout layoutSynonym = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.layout_synonym, rootView);
      if (layoutSynonym == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      LinearLayout layoutVoice = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_voice, rootView);
      if (layoutVoice == null) {
        break missingId;
      }

      // The root itself serves as scrollView, so no id is assigned and no null check follows; a
      // root of another class throws ClassCastException at this cast.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_collocations_tag;
      TextView textCollocationsTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_collocations_tag, rootView);
      if (textCollocationsTag == null) {
        break missingId;
      }

      id = R.id.text_components_tag;
      TextView textComponentsTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_components_tag, rootView);
      if (textComponentsTag == null) {
        break missingId;
      }

      id = R.id.text_components_word;
      TextView textComponentsWord = (TextView) AppUtils.findViewByIdRecursive(R.id.text_components_word, rootView);
      if (textComponentsWord == null) {
        break missingId;
      }

      id = R.id.text_en_inter_tag;
      TextView textEnInterTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_en_inter_tag, rootView);
      if (textEnInterTag == null) {
        break missingId;
      }

      id = R.id.text_exchange_tag;
      TextView textExchangeTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_exchange_tag, rootView);
      if (textExchangeTag == null) {
        break missingId;
      }

      id = R.id.text_inter_tag;
      TextView textInterTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_inter_tag, rootView);
      if (textInterTag == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      TextView textKanji = (TextView) AppUtils.findViewByIdRecursive(R.id.text_kanji, rootView);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_kanji_tag;
      TextView textKanjiTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_kanji_tag, rootView);
      if (textKanjiTag == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) AppUtils.findViewByIdRecursive(R.id.text_note, rootView);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = (TextView) AppUtils.findViewByIdRecursive(R.id.text_note_add, rootView);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_note_tag, rootView);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_num, rootView);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_phonics;
      TextView textPhonics = (TextView) AppUtils.findViewByIdRecursive(R.id.text_phonics, rootView);
      if (textPhonics == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_tag, rootView);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_word;
      TextView textWord = (TextView) AppUtils.findViewByIdRecursive(R.id.text_word, rootView);
      if (textWord == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root is cast again for the rootView
      // parameter, giving the same object as scrollView.
      return new LayoutDictWordDetailBinding((NestedScrollView) rootView, buttonErrorReport,
          dividerCollocations, dividerComponents, dividerEnInter, dividerErrorReport, dividerInter,
          dividerNote, imageCollect, imageNoteDelete, imageNoteEdit, imageVoice, layoutAntonym,
          layoutCollocations, layoutComponents, layoutComponentsContent, layoutContent,
          layoutExchange, layoutExchangeContent, layoutHomograph, layoutInter, layoutKanji,
          layoutKrInter, layoutNote, layoutSimpleInter, layoutSynonym, layoutVoice, scrollView,
          textCollocationsTag, textComponentsTag, textComponentsWord, textEnInterTag,
          textExchangeTag, textInterTag, textKanji, textKanjiTag, textNote, textNoteAdd,
          textNoteTag, textNum, textPhonics, textTag, textWord);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message. id always holds a real view ID here, because each break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception reaches callers of both inflate and bind, instead of a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
