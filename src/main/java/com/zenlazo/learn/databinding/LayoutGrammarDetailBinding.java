/*
 * Gives typed access to the views of R.layout.layout_grammar_detail. Either inflate() overload
 * inflates that layout without attaching it, adds the root to the parent only when asked, and
 * hands the root to bind(). bind() fetches each required id through AppUtils.findViewByIdRecursive
 * and casts the result to its field type. It stops at the first null, so a single exception names
 * the missing id. When every lookup succeeds it calls the private constructor, which stores the
 * views in final fields, so a binding stays tied to the one view tree it was built from.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.grammar.detail.GrammarConnectionView;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Implements ViewBinding so callers can handle it generically through getRoot(). The class is
 * final and its only constructor is private, so instances come only from bind() or the inflate()
 * overloads that call it.
 */
public final class LayoutGrammarDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the passed view to NestedScrollView when it builds the
   * binding, so the layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorButton buttonErrorReport;

  @NonNull
  public final GrammarConnectionView connectionView;

  @NonNull
  public final View dividerErrorReport;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final FlowLayout flowConnection;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final KanaTextView kanaGrammar;

  @NonNull
  public final LinearLayout layoutComparison;

  @NonNull
  public final LinearLayout layoutComparisonContainer;

  @NonNull
  public final LinearLayout layoutConnection;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutExplication;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final LinearLayout layoutNotation;

  @NonNull
  public final RelativeLayout layoutNote;

  /**
   * Not looked up by id: bind() stores the root view itself here, so scrollView and getRoot()
   * return the same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textComparisonTag;

  @NonNull
  public final TextView textConnectionTag;

  @NonNull
  public final TextView textExplication;

  @NonNull
  public final TextView textExplicationTag;

  @NonNull
  public final TextView textInterTag;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textNotation;

  @NonNull
  public final TextView textNotationTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final View viewDividerInter;

  private LayoutGrammarDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorButton buttonErrorReport, @NonNull GrammarConnectionView connectionView,
      @NonNull View dividerErrorReport, @NonNull View dividerNote, @NonNull FlowLayout flowConnection,
      @NonNull ImageView imageCollect, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull KanaTextView kanaGrammar,
      @NonNull LinearLayout layoutComparison, @NonNull LinearLayout layoutComparisonContainer,
      @NonNull LinearLayout layoutConnection, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutExplication, @NonNull LinearLayout layoutInter,
      @NonNull LinearLayout layoutNotation, @NonNull RelativeLayout layoutNote,
      @NonNull NestedScrollView scrollView, @NonNull TextView textComparisonTag,
      @NonNull TextView textConnectionTag, @NonNull TextView textExplication,
      @NonNull TextView textExplicationTag, @NonNull TextView textInterTag,
      @NonNull TextView textLevel, @NonNull TextView textNotation,
      @NonNull TextView textNotationTag, @NonNull TextView textNote, @NonNull TextView textNoteAdd,
      @NonNull TextView textNoteTag, @NonNull View viewDividerInter) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.connectionView = connectionView;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerNote = dividerNote;
    this.flowConnection = flowConnection;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.kanaGrammar = kanaGrammar;
    this.layoutComparison = layoutComparison;
    this.layoutComparisonContainer = layoutComparisonContainer;
    this.layoutConnection = layoutConnection;
    this.layoutContent = layoutContent;
    this.layoutExplication = layoutExplication;
    this.layoutInter = layoutInter;
    this.layoutNotation = layoutNotation;
    this.layoutNote = layoutNote;
    this.scrollView = scrollView;
    this.textComparisonTag = textComparisonTag;
    this.textConnectionTag = textConnectionTag;
    this.textExplication = textExplication;
    this.textExplicationTag = textExplicationTag;
    this.textInterTag = textInterTag;
    this.textLevel = textLevel;
    this.textNotation = textNotation;
    this.textNotationTag = textNotationTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.viewDividerInter = viewDividerInter;
  }

  /**
   * Overrides with the narrower NestedScrollView return type, so callers need no cast to use
   * scrolling methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The result has no parent, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static LayoutGrammarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrammarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false because attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_grammar_detail, parent, false);
    // When attachToParent is true, parent must be non-null: a null parent throws
    // NullPointerException at addView, before bind() runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the required ids in a fixed order inside the labeled block missingId. Any null lookup
   * breaks to the code after the block, so the return statement is reached only when all
   * twenty-nine looked-up views are found.
   */
  @NonNull
  public static LayoutGrammarDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.button_error_report;
      // The cast runs before the null check. A view found under this id but of another type throws
      // ClassCastException rather than the missing-view exception, while a null result passes the
      // cast and takes the break.
      ColorButton buttonErrorReport = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.connection_view;
      GrammarConnectionView connectionView =
          (GrammarConnectionView) AppUtils.findViewByIdRecursive(id, rootView);
      if (connectionView == null) {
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

      id = R.id.flow_connection;
      FlowLayout flowConnection = (FlowLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (flowConnection == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageNoteEdit == null) {
        break missingId;
      }

      id = R.id.kana_grammar;
      KanaTextView kanaGrammar = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaGrammar == null) {
        break missingId;
      }

      id = R.id.layout_comparison;
      LinearLayout layoutComparison = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutComparison == null) {
        break missingId;
      }

      id = R.id.layout_comparison_container;
      LinearLayout layoutComparisonContainer =
          (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutComparisonContainer == null) {
        break missingId;
      }

      id = R.id.layout_connection;
      LinearLayout layoutConnection = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutConnection == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_explication;
      LinearLayout layoutExplication = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutExplication == null) {
        break missingId;
      }

      id = R.id.layout_inter;
      LinearLayout layoutInter = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.layout_notation;
      LinearLayout layoutNotation = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutNotation == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutNote == null) {
        break missingId;
      }

      // A cast, not a lookup, so it has no null check. A root that is not a NestedScrollView fails
      // here with ClassCastException, even though the seventeen earlier lookups already succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_comparison_tag;
      TextView textComparisonTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textComparisonTag == null) {
        break missingId;
      }

      id = R.id.text_connection_tag;
      TextView textConnectionTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textConnectionTag == null) {
        break missingId;
      }

      id = R.id.text_explication;
      TextView textExplication = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textExplication == null) {
        break missingId;
      }

      id = R.id.text_explication_tag;
      TextView textExplicationTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textExplicationTag == null) {
        break missingId;
      }

      id = R.id.text_inter_tag;
      TextView textInterTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textInterTag == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_notation;
      TextView textNotation = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNotation == null) {
        break missingId;
      }

      id = R.id.text_notation_tag;
      TextView textNotationTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNotationTag == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.view_divider_inter;
      View viewDividerInter = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewDividerInter == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as scrollView.
      return new LayoutGrammarDetailBinding((NestedScrollView) rootView, buttonErrorReport,
          connectionView, dividerErrorReport, dividerNote, flowConnection, imageCollect,
          imageNoteDelete, imageNoteEdit, kanaGrammar, layoutComparison,
          layoutComparisonContainer, layoutConnection, layoutContent, layoutExplication,
          layoutInter, layoutNotation, layoutNote, scrollView, textComparisonTag,
          textConnectionTag, textExplication, textExplicationTag, textInterTag, textLevel,
          textNotation, textNotationTag, textNote, textNoteAdd, textNoteTag, viewDividerInter);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource
    // name: for example, a missing layout_note gives "Missing required view with ID:
    // com.zenlazo.learn:id/layout_note".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return contract of bind() and
    // of both inflate() overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
