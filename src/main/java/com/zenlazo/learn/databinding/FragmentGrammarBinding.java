/*
 * Gives typed references to the required views of the fragment_grammar layout: study and book-list
 * buttons, constraint groups and a guideline, images, clickable-looking RelativeLayout sections, a
 * progress bar and text fields. A caller either inflates through one of the inflate overloads,
 * which pass the new root to bind, or calls bind on a view it already has. bind looks up each id
 * in a fixed order, leaves at the first null, and otherwise hands everything to the private
 * constructor, which stores it in final fields. This is the only binding of the three whose root
 * is a LinearLayout, so getRoot and the cast in bind use that class.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot is narrowed to LinearLayout to match the cast bind applies to the root view.
 */
public final class FragmentGrammarBinding implements ViewBinding {
  /**
   * Private and final, and exposed only through getRoot, so the root a binding refers to cannot be
   * replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once by the constructor from a value bind has already checked,
   * so none is null in a constructed binding.
   */
  @NonNull
  public final ColorButton buttonBookList;

  @NonNull
  public final ColorButton buttonStudy;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so the layout's
   * id list for it, not this field, decides which views toggle together.
   */
  @NonNull
  public final Group groupAdd;

  @NonNull
  public final Group groupPlanDetail;

  /**
   * A Guideline only positions other views and draws nothing, yet its id is still required, so
   * deleting it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageNote;

  @NonNull
  public final ImageView imagePaper;

  /**
   * The RelativeLayout fields require exactly that class or a subclass under each id, because bind
   * casts to it.
   */
  @NonNull
  public final RelativeLayout layoutBook;

  @NonNull
  public final RelativeLayout layoutCollect;

  @NonNull
  public final RelativeLayout layoutDaily;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAddPlan;

  @NonNull
  public final TextView textAddTitle;

  @NonNull
  public final TextView textConnection;

  @NonNull
  public final TextView textGrammar;

  @NonNull
  public final TextView textGrammarTitle;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textNumTitle;

  /**
   * Plain View fields accept any view class. Only a missing id stops bind at them.
   */
  @NonNull
  public final View viewAddPlan;

  @NonNull
  public final View viewDivider;

  /**
   * Reachable only through bind, so it does no null checks and simply stores each argument.
   */
  private FragmentGrammarBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonBookList, @NonNull ColorButton buttonStudy,
      @NonNull Group groupAdd, @NonNull Group groupPlanDetail, @NonNull Guideline guideline12,
      @NonNull ImageView imageCollect, @NonNull ImageView imageCover, @NonNull ImageView imageNote,
      @NonNull ImageView imagePaper, @NonNull RelativeLayout layoutBook,
      @NonNull RelativeLayout layoutCollect, @NonNull RelativeLayout layoutDaily,
      @NonNull RelativeLayout layoutNote, @NonNull RelativeLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull TextView textAddPlan, @NonNull TextView textAddTitle,
      @NonNull TextView textConnection, @NonNull TextView textGrammar,
      @NonNull TextView textGrammarTitle, @NonNull TextView textInter, @NonNull TextView textLevel,
      @NonNull TextView textName, @NonNull TextView textNum, @NonNull TextView textNumTitle,
      @NonNull View viewAddPlan, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonBookList = buttonBookList;
    this.buttonStudy = buttonStudy;
    this.groupAdd = groupAdd;
    this.groupPlanDetail = groupPlanDetail;
    this.guideline12 = guideline12;
    this.imageCollect = imageCollect;
    this.imageCover = imageCover;
    this.imageNote = imageNote;
    this.imagePaper = imagePaper;
    this.layoutBook = layoutBook;
    this.layoutCollect = layoutCollect;
    this.layoutDaily = layoutDaily;
    this.layoutNote = layoutNote;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.textAddPlan = textAddPlan;
    this.textAddTitle = textAddTitle;
    this.textConnection = textConnection;
    this.textGrammar = textGrammar;
    this.textGrammarTitle = textGrammarTitle;
    this.textInter = textInter;
    this.textLevel = textLevel;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.viewAddPlan = viewAddPlan;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind was given, so inserting or removing it carries all the bound
    // children along.
    return rootView;
  }

  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The inflated root then has no LayoutParams from
    // inflation, so a container must supply them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root. With true the inflater
    // returns the parent, and bind would look up ids from the wrong view and cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_grammar, parent, false);
    // Manual attach keeps LayoutParams built from the parent. A true flag needs a non-null parent,
    // because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required view fails identically
    // whichever path is used.
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labeled block and skips the return, landing on the code that builds the
    // exception. Only a null result from a lookup triggers it.
    missingId: {
      // id is updated before every lookup. After a break it therefore holds the failed id, and the
      // code after the block reads it to name the missing view.
      id = R.id.button_book_list;
      // The cast runs before the null test, so a view of the wrong class under this id gives
      // ClassCastException, not the missing-view message.
      ColorButton buttonBookList = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonBookList == null) {
        break missingId;
      }

      id = R.id.button_study;
      ColorButton buttonStudy = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonStudy == null) {
        break missingId;
      }

      // Group and Guideline helpers are looked up the same way as ordinary views, so they must be
      // findable under the root by id like any other child.
      id = R.id.group_add;
      Group groupAdd = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.group_plan_detail;
      Group groupPlanDetail = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupPlanDetail == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCover == null) {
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

      id = R.id.layout_book;
      RelativeLayout layoutBook = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutBook == null) {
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

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSearch == null) {
        break missingId;
      }

      // The lookups follow declaration order, so when several ids are missing, only the first in
      // this order appears in the message.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_add_plan;
      TextView textAddPlan = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textAddPlan == null) {
        break missingId;
      }

      id = R.id.text_add_title;
      TextView textAddTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textAddTitle == null) {
        break missingId;
      }

      id = R.id.text_connection;
      TextView textConnection = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textConnection == null) {
        break missingId;
      }

      id = R.id.text_grammar;
      TextView textGrammar = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textGrammar == null) {
        break missingId;
      }

      id = R.id.text_grammar_title;
      TextView textGrammarTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textGrammarTitle == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_num_title;
      TextView textNumTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNumTitle == null) {
        break missingId;
      }

      id = R.id.view_add_plan;
      // No cast here, so only the absence of the id can fail this step.
      View viewAddPlan = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewAddPlan == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after every child lookup has passed, so
      // a wrong root class is reported last.
      return new FragmentGrammarBinding((LinearLayout) rootView, buttonBookList, buttonStudy,
          groupAdd, groupPlanDetail, guideline12, imageCollect, imageCover, imageNote, imagePaper,
          layoutBook, layoutCollect, layoutDaily, layoutNote, layoutSearch, progressBar,
          textAddPlan, textAddTitle, textConnection, textGrammar, textGrammarTitle, textInter,
          textLevel, textName, textNum, textNumTitle, viewAddPlan, viewDivider);
    }
    // Example: if text_level is the first missing id, the break leaves id equal to
    // R.id.text_level, and the message ends with the package:id/text_level name that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, so callers
    // catching other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
