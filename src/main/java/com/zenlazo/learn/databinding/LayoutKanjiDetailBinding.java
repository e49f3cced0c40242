/*
 * Gives typed access to the views of the kanji detail screen, whose root is a NestedScrollView.
 * The inflate overloads build the layout from R.layout.layout_kanji_detail and hand its root to
 * bind. bind looks up every required child by id under that root and checks each result for null.
 * It passes the views to the private constructor, which stores them in public final fields, or it
 * throws naming the first id it could not find. After that the instance is only read: callers use
 * the fields and getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.grammar.detail.GrammarConnectionView;
import com.zenlazo.learn.app.kanji.detail.KanjiAnimView;
import com.nex3z.flowlayout.FlowLayout;

import util.AppUtils;

public final class LayoutKanjiDetailBinding implements ViewBinding {
  /**
   * Each public view field is set once by the constructor from bind's lookups and is never null
   * once an instance exists, because bind throws before construction if any lookup fails.
   */
  public final ColorButton buttonErrorReport;

  public final GrammarConnectionView connectionViewLevel;

  public final View dividerErrorReport;

  public final View dividerNote;

  public final FlowLayout flowKunyomi;

  public final FlowLayout flowKunyomiExample;

  public final FlowLayout flowOnyomi;

  public final FlowLayout flowOnyomiExample;

  public final ImageView imageCollect;

  public final ImageView imageNoteDelete;

  public final ImageView imageNoteEdit;

  public final KanjiAnimView kanjiAnim;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutHans;

  public final LinearLayout layoutKunyomi;

  public final RelativeLayout layoutNote;

  public final LinearLayout layoutOnyomi;

  public final LinearLayout layoutRanding;

  /**
   * Returned by getRoot with its concrete NestedScrollView type, so callers need no cast to reach
   * scroll methods.
   */
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView, since bind gets both by casting the root view, not by an id
   * lookup.
   */
  public final NestedScrollView scrollView;

  public final TextView textHans;

  public final TextView textHansTag;

  public final TextView textHant;

  public final TextView textHantTag;

  public final TextView textKunyomi;

  public final TextView textKunyomiTag;

  public final TextView textNote;

  public final TextView textNoteAdd;

  public final TextView textNoteTag;

  public final TextView textOnyomi;

  public final TextView textOnyomiTag;

  public final TextView textRanking;

  public final TextView textRankingTag;

  /**
   * Only bind calls this. Many parameters share a type (fourteen TextViews, four FlowLayouts), so
   * swapping two of them in the call at the end of bind would still compile and silently bind the
   * wrong views. Keep the argument order matched to this list.
   */
  private LayoutKanjiDetailBinding(NestedScrollView rootView,
      ColorButton buttonErrorReport,
      GrammarConnectionView connectionViewLevel,
      View dividerErrorReport,
      View dividerNote,
      FlowLayout flowKunyomi,
      FlowLayout flowKunyomiExample,
      FlowLayout flowOnyomi,
      FlowLayout flowOnyomiExample,
      ImageView imageCollect,
      ImageView imageNoteDelete,
      ImageView imageNoteEdit,
      KanjiAnimView kanjiAnim,
      LinearLayout layoutContent,
      LinearLayout layoutHans,
      LinearLayout layoutKunyomi,
      RelativeLayout layoutNote,
      LinearLayout layoutOnyomi,
      LinearLayout layoutRanding,
      NestedScrollView scrollView,
      TextView textHans,
      TextView textHansTag,
      TextView textHant,
      TextView textHantTag,
      TextView textKunyomi,
      TextView textKunyomiTag,
      TextView textNote,
      TextView textNoteAdd,
      TextView textNoteTag,
      TextView textOnyomi,
      TextView textOnyomiTag,
      TextView textRanking,
      TextView textRankingTag) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.connectionViewLevel = connectionViewLevel;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerNote = dividerNote;
    this.flowKunyomi = flowKunyomi;
    this.flowKunyomiExample = flowKunyomiExample;
    this.flowOnyomi = flowOnyomi;
    this.flowOnyomiExample = flowOnyomiExample;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.kanjiAnim = kanjiAnim;
    this.layoutContent = layoutContent;
    this.layoutHans = layoutHans;
    this.layoutKunyomi = layoutKunyomi;
    this.layoutNote = layoutNote;
    this.layoutOnyomi = layoutOnyomi;
    this.layoutRanding = layoutRanding;
    this.scrollView = scrollView;
    this.textHans = textHans;
    this.textHansTag = textHansTag;
    this.textHant = textHant;
    this.textHantTag = textHantTag;
    this.textKunyomi = textKunyomi;
    this.textKunyomiTag = textKunyomiTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textOnyomi = textOnyomi;
    this.textOnyomiTag = textOnyomiTag;
    this.textRanking = textRanking;
    this.textRankingTag = textRankingTag;
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only when all of them are
   * found. Any null result ends the lookups at once, and the error names that view's id.
   */
  public static LayoutKanjiDetailBinding bind(View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id that was
    // tried.
    int id;
    // A break from this block skips the return at its end and goes straight to the error code
    // below, carrying the failing id in the variable id.
    missingId: {
      // The id is stored before each lookup so that a later break reports exactly the lookup that
      // failed.
      id = R.id.button_error_report;
      ColorButton buttonErrorReport = AppUtils.findViewByIdRecursive(id, rootView);
      // Lookups run in order, so if several views are missing only the first one in this sequence
      // is reported. For example, if text_hans and text_note were both absent, the message would
      // name only text_hans.
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.connection_view_level;
      GrammarConnectionView connectionViewLevel = AppUtils.findViewByIdRecursive(id, rootView);
      if (connectionViewLevel == null) {
        break missingId;
      }

      id = R.id.divider_error_report;
      View dividerErrorReport = AppUtils.findViewByIdRecursive(id, rootView);
      if (dividerErrorReport == null) {
        break missingId;
      }

      id = R.id.divider_note;
      View dividerNote = AppUtils.findViewByIdRecursive(id, rootView);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.flow_kunyomi;
      FlowLayout flowKunyomi = AppUtils.findViewByIdRecursive(id, rootView);
      if (flowKunyomi == null) {
        break missingId;
      }

      id = R.id.flow_kunyomi_example;
      FlowLayout flowKunyomiExample = AppUtils.findViewByIdRecursive(id, rootView);
      if (flowKunyomiExample == null) {
        break missingId;
      }

      id = R.id.flow_onyomi;
      FlowLayout flowOnyomi = AppUtils.findViewByIdRecursive(id, rootView);
      if (flowOnyomi == null) {
        break missingId;
      }

      id = R.id.flow_onyomi_example;
      FlowLayout flowOnyomiExample = AppUtils.findViewByIdRecursive(id, rootView);
      if (flowOnyomiExample == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = AppUtils.findViewByIdRecursive(id, rootView);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = AppUtils.findViewByIdRecursive(id, rootView);
      if (imageNoteEdit == null) {
        break missingId;
      }

      id = R.id.kanji_anim;
      KanjiAnimView kanjiAnim = AppUtils.findViewByIdRecursive(id, rootView);
      if (kanjiAnim == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_hans;
      LinearLayout layoutHans = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutHans == null) {
        break missingId;
      }

      id = R.id.layout_kunyomi;
      LinearLayout layoutKunyomi = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutKunyomi == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_onyomi;
      LinearLayout layoutOnyomi = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutOnyomi == null) {
        break missingId;
      }

      id = R.id.layout_randing;
      LinearLayout layoutRanding = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutRanding == null) {
        break missingId;
      }

      // No id lookup here: the root itself is cast. A root that is not a NestedScrollView throws
      // ClassCastException at this point, before the text view lookups that follow are tried.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_hans;
      TextView textHans = AppUtils.findViewByIdRecursive(id, rootView);
      if (textHans == null) {
        break missingId;
      }

      id = R.id.text_hans_tag;
      TextView textHansTag = AppUtils.findViewByIdRecursive(id, rootView);
      if (textHansTag == null) {
        break missingId;
      }

      id = R.id.text_hant;
      TextView textHant = AppUtils.findViewByIdRecursive(id, rootView);
      if (textHant == null) {
        break missingId;
      }

      id = R.id.text_hant_tag;
      TextView textHantTag = AppUtils.findViewByIdRecursive(id, rootView);
      if (textHantTag == null) {
        break missingId;
      }

      id = R.id.text_kunyomi;
      TextView textKunyomi = AppUtils.findViewByIdRecursive(id, rootView);
      if (textKunyomi == null) {
        break missingId;
      }

      id = R.id.text_kunyomi_tag;
      TextView textKunyomiTag = AppUtils.findViewByIdRecursive(id, rootView);
      if (textKunyomiTag == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = AppUtils.findViewByIdRecursive(id, rootView);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = AppUtils.findViewByIdRecursive(id, rootView);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = AppUtils.findViewByIdRecursive(id, rootView);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.text_onyomi;
      TextView textOnyomi = AppUtils.findViewByIdRecursive(id, rootView);
      if (textOnyomi == null) {
        break missingId;
      }

      id = R.id.text_onyomi_tag;
      TextView textOnyomiTag = AppUtils.findViewByIdRecursive(id, rootView);
      if (textOnyomiTag == null) {
        break missingId;
      }

      id = R.id.text_ranking;
      TextView textRanking = AppUtils.findViewByIdRecursive(id, rootView);
      if (textRanking == null) {
        break missingId;
      }

      id = R.id.text_ranking_tag;
      TextView textRankingTag = AppUtils.findViewByIdRecursive(id, rootView);
      if (textRankingTag == null) {
        break missingId;
      }

      // Reached only when every lookup gave a non-null view. The root is cast again for the
      // rootView field, so rootView and scrollView end up the same object.
      return new LayoutKanjiDetailBinding((NestedScrollView) rootView, buttonErrorReport, connectionViewLevel, dividerErrorReport, dividerNote, flowKunyomi, flowKunyomiExample, flowOnyomi, flowOnyomiExample, imageCollect, imageNoteDelete, imageNoteEdit, kanjiAnim, layoutContent, layoutHans, layoutKunyomi, layoutNote, layoutOnyomi, layoutRanding, scrollView, textHans, textHansTag, textHant, textHantTag, textKunyomi, textKunyomiTag, textNote, textNoteAdd, textNoteTag, textOnyomi, textOnyomiTag, textRanking, textRankingTag);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name such as the text_hans entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a layout that lacks a
    // required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the root's layout parameters from
   * the layout file are not turned into parent-specific LayoutParams.
   */
  public static LayoutKanjiDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutKanjiDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and attaching is left to the explicit addView below so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_kanji_detail, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so inflating a layout that lacks a required view fails here.
    return bind(root);
  }

  /**
   * Returns the view the binding was built from, typed as NestedScrollView.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
