/*
 * Holds typed references to a fixed set of views from the fragment_home layout, so callers reach
 * them without looking each one up again. The inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind looks up each required id beneath that root in a fixed
 * order, casts each view to its declared class and, only when all are present, passes them by
 * position to the private constructor. The first missing view stops the lookup and raises a
 * NullPointerException naming that id, so a binding either holds every listed view or is never
 * created. An instance keeps no state beyond these references, all fixed at construction.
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

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that class; it is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ColorButton fields rely on the cast in bind, so the layout view with each id must be a
   * ColorButton or a subclass of it.
   */
  @NonNull
  public final ColorButton buttonErrorChangePlan;

  @NonNull
  public final ColorButton buttonPlanEdit;

  @NonNull
  public final ColorButton buttonPlanList;

  @NonNull
  public final ColorButton buttonPunch;

  @NonNull
  public final ColorButton buttonRecite;

  @NonNull
  public final ColorButton buttonReciteContinue;

  @NonNull
  public final View divider;

  /**
   * Typed as the ExpandableLayout class from net.cachapa, so callers can use that class's own
   * methods on it without casting.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * Group is a ConstraintLayout helper that refers to other views by id, and setting its
   * visibility applies to all of them; the five group fields are therefore handles for showing or
   * hiding whole sets of views at once.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupPlan;

  @NonNull
  public final Group groupStudy;

  @NonNull
  public final Group groupSuccess;

  /**
   * Guideline is a ConstraintLayout helper that only places constraints and draws nothing, yet
   * bind still treats it as required like any other view.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline27;

  /**
   * The ImageView fields depend on bind's cast, so each matching layout view must be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageLoadError;

  @NonNull
  public final ImageView imageQuick;

  @NonNull
  public final ImageView imageReviewTitle;

  @NonNull
  public final ImageView imageTest;

  @NonNull
  public final ImageView imageTodayPlanSuccess;

  @NonNull
  public final ImageView imageWordList;

  /**
   * Most container fields are RelativeLayout, and bind casts to exactly that class.
   */
  @NonNull
  public final RelativeLayout layoutBlankRead;

  @NonNull
  public final RelativeLayout layoutBlankSpell;

  @NonNull
  public final RelativeLayout layoutCalendar;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutChineseXuanci;

  @NonNull
  public final RelativeLayout layoutEnglishXuanyi;

  @NonNull
  public final RelativeLayout layoutQuick;

  /**
   * Unlike its neighbours this container is a LinearLayout, so changing its class in the layout
   * means changing this field, its constructor parameter and its cast in bind together.
   */
  @NonNull
  public final LinearLayout layoutReciteContinue;

  @NonNull
  public final RelativeLayout layoutReserveOne;

  @NonNull
  public final RelativeLayout layoutReserveTwo;

  @NonNull
  public final RelativeLayout layoutReviewTitle;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTest;

  @NonNull
  public final RelativeLayout layoutVoiceXuanyi;

  @NonNull
  public final RelativeLayout layoutWordCheck;

  @NonNull
  public final RelativeLayout layoutWordCombine;

  @NonNull
  public final RelativeLayout layoutWordList;

  @NonNull
  public final RelativeLayout layoutWordSpell;

  @NonNull
  public final TextView mineTxtNightMode;

  /**
   * Both progress fields are required, so each must exist in the layout even while hidden.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * The TextView fields accept any TextView subclass, because bind casts each found view only to
   * TextView.
   */
  @NonNull
  public final TextView textAddPlan;

  @NonNull
  public final TextView textAddTitle;

  /**
   * Despite the text prefix this is a ColorButton, like the other *Num fields typed as
   * ColorButton; the cast in bind, not the name, decides the class the layout must use.
   */
  @NonNull
  public final ColorButton textBlankReadNum;

  @NonNull
  public final ColorButton textBlankSpellNum;

  @NonNull
  public final ColorButton textChineseXuanciNum;

  @NonNull
  public final ColorButton textEnglishXuanyiNum;

  @NonNull
  public final TextView textLoadErrorTips;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textNumTitle;

  @NonNull
  public final TextView textPlan;

  /**
   * Held as KanaTextView, as is textReviewNum, so the layout must use that class for both ids.
   */
  @NonNull
  public final KanaTextView textReciteNum;

  @NonNull
  public final TextView textReload;

  @NonNull
  public final ColorButton textReserveOneNum;

  @NonNull
  public final ColorButton textReserveTwoNum;

  @NonNull
  public final KanaTextView textReviewNum;

  @NonNull
  public final TextView textReviewTitle;

  @NonNull
  public final TextView textTodayPlanSuccessTips;

  @NonNull
  public final TextView textTodayPlanTitle;

  @NonNull
  public final TextView textTodayReviewTitle;

  @NonNull
  public final TextView textTodayStudyNum;

  @NonNull
  public final TextView textTodayStudyTitle;

  @NonNull
  public final ColorButton textVoiceXuanyiNum;

  @NonNull
  public final ColorButton textWordCheckNum;

  @NonNull
  public final ColorButton textWordCombineNum;

  @NonNull
  public final TextView textWordList;

  @NonNull
  public final ColorButton textWordSpellNum;

  /**
   * A plain View, like divider, so bind does no cast and any view class with this id is accepted.
   */
  @NonNull
  public final View viewAddPlan;

  /**
   * Parameters are positional and many share a type, so swapping two same-typed arguments still
   * compiles but binds the wrong view; the order must match the call at the end of bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonErrorChangePlan, @NonNull ColorButton buttonPlanEdit,
      @NonNull ColorButton buttonPlanList, @NonNull ColorButton buttonPunch,
      @NonNull ColorButton buttonRecite, @NonNull ColorButton buttonReciteContinue,
      @NonNull View divider, @NonNull ExpandableLayout expandableLayout,
      @NonNull Group groupEmpty, @NonNull Group groupError, @NonNull Group groupPlan,
      @NonNull Group groupStudy, @NonNull Group groupSuccess, @NonNull Guideline guideline11,
      @NonNull Guideline guideline27, @NonNull ImageView imageCalendar, @NonNull ImageView imageCard,
      @NonNull ImageView imageCover, @NonNull ImageView imageLoadError,
      @NonNull ImageView imageQuick, @NonNull ImageView imageReviewTitle,
      @NonNull ImageView imageTest, @NonNull ImageView imageTodayPlanSuccess,
      @NonNull ImageView imageWordList, @NonNull RelativeLayout layoutBlankRead,
      @NonNull RelativeLayout layoutBlankSpell, @NonNull RelativeLayout layoutCalendar,
      @NonNull RelativeLayout layoutCard, @NonNull RelativeLayout layoutChineseXuanci,
      @NonNull RelativeLayout layoutEnglishXuanyi, @NonNull RelativeLayout layoutQuick,
      @NonNull LinearLayout layoutReciteContinue, @NonNull RelativeLayout layoutReserveOne,
      @NonNull RelativeLayout layoutReserveTwo, @NonNull RelativeLayout layoutReviewTitle,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutTest,
      @NonNull RelativeLayout layoutVoiceXuanyi, @NonNull RelativeLayout layoutWordCheck,
      @NonNull RelativeLayout layoutWordCombine, @NonNull RelativeLayout layoutWordList,
      @NonNull RelativeLayout layoutWordSpell, @NonNull TextView mineTxtNightMode,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView textAddPlan, @NonNull TextView textAddTitle,
      @NonNull ColorButton textBlankReadNum, @NonNull ColorButton textBlankSpellNum,
      @NonNull ColorButton textChineseXuanciNum, @NonNull ColorButton textEnglishXuanyiNum,
      @NonNull TextView textLoadErrorTips, @NonNull TextView textName, @NonNull TextView textNum,
      @NonNull TextView textNumTitle, @NonNull TextView textPlan,
      @NonNull KanaTextView textReciteNum, @NonNull TextView textReload,
      @NonNull ColorButton textReserveOneNum, @NonNull ColorButton textReserveTwoNum,
      @NonNull KanaTextView textReviewNum, @NonNull TextView textReviewTitle,
      @NonNull TextView textTodayPlanSuccessTips, @NonNull TextView textTodayPlanTitle,
      @NonNull TextView textTodayReviewTitle, @NonNull TextView textTodayStudyNum,
      @NonNull TextView textTodayStudyTitle, @NonNull ColorButton textVoiceXuanyiNum,
      @NonNull ColorButton textWordCheckNum, @NonNull ColorButton textWordCombineNum,
      @NonNull TextView textWordList, @NonNull ColorButton textWordSpellNum,
      @NonNull View viewAddPlan) {
    // Only references are stored; nothing is checked here because bind has already rejected every
    // null before calling.
    this.rootView = rootView;
    this.buttonErrorChangePlan = buttonErrorChangePlan;
    this.buttonPlanEdit = buttonPlanEdit;
    this.buttonPlanList = buttonPlanList;
    this.buttonPunch = buttonPunch;
    this.buttonRecite = buttonRecite;
    this.buttonReciteContinue = buttonReciteContinue;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.groupEmpty = groupEmpty;
    this.groupError = groupError;
    this.groupPlan = groupPlan;
    this.groupStudy = groupStudy;
    this.groupSuccess = groupSuccess;
    this.guideline11 = guideline11;
    this.guideline27 = guideline27;
    this.imageCalendar = imageCalendar;
    this.imageCard = imageCard;
    this.imageCover = imageCover;
    this.imageLoadError = imageLoadError;
    this.imageQuick = imageQuick;
    this.imageReviewTitle = imageReviewTitle;
    this.imageTest = imageTest;
    this.imageTodayPlanSuccess = imageTodayPlanSuccess;
    this.imageWordList = imageWordList;
    this.layoutBlankRead = layoutBlankRead;
    this.layoutBlankSpell = layoutBlankSpell;
    this.layoutCalendar = layoutCalendar;
    this.layoutCard = layoutCard;
    this.layoutChineseXuanci = layoutChineseXuanci;
    this.layoutEnglishXuanyi = layoutEnglishXuanyi;
    this.layoutQuick = layoutQuick;
    this.layoutReciteContinue = layoutReciteContinue;
    this.layoutReserveOne = layoutReserveOne;
    this.layoutReserveTwo = layoutReserveTwo;
    this.layoutReviewTitle = layoutReviewTitle;
    this.layoutSearch = layoutSearch;
    this.layoutTest = layoutTest;
    this.layoutVoiceXuanyi = layoutVoiceXuanyi;
    this.layoutWordCheck = layoutWordCheck;
    this.layoutWordCombine = layoutWordCombine;
    this.layoutWordList = layoutWordList;
    this.layoutWordSpell = layoutWordSpell;
    this.mineTxtNightMode = mineTxtNightMode;
    this.progressBar = progressBar;
    this.progressBarLoading = progressBarLoading;
    this.textAddPlan = textAddPlan;
    this.textAddTitle = textAddTitle;
    this.textBlankReadNum = textBlankReadNum;
    this.textBlankSpellNum = textBlankSpellNum;
    this.textChineseXuanciNum = textChineseXuanciNum;
    this.textEnglishXuanyiNum = textEnglishXuanyiNum;
    this.textLoadErrorTips = textLoadErrorTips;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.textPlan = textPlan;
    this.textReciteNum = textReciteNum;
    this.textReload = textReload;
    this.textReserveOneNum = textReserveOneNum;
    this.textReserveTwoNum = textReserveTwoNum;
    this.textReviewNum = textReviewNum;
    this.textReviewTitle = textReviewTitle;
    this.textTodayPlanSuccessTips = textTodayPlanSuccessTips;
    this.textTodayPlanTitle = textTodayPlanTitle;
    this.textTodayReviewTitle = textTodayReviewTitle;
    this.textTodayStudyNum = textTodayStudyNum;
    this.textTodayStudyTitle = textTodayStudyTitle;
    this.textVoiceXuanyiNum = textVoiceXuanyiNum;
    this.textWordCheckNum = textWordCheckNum;
    this.textWordCombineNum = textWordCombineNum;
    this.textWordList = textWordList;
    this.textWordSpellNum = textWordSpellNum;
    this.viewAddPlan = viewAddPlan;
  }

  /**
   * Returns the root handed to bind; the LinearLayout return type narrows the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is never attached; with no
   * parent the inflater builds no LayoutParams from the root element's layout attributes, which
   * leaves the caller to attach the view and supply params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams that suit
    // parent from the root's XML layout attributes without adding the view; the add is done below
    // so it can depend on attachToParent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the view keeps the LayoutParams set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, but rootView must be a LinearLayout and every
   * required id must be found from it, or binding fails.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // A break from this labelled block skips the return and lands at the error code below, so
    // reaching that code always means one lookup returned null. Each step assigns id before its
    // lookup, which is why id still names the failing view when control leaves. The label and the
    // String local declared below may share the name missingId because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Lookups run in this fixed order, sorted by resource name, and stop at the first null.
      // Example: if group_error is absent, the nine lookups before it succeed, the tenth returns
      // null, control breaks out with id equal to R.id.group_error, and only that id is reported
      // even if later views are also missing.
      id = R.id.button_error_change_plan;
      // A null result passes through the cast, so the check below still catches it. A found view
      // of another class throws ClassCastException here, not the NullPointerException below.
      ColorButton buttonErrorChangePlan = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonErrorChangePlan == null) {
        break missingId;
      }

      id = R.id.button_plan_edit;
      ColorButton buttonPlanEdit = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonPlanEdit == null) {
        break missingId;
      }

      id = R.id.button_plan_list;
      ColorButton buttonPlanList = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonPlanList == null) {
        break missingId;
      }

      id = R.id.button_punch;
      ColorButton buttonPunch = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonPunch == null) {
        break missingId;
      }

      id = R.id.button_recite;
      ColorButton buttonRecite = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonRecite == null) {
        break missingId;
      }

      id = R.id.button_recite_continue;
      ColorButton buttonReciteContinue = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonReciteContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field is a plain View.
      View divider = AppUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      // The cast to ExpandableLayout means the layout must use that library class for this id.
      ExpandableLayout expandableLayout = (ExpandableLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.group_empty;
      // Each group id must refer to a Group element, since the cast is to Group.
      Group groupEmpty = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.group_plan;
      Group groupPlan = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupPlan == null) {
        break missingId;
      }

      id = R.id.group_study;
      Group groupStudy = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupStudy == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.guideline_11;
      // guideline11 and guideline27 are both cast to Guideline, so each id must belong to a
      // Guideline element.
      Guideline guideline11 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline_27;
      Guideline guideline27 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.image_calendar;
      ImageView imageCalendar = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCalendar == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_load_error;
      ImageView imageLoadError = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageLoadError == null) {
        break missingId;
      }

      id = R.id.image_quick;
      ImageView imageQuick = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageQuick == null) {
        break missingId;
      }

      id = R.id.image_review_title;
      ImageView imageReviewTitle = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageReviewTitle == null) {
        break missingId;
      }

      id = R.id.image_test;
      ImageView imageTest = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageTest == null) {
        break missingId;
      }

      id = R.id.image_today_plan_success;
      ImageView imageTodayPlanSuccess = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageTodayPlanSuccess == null) {
        break missingId;
      }

      id = R.id.image_word_list;
      ImageView imageWordList = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageWordList == null) {
        break missingId;
      }

      id = R.id.layout_blank_read;
      // From here to layout_word_spell every container is cast to RelativeLayout except
      // layout_recite_continue.
      RelativeLayout layoutBlankRead = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutBlankRead == null) {
        break missingId;
      }

      id = R.id.layout_blank_spell;
      RelativeLayout layoutBlankSpell = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutBlankSpell == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      RelativeLayout layoutCalendar = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RelativeLayout layoutCard = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_chinese_xuanci;
      RelativeLayout layoutChineseXuanci = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutChineseXuanci == null) {
        break missingId;
      }

      id = R.id.layout_english_xuanyi;
      RelativeLayout layoutEnglishXuanyi = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutEnglishXuanyi == null) {
        break missingId;
      }

      id = R.id.layout_quick;
      RelativeLayout layoutQuick = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutQuick == null) {
        break missingId;
      }

      id = R.id.layout_recite_continue;
      // The one container cast to LinearLayout; a RelativeLayout with this id would fail the cast.
      LinearLayout layoutReciteContinue = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutReciteContinue == null) {
        break missingId;
      }

      id = R.id.layout_reserve_one;
      RelativeLayout layoutReserveOne = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutReserveOne == null) {
        break missingId;
      }

      id = R.id.layout_reserve_two;
      RelativeLayout layoutReserveTwo = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutReserveTwo == null) {
        break missingId;
      }

      id = R.id.layout_review_title;
      RelativeLayout layoutReviewTitle = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutReviewTitle == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_test;
      RelativeLayout layoutTest = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_voice_xuanyi;
      RelativeLayout layoutVoiceXuanyi = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutVoiceXuanyi == null) {
        break missingId;
      }

      id = R.id.layout_word_check;
      RelativeLayout layoutWordCheck = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutWordCheck == null) {
        break missingId;
      }

      id = R.id.layout_word_combine;
      RelativeLayout layoutWordCombine = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutWordCombine == null) {
        break missingId;
      }

      id = R.id.layout_word_list;
      RelativeLayout layoutWordList = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutWordList == null) {
        break missingId;
      }

      id = R.id.layout_word_spell;
      RelativeLayout layoutWordSpell = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutWordSpell == null) {
        break missingId;
      }

      id = R.id.mine_txt_night_mode;
      TextView mineTxtNightMode = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtNightMode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar and progress_bar_loading are separate ids, and both must be found for binding
      // to succeed.
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = (ProgressBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressBarLoading == null) {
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

      id = R.id.text_blank_read_num;
      // A text_ id cast to ColorButton; the same goes for the other *_num ids bound as
      // ColorButton.
      ColorButton textBlankReadNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textBlankReadNum == null) {
        break missingId;
      }

      id = R.id.text_blank_spell_num;
      ColorButton textBlankSpellNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textBlankSpellNum == null) {
        break missingId;
      }

      id = R.id.text_chinese_xuanci_num;
      ColorButton textChineseXuanciNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textChineseXuanciNum == null) {
        break missingId;
      }

      id = R.id.text_english_xuanyi_num;
      ColorButton textEnglishXuanyiNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textEnglishXuanyiNum == null) {
        break missingId;
      }

      id = R.id.text_load_error_tips;
      TextView textLoadErrorTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLoadErrorTips == null) {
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

      id = R.id.text_plan;
      TextView textPlan = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_recite_num;
      // Cast to KanaTextView; a plain TextView with this id would throw ClassCastException.
      KanaTextView textReciteNum = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReciteNum == null) {
        break missingId;
      }

      id = R.id.text_reload;
      TextView textReload = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReload == null) {
        break missingId;
      }

      id = R.id.text_reserve_one_num;
      ColorButton textReserveOneNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReserveOneNum == null) {
        break missingId;
      }

      id = R.id.text_reserve_two_num;
      ColorButton textReserveTwoNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReserveTwoNum == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      // The second KanaTextView lookup, with the same class rule as text_recite_num.
      KanaTextView textReviewNum = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.text_review_title;
      TextView textReviewTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReviewTitle == null) {
        break missingId;
      }

      id = R.id.text_today_plan_success_tips;
      TextView textTodayPlanSuccessTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTodayPlanSuccessTips == null) {
        break missingId;
      }

      id = R.id.text_today_plan_title;
      TextView textTodayPlanTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTodayPlanTitle == null) {
        break missingId;
      }

      id = R.id.text_today_review_title;
      TextView textTodayReviewTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTodayReviewTitle == null) {
        break missingId;
      }

      id = R.id.text_today_study_num;
      TextView textTodayStudyNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTodayStudyNum == null) {
        break missingId;
      }

      id = R.id.text_today_study_title;
      TextView textTodayStudyTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTodayStudyTitle == null) {
        break missingId;
      }

      id = R.id.text_voice_xuanyi_num;
      ColorButton textVoiceXuanyiNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textVoiceXuanyiNum == null) {
        break missingId;
      }

      id = R.id.text_word_check_num;
      ColorButton textWordCheckNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWordCheckNum == null) {
        break missingId;
      }

      id = R.id.text_word_combine_num;
      ColorButton textWordCombineNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWordCombineNum == null) {
        break missingId;
      }

      id = R.id.text_word_list;
      TextView textWordList = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWordList == null) {
        break missingId;
      }

      id = R.id.text_word_spell_num;
      ColorButton textWordSpellNum = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWordSpellNum == null) {
        break missingId;
      }

      id = R.id.view_add_plan;
      // The last lookup. Like divider it needs no cast, so only the presence of the id is checked.
      View viewAddPlan = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewAddPlan == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull fields
      // hold. The root is cast to LinearLayout only here, so a root of another class passes every
      // lookup and then throws ClassCastException. Argument order mirrors the constructor's
      // parameters exactly.
      return new FragmentHomeBinding((LinearLayout) rootView, buttonErrorChangePlan, buttonPlanEdit,
          buttonPlanList, buttonPunch, buttonRecite, buttonReciteContinue, divider,
          expandableLayout, groupEmpty, groupError, groupPlan, groupStudy, groupSuccess,
          guideline11, guideline27, imageCalendar, imageCard, imageCover, imageLoadError,
          imageQuick, imageReviewTitle, imageTest, imageTodayPlanSuccess, imageWordList,
          layoutBlankRead, layoutBlankSpell, layoutCalendar, layoutCard, layoutChineseXuanci,
          layoutEnglishXuanyi, layoutQuick, layoutReciteContinue, layoutReserveOne, layoutReserveTwo,
          layoutReviewTitle, layoutSearch, layoutTest, layoutVoiceXuanyi, layoutWordCheck,
          layoutWordCombine, layoutWordList, layoutWordSpell, mineTxtNightMode, progressBar,
          progressBarLoading, textAddPlan, textAddTitle, textBlankReadNum, textBlankSpellNum,
          textChineseXuanciNum, textEnglishXuanyiNum, textLoadErrorTips, textName, textNum,
          textNumTitle, textPlan, textReciteNum, textReload, textReserveOneNum, textReserveTwoNum,
          textReviewNum, textReviewTitle, textTodayPlanSuccessTips, textTodayPlanTitle,
          textTodayReviewTitle, textTodayStudyNum, textTodayStudyTitle, textVoiceXuanyiNum,
          textWordCheckNum, textWordCombineNum, textWordList, textWordSpellNum, viewAddPlan);
    }
    // getResourceName gives the name in package:type/entry form, so the message identifies the
    // view by name rather than by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // With group_error missing the message reads "Missing required view with ID: " followed by the
    // package-qualified name ending in id/group_error, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
