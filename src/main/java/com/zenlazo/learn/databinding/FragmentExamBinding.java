/*
 * Gives typed, direct access to the views of the R.layout.fragment_exam layout, so callers need no
 * repeated id lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up every required id under the root in a fixed order and stops at the first one that is
 * missing, throwing with that id's resource name. Only when every lookup succeeds does bind call
 * the private constructor, which stores the views in final fields. getRoot returns the
 * LinearLayout root, which the caller places in its view hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

/**
 * Instances exist only through bind, because the constructor is private. Every field is final and
 * assigned once, so a binding keeps pointing at the view tree it was built from, and a new tree
 * needs a new bind call.
 */
public final class FragmentExamBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to LinearLayout after all lookups succeed. A
   * root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are non-null by construction, because bind throws before reaching the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final ImageView imageNote;

  @NonNull
  public final ImageView imagePaper;

  @NonNull
  public final ImageView imageRandom;

  /**
   * The layout_ fields do not share one type: this one is a LinearLayout, while layoutAddReading
   * and most others are RelativeLayout. Each cast in bind must match the element type in the XML,
   * or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAddExam;

  @NonNull
  public final RelativeLayout layoutAddReading;

  @NonNull
  public final RelativeLayout layoutCollect;

  @NonNull
  public final RelativeLayout layoutDaily;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final RelativeLayout layoutExamHistoryMore;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final RelativeLayout layoutPaper;

  /**
   * The four numbered option layouts, option texts and order texts each come from their own id.
   * The digit in a field name matches the digit in its id, so code that treats them as a group has
   * to pair them by that digit itself.
   */
  @NonNull
  public final LinearLayout layoutQuestionOption1;

  @NonNull
  public final LinearLayout layoutQuestionOption2;

  @NonNull
  public final LinearLayout layoutQuestionOption3;

  @NonNull
  public final LinearLayout layoutQuestionOption4;

  /**
   * This container has its own id, separate from the four numbered option layouts, and is checked
   * after them in bind.
   */
  @NonNull
  public final LinearLayout layoutQuestionOptions;

  @NonNull
  public final RelativeLayout layoutRandom;

  @NonNull
  public final RelativeLayout layoutReadingHistoryMore;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * The binding only holds the RecyclerView references and sets neither an adapter nor a layout
   * manager on either one. The caller must configure both.
   */
  @NonNull
  public final RecyclerView recyclerExamHistory;

  @NonNull
  public final RecyclerView recyclerReadingHistory;

  @NonNull
  public final TextView textExamAddTitle;

  @NonNull
  public final TextView textExamHistoryMore;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textQuestionOption1;

  @NonNull
  public final TextView textQuestionOption2;

  @NonNull
  public final TextView textQuestionOption3;

  @NonNull
  public final TextView textQuestionOption4;

  @NonNull
  public final TextView textQuestionOptionOrder1;

  @NonNull
  public final TextView textQuestionOptionOrder2;

  @NonNull
  public final TextView textQuestionOptionOrder3;

  @NonNull
  public final TextView textQuestionOptionOrder4;

  @NonNull
  public final TextView textQuestionTitle;

  @NonNull
  public final TextView textReadingAddTitle;

  @NonNull
  public final TextView textReadingHistoryMore;

  @NonNull
  public final TextView textTitle;

  /**
   * The field is typed as plain View, so bind accepts whatever view type carries view_divider and
   * applies no cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The constructor only stores references and does no lookups or checks; it relies on bind having
   * already rejected null views. Many arguments share a type, so the order bind passes them in
   * must match this parameter list exactly, or views would land in the wrong fields and the code
   * would still compile.
   */
  private FragmentExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCollect,
      @NonNull ImageView imageError, @NonNull ImageView imageNote, @NonNull ImageView imagePaper,
      @NonNull ImageView imageRandom, @NonNull LinearLayout layoutAddExam,
      @NonNull RelativeLayout layoutAddReading, @NonNull RelativeLayout layoutCollect,
      @NonNull RelativeLayout layoutDaily, @NonNull RelativeLayout layoutError,
      @NonNull RelativeLayout layoutExamHistoryMore, @NonNull RelativeLayout layoutNote,
      @NonNull RelativeLayout layoutPaper, @NonNull LinearLayout layoutQuestionOption1,
      @NonNull LinearLayout layoutQuestionOption2, @NonNull LinearLayout layoutQuestionOption3,
      @NonNull LinearLayout layoutQuestionOption4, @NonNull LinearLayout layoutQuestionOptions,
      @NonNull RelativeLayout layoutRandom, @NonNull RelativeLayout layoutReadingHistoryMore,
      @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView recyclerExamHistory,
      @NonNull RecyclerView recyclerReadingHistory, @NonNull TextView textExamAddTitle,
      @NonNull TextView textExamHistoryMore, @NonNull TextView textLevel,
      @NonNull TextView textQuestionOption1, @NonNull TextView textQuestionOption2,
      @NonNull TextView textQuestionOption3, @NonNull TextView textQuestionOption4,
      @NonNull TextView textQuestionOptionOrder1, @NonNull TextView textQuestionOptionOrder2,
      @NonNull TextView textQuestionOptionOrder3, @NonNull TextView textQuestionOptionOrder4,
      @NonNull TextView textQuestionTitle, @NonNull TextView textReadingAddTitle,
      @NonNull TextView textReadingHistoryMore, @NonNull TextView textTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imageError = imageError;
    this.imageNote = imageNote;
    this.imagePaper = imagePaper;
    this.imageRandom = imageRandom;
    this.layoutAddExam = layoutAddExam;
    this.layoutAddReading = layoutAddReading;
    this.layoutCollect = layoutCollect;
    this.layoutDaily = layoutDaily;
    this.layoutError = layoutError;
    this.layoutExamHistoryMore = layoutExamHistoryMore;
    this.layoutNote = layoutNote;
    this.layoutPaper = layoutPaper;
    this.layoutQuestionOption1 = layoutQuestionOption1;
    this.layoutQuestionOption2 = layoutQuestionOption2;
    this.layoutQuestionOption3 = layoutQuestionOption3;
    this.layoutQuestionOption4 = layoutQuestionOption4;
    this.layoutQuestionOptions = layoutQuestionOptions;
    this.layoutRandom = layoutRandom;
    this.layoutReadingHistoryMore = layoutReadingHistoryMore;
    this.layoutSearch = layoutSearch;
    this.recyclerExamHistory = recyclerExamHistory;
    this.recyclerReadingHistory = recyclerReadingHistory;
    this.textExamAddTitle = textExamAddTitle;
    this.textExamHistoryMore = textExamHistoryMore;
    this.textLevel = textLevel;
    this.textQuestionOption1 = textQuestionOption1;
    this.textQuestionOption2 = textQuestionOption2;
    this.textQuestionOption3 = textQuestionOption3;
    this.textQuestionOption4 = textQuestionOption4;
    this.textQuestionOptionOrder1 = textQuestionOptionOrder1;
    this.textQuestionOptionOrder2 = textQuestionOptionOrder2;
    this.textQuestionOptionOrder3 = textQuestionOptionOrder3;
    this.textQuestionOptionOrder4 = textQuestionOptionOrder4;
    this.textQuestionTitle = textQuestionTitle;
    this.textReadingAddTitle = textReadingAddTitle;
    this.textReadingHistoryMore = textReadingHistoryMore;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // After the one-argument inflate this root has no parent yet, so the caller must attach it
    // somewhere before it is shown.
    return rootView;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. With those arguments the
    // three-argument overload never dereferences parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. It still receives parent, which lets it build
    // layout params for the root. The call returns the inflated root itself, which is what bind
    // needs; attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Adding happens before bind, so a missing view is reported only after the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up with AppUtils.findViewByIdRecursive starting at rootView, and the result
   * is cast to the field's type. For example, if image_collect is found but image_error is not, id
   * holds R.id.image_error when the block is left, and none of the later ids are tried. A view
   * that is found but has the wrong class fails at its own cast with ClassCastException, not with
   * the missing-view error.
   */
  @NonNull
  public static FragmentExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every path through this block either returns a new binding or breaks out of it. The code
    // after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.image_note;
      ImageView imageNote = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageNote == null) {
        break missingId;
      }

      id = R.id.image_paper;
      ImageView imagePaper = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imagePaper == null) {
        break missingId;
      }

      id = R.id.image_random;
      ImageView imageRandom = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageRandom == null) {
        break missingId;
      }

      id = R.id.layout_addExam;
      LinearLayout layoutAddExam = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAddExam == null) {
        break missingId;
      }

      id = R.id.layout_addReading;
      RelativeLayout layoutAddReading = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAddReading == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      RelativeLayout layoutCollect = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_daily;
      RelativeLayout layoutDaily = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutDaily == null) {
        break missingId;
      }

      id = R.id.layout_error;
      RelativeLayout layoutError = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_examHistoryMore;
      RelativeLayout layoutExamHistoryMore = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_paper;
      RelativeLayout layoutPaper = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutPaper == null) {
        break missingId;
      }

      id = R.id.layout_questionOption1;
      LinearLayout layoutQuestionOption1 = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutQuestionOption1 == null) {
        break missingId;
      }

      id = R.id.layout_questionOption2;
      LinearLayout layoutQuestionOption2 = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutQuestionOption2 == null) {
        break missingId;
      }

      id = R.id.layout_questionOption3;
      LinearLayout layoutQuestionOption3 = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutQuestionOption3 == null) {
        break missingId;
      }

      id = R.id.layout_questionOption4;
      LinearLayout layoutQuestionOption4 = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutQuestionOption4 == null) {
        break missingId;
      }

      id = R.id.layout_questionOptions;
      LinearLayout layoutQuestionOptions = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutQuestionOptions == null) {
        break missingId;
      }

      id = R.id.layout_random;
      RelativeLayout layoutRandom = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutRandom == null) {
        break missingId;
      }

      id = R.id.layout_readingHistoryMore;
      RelativeLayout layoutReadingHistoryMore = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutReadingHistoryMore == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_examHistory;
      RecyclerView recyclerExamHistory = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recyclerExamHistory == null) {
        break missingId;
      }

      id = R.id.recycler_readingHistory;
      RecyclerView recyclerReadingHistory = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recyclerReadingHistory == null) {
        break missingId;
      }

      id = R.id.text_examAddTitle;
      TextView textExamAddTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textExamAddTitle == null) {
        break missingId;
      }

      id = R.id.text_examHistoryMore;
      TextView textExamHistoryMore = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_questionOption1;
      TextView textQuestionOption1 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionOption1 == null) {
        break missingId;
      }

      id = R.id.text_questionOption2;
      TextView textQuestionOption2 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionOption2 == null) {
        break missingId;
      }

      id = R.id.text_questionOption3;
      TextView textQuestionOption3 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionOption3 == null) {
        break missingId;
      }

      id = R.id.text_questionOption4;
      TextView textQuestionOption4 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionOption4 == null) {
        break missingId;
      }

      id = R.id.text_questionOptionOrder1;
      TextView textQuestionOptionOrder1 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionOptionOrder1 == null) {
        break missingId;
      }

      id = R.id.text_questionOptionOrder2;
      TextView textQuestionOptionOrder2 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionOptionOrder2 == null) {
        break missingId;
      }

      id = R.id.text_questionOptionOrder3;
      TextView textQuestionOptionOrder3 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionOptionOrder3 == null) {
        break missingId;
      }

      id = R.id.text_questionOptionOrder4;
      TextView textQuestionOptionOrder4 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionOptionOrder4 == null) {
        break missingId;
      }

      id = R.id.text_questionTitle;
      TextView textQuestionTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionTitle == null) {
        break missingId;
      }

      id = R.id.text_readingAddTitle;
      TextView textReadingAddTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReadingAddTitle == null) {
        break missingId;
      }

      id = R.id.text_readingHistoryMore;
      TextView textReadingHistoryMore = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReadingHistoryMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // There is no cast here because the field is a plain View.
      View viewDivider = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. rootView is cast here, after the
      // lookups, so a root that contains all the ids but is not a LinearLayout fails at this cast.
      return new FragmentExamBinding((LinearLayout) rootView, imageCollect, imageError, imageNote,
          imagePaper, imageRandom, layoutAddExam, layoutAddReading, layoutCollect, layoutDaily,
          layoutError, layoutExamHistoryMore, layoutNote, layoutPaper, layoutQuestionOption1,
          layoutQuestionOption2, layoutQuestionOption3, layoutQuestionOption4, layoutQuestionOptions,
          layoutRandom, layoutReadingHistoryMore, layoutSearch, recyclerExamHistory,
          recyclerReadingHistory, textExamAddTitle, textExamHistoryMore, textLevel,
          textQuestionOption1, textQuestionOption2, textQuestionOption3, textQuestionOption4,
          textQuestionOptionOrder1, textQuestionOptionOrder2, textQuestionOptionOrder3,
          textQuestionOptionOrder4, textQuestionTitle, textReadingAddTitle, textReadingHistoryMore,
          textTitle, viewDivider);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form, so
    // the message points at the XML id rather than a number. It throws Resources.NotFoundException
    // if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so this is also thrown during inflation. Any layout
    // change that drops or renames one of these ids shows up the first time the layout is
    // inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
