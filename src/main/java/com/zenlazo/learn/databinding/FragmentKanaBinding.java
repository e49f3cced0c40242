/*
 * Binds the views of the fragment_kana layout to typed, final fields so callers can reach each one
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_kana and passes its root to bind. bind can also be called directly on a tree
 * that was inflated elsewhere. bind looks up each required id in a fixed order through
 * AppUtils.findViewByIdRecursive, casts each result to its field type, and stops at the first
 * null, putting that id's resource name into a NullPointerException message. When every lookup
 * succeeds, the private constructor stores the root and all the views, and getRoot exposes the
 * root as a LinearLayout to meet the ViewBinding contract.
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
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference for each required view of the layout. Instances come only from bind, and
 * bind calls the constructor only after every lookup has returned a non-null view, so a binding
 * that exists has every field set. All fields are final, so a binding can never be pointed at
 * another tree; a freshly inflated tree needs a new binding created from it.
 */
public final class FragmentKanaBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so a layout whose top
   * element is another type cannot produce a binding at all.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ColorButton fields here are found under button_plan_edit, button_recite and
   * button_recite_continue. If a view with one of those ids exists but is not a ColorButton, the
   * cast in bind throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final ColorButton buttonPlanEdit;

  @NonNull
  public final ColorButton buttonRecite;

  @NonNull
  public final ColorButton buttonReciteContinue;

  /**
   * Typed as plain View, so bind applies no cast to it. Any widget that carries the divider id is
   * accepted, whatever its class.
   */
  @NonNull
  public final View divider;

  /**
   * Group is a ConstraintLayout helper that applies visibility and similar changes to the views it
   * references. Toggling groupStudy or groupSuccess therefore affects the views listed for it in
   * the XML, not views nested inside it.
   */
  @NonNull
  public final Group groupStudy;

  @NonNull
  public final Group groupSuccess;

  /**
   * Guideline is a ConstraintLayout helper that other views constrain against. It is bound like
   * any other required view, so removing it from the XML makes bind throw even if no code reads
   * this field.
   */
  @NonNull
  public final Guideline guideline11;

  /**
   * Each ImageView field is cast from its lookup result, so the XML element behind it may be an
   * ImageView or any subclass of it.
   */
  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView imageChart;

  @NonNull
  public final ImageView imageQuick;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageTest;

  @NonNull
  public final ImageView imageTodayPlanSuccess;

  /**
   * Most layout fields are RelativeLayout, and the cast in bind must match the element type in the
   * XML. Changing a container element in the layout therefore means changing its field type, its
   * constructor parameter and its cast together.
   */
  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutChart;

  /**
   * Unlike the RelativeLayout fields around it, layoutContent is a LinearLayout, and its cast in
   * bind depends on that.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Fields from here through layoutVoiceHwrKata are named from two parts joined by Choice or Hwr.
   * Apart from layoutQuick and layoutTest, each one has a ColorButton partner named text plus the
   * same parts plus Num further down; for example, layoutHiraChoiceKata pairs with
   * textHiraChoiceKataNum.
   */
  @NonNull
  public final RelativeLayout layoutHiraChoiceKata;

  @NonNull
  public final RelativeLayout layoutHiraChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutHiraChoiceVoice;

  @NonNull
  public final RelativeLayout layoutHiraHwrKata;

  @NonNull
  public final RelativeLayout layoutKataChoiceHira;

  @NonNull
  public final RelativeLayout layoutKataChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutKataChoiceVoice;

  @NonNull
  public final RelativeLayout layoutKataHwrHira;

  /**
   * layoutQuick, like layoutCard, layoutChart and layoutTest, matches by name an image field
   * (imageQuick) rather than a text Num field.
   */
  @NonNull
  public final RelativeLayout layoutQuick;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceHira;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceKata;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceVoice;

  @NonNull
  public final RelativeLayout layoutRomajiHwrHira;

  @NonNull
  public final RelativeLayout layoutRomajiHwrKata;

  @NonNull
  public final RelativeLayout layoutTest;

  @NonNull
  public final RelativeLayout layoutVoiceChoiceHira;

  @NonNull
  public final RelativeLayout layoutVoiceChoiceKata;

  /**
   * Typed LinearLayout, although its layoutVoiceChoice and layoutVoiceHwr siblings are
   * RelativeLayout. The cast in bind follows this type, so the XML element with this id must stay
   * a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout layoutVoiceChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutVoiceHwrHira;

  @NonNull
  public final RelativeLayout layoutVoiceHwrKata;

  /**
   * Bound with the rest even though its name prefix differs from the others. Like every field
   * here, its absence from the inflated tree stops bind.
   */
  @NonNull
  public final TextView mineTxtNightMode;

  /**
   * progressBar and progressBarLoading are two separate required views with distinct ids, so both
   * must be present in the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * The title, name and count fields from here on that are typed TextView accept, through their
   * casts, any TextView subclass the XML uses.
   */
  @NonNull
  public final TextView textChoiceTitle;

  /**
   * Despite the text prefix, the Num fields are typed ColorButton. The views behind them must be
   * ColorButton instances, or subclasses, for the casts in bind to succeed.
   */
  @NonNull
  public final ColorButton textHiraChoiceKataNum;

  @NonNull
  public final ColorButton textHiraChoiceRomajiNum;

  @NonNull
  public final ColorButton textHiraChoiceVoiceNum;

  @NonNull
  public final ColorButton textHiraHwrKataNum;

  @NonNull
  public final TextView textHwrTitle;

  @NonNull
  public final ColorButton textKataChoiceHiraNum;

  @NonNull
  public final ColorButton textKataChoiceRomajiNum;

  @NonNull
  public final ColorButton textKataChoiceVoiceNum;

  @NonNull
  public final ColorButton textKataHwrHiraNum;

  @NonNull
  public final TextView textListeningTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textNumTitle;

  @NonNull
  public final TextView textPlan;

  /**
   * textReciteNum and textReviewNum use the app's KanaTextView type rather than TextView. Their
   * casts in bind require that class or a subclass of it.
   */
  @NonNull
  public final KanaTextView textReciteNum;

  @NonNull
  public final KanaTextView textReviewNum;

  @NonNull
  public final TextView textReviewTitle;

  @NonNull
  public final ColorButton textRomajiChoiceHiraNum;

  @NonNull
  public final ColorButton textRomajiChoiceKataNum;

  @NonNull
  public final ColorButton textRomajiChoiceVoiceNum;

  @NonNull
  public final ColorButton textRomajiHwrHiraNum;

  @NonNull
  public final ColorButton textRomajiHwrKataNum;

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
  public final ColorButton textVoiceChoiceHiraNum;

  @NonNull
  public final ColorButton textVoiceChoiceKataNum;

  @NonNull
  public final ColorButton textVoiceChoiceRomajiNum;

  @NonNull
  public final ColorButton textVoiceHwrHiraNum;

  @NonNull
  public final ColorButton textVoiceHwrKataNum;

  /**
   * The last view that bind looks up. Its cast needs the XML element to be MyToolbar or a
   * subclass.
   */
  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so only bind creates instances, and every view it receives has already been found and
   * cast. The argument list in bind must follow this parameter order. Many parameters share a
   * type, so swapping two arguments of the same type still compiles but silently binds the wrong
   * view to a field.
   */
  private FragmentKanaBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonPlanEdit, @NonNull ColorButton buttonRecite,
      @NonNull ColorButton buttonReciteContinue, @NonNull View divider, @NonNull Group groupStudy,
      @NonNull Group groupSuccess, @NonNull Guideline guideline11, @NonNull ImageView imageCard,
      @NonNull ImageView imageChart, @NonNull ImageView imageQuick, @NonNull ImageView imageSetting,
      @NonNull ImageView imageTest, @NonNull ImageView imageTodayPlanSuccess,
      @NonNull RelativeLayout layoutCard, @NonNull RelativeLayout layoutChart,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutHiraChoiceKata,
      @NonNull RelativeLayout layoutHiraChoiceRomaji, @NonNull RelativeLayout layoutHiraChoiceVoice,
      @NonNull RelativeLayout layoutHiraHwrKata, @NonNull RelativeLayout layoutKataChoiceHira,
      @NonNull RelativeLayout layoutKataChoiceRomaji, @NonNull RelativeLayout layoutKataChoiceVoice,
      @NonNull RelativeLayout layoutKataHwrHira, @NonNull RelativeLayout layoutQuick,
      @NonNull RelativeLayout layoutRomajiChoiceHira,
      @NonNull RelativeLayout layoutRomajiChoiceKata,
      @NonNull RelativeLayout layoutRomajiChoiceVoice, @NonNull RelativeLayout layoutRomajiHwrHira,
      @NonNull RelativeLayout layoutRomajiHwrKata, @NonNull RelativeLayout layoutTest,
      @NonNull RelativeLayout layoutVoiceChoiceHira,
      @NonNull RelativeLayout layoutVoiceChoiceKata,
      @NonNull LinearLayout layoutVoiceChoiceRomaji, @NonNull RelativeLayout layoutVoiceHwrHira,
      @NonNull RelativeLayout layoutVoiceHwrKata, @NonNull TextView mineTxtNightMode,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView textChoiceTitle, @NonNull ColorButton textHiraChoiceKataNum,
      @NonNull ColorButton textHiraChoiceRomajiNum,
      @NonNull ColorButton textHiraChoiceVoiceNum, @NonNull ColorButton textHiraHwrKataNum,
      @NonNull TextView textHwrTitle, @NonNull ColorButton textKataChoiceHiraNum,
      @NonNull ColorButton textKataChoiceRomajiNum,
      @NonNull ColorButton textKataChoiceVoiceNum, @NonNull ColorButton textKataHwrHiraNum,
      @NonNull TextView textListeningTitle, @NonNull TextView textName, @NonNull TextView textNum,
      @NonNull TextView textNumTitle, @NonNull TextView textPlan,
      @NonNull KanaTextView textReciteNum, @NonNull KanaTextView textReviewNum,
      @NonNull TextView textReviewTitle, @NonNull ColorButton textRomajiChoiceHiraNum,
      @NonNull ColorButton textRomajiChoiceKataNum,
      @NonNull ColorButton textRomajiChoiceVoiceNum,
      @NonNull ColorButton textRomajiHwrHiraNum, @NonNull ColorButton textRomajiHwrKataNum,
      @NonNull TextView textTodayPlanSuccessTips, @NonNull TextView textTodayPlanTitle,
      @NonNull TextView textTodayReviewTitle, @NonNull TextView textTodayStudyNum,
      @NonNull TextView textTodayStudyTitle, @NonNull ColorButton textVoiceChoiceHiraNum,
      @NonNull ColorButton textVoiceChoiceKataNum,
      @NonNull ColorButton textVoiceChoiceRomajiNum, @NonNull ColorButton textVoiceHwrHiraNum,
      @NonNull ColorButton textVoiceHwrKataNum, @NonNull MyToolbar toolbar) {
    // Plain assignments with no null checks. The non-null guarantee comes from bind, which breaks
    // out before construction if any lookup returned null.
    this.rootView = rootView;
    this.buttonPlanEdit = buttonPlanEdit;
    this.buttonRecite = buttonRecite;
    this.buttonReciteContinue = buttonReciteContinue;
    this.divider = divider;
    this.groupStudy = groupStudy;
    this.groupSuccess = groupSuccess;
    this.guideline11 = guideline11;
    this.imageCard = imageCard;
    this.imageChart = imageChart;
    this.imageQuick = imageQuick;
    this.imageSetting = imageSetting;
    this.imageTest = imageTest;
    this.imageTodayPlanSuccess = imageTodayPlanSuccess;
    this.layoutCard = layoutCard;
    this.layoutChart = layoutChart;
    this.layoutContent = layoutContent;
    this.layoutHiraChoiceKata = layoutHiraChoiceKata;
    this.layoutHiraChoiceRomaji = layoutHiraChoiceRomaji;
    this.layoutHiraChoiceVoice = layoutHiraChoiceVoice;
    this.layoutHiraHwrKata = layoutHiraHwrKata;
    this.layoutKataChoiceHira = layoutKataChoiceHira;
    this.layoutKataChoiceRomaji = layoutKataChoiceRomaji;
    this.layoutKataChoiceVoice = layoutKataChoiceVoice;
    this.layoutKataHwrHira = layoutKataHwrHira;
    this.layoutQuick = layoutQuick;
    this.layoutRomajiChoiceHira = layoutRomajiChoiceHira;
    this.layoutRomajiChoiceKata = layoutRomajiChoiceKata;
    this.layoutRomajiChoiceVoice = layoutRomajiChoiceVoice;
    this.layoutRomajiHwrHira = layoutRomajiHwrHira;
    this.layoutRomajiHwrKata = layoutRomajiHwrKata;
    this.layoutTest = layoutTest;
    this.layoutVoiceChoiceHira = layoutVoiceChoiceHira;
    this.layoutVoiceChoiceKata = layoutVoiceChoiceKata;
    this.layoutVoiceChoiceRomaji = layoutVoiceChoiceRomaji;
    this.layoutVoiceHwrHira = layoutVoiceHwrHira;
    this.layoutVoiceHwrKata = layoutVoiceHwrKata;
    this.mineTxtNightMode = mineTxtNightMode;
    this.progressBar = progressBar;
    this.progressBarLoading = progressBarLoading;
    this.textChoiceTitle = textChoiceTitle;
    this.textHiraChoiceKataNum = textHiraChoiceKataNum;
    this.textHiraChoiceRomajiNum = textHiraChoiceRomajiNum;
    this.textHiraChoiceVoiceNum = textHiraChoiceVoiceNum;
    this.textHiraHwrKataNum = textHiraHwrKataNum;
    this.textHwrTitle = textHwrTitle;
    this.textKataChoiceHiraNum = textKataChoiceHiraNum;
    this.textKataChoiceRomajiNum = textKataChoiceRomajiNum;
    this.textKataChoiceVoiceNum = textKataChoiceVoiceNum;
    this.textKataHwrHiraNum = textKataHwrHiraNum;
    this.textListeningTitle = textListeningTitle;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.textPlan = textPlan;
    this.textReciteNum = textReciteNum;
    this.textReviewNum = textReviewNum;
    this.textReviewTitle = textReviewTitle;
    this.textRomajiChoiceHiraNum = textRomajiChoiceHiraNum;
    this.textRomajiChoiceKataNum = textRomajiChoiceKataNum;
    this.textRomajiChoiceVoiceNum = textRomajiChoiceVoiceNum;
    this.textRomajiHwrHiraNum = textRomajiHwrHiraNum;
    this.textRomajiHwrKataNum = textRomajiHwrKataNum;
    this.textTodayPlanSuccessTips = textTodayPlanSuccessTips;
    this.textTodayPlanTitle = textTodayPlanTitle;
    this.textTodayReviewTitle = textTodayReviewTitle;
    this.textTodayStudyNum = textTodayStudyNum;
    this.textTodayStudyTitle = textTodayStudyTitle;
    this.textVoiceChoiceHiraNum = textVoiceChoiceHiraNum;
    this.textVoiceChoiceKataNum = textVoiceChoiceKataNum;
    this.textVoiceChoiceRomajiNum = textVoiceChoiceRomajiNum;
    this.textVoiceHwrHiraNum = textVoiceHwrHiraNum;
    this.textVoiceHwrKataNum = textVoiceHwrKataNum;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root stored at construction, narrowed from ViewBinding's View return type to
   * LinearLayout. Java allows this covariant return, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Without a container, the inflater cannot
    // generate LayoutParams for the root from its XML layout attributes, so the root gets its
    // params only when the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's LayoutParams from the XML even when not
   * attaching. attachToParent true requires a non-null parent, because addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root. With true
    // it would return parent instead, and bind would then search from parent and cast parent to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_kana, parent, false);
    // Attaching by hand after inflation keeps root as the returned view while still adding it to
    // parent with the LayoutParams built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only from root, so whether root was attached to parent does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's LinearLayout, including one inflated outside the
   * overloads above. Views are looked up one by one from rootView in the order of the field
   * declarations. When several ids are absent, only the first one in this sequence is reported. A
   * view of the wrong class aborts at its cast with ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static FragmentKanaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break, while every local
    // view variable ends with the block. Java's definite-assignment rule accepts reading it at the
    // end because each break follows an assignment to it, and the block can otherwise exit only
    // through return.
    int id;
    // A labeled block used as a forward jump: break missingId leaves the block for the error path
    // below without needing flags or nested ifs. The label and the String named missingId later do
    // not clash, because Java keeps statement labels in a separate namespace from variables.
    missingId: {
      // id is set before each lookup, not after a failure, so whichever lookup breaks leaves its
      // own id here for the message. For example, if button_recite is absent, id becomes
      // R.id.button_recite at that step, the lookup returns null, and the break keeps that value,
      // so the exception names button_recite.
      id = R.id.button_plan_edit;
      // The cast runs on the lookup result before the null test. Casting null succeeds in Java, so
      // a missing view reaches the check below, while a view that is present but of another class
      // throws here.
      ColorButton buttonPlanEdit = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_plan_edit, rootView);
      // A null result means the required view was not found from rootView. Breaking here skips
      // every later lookup and the construction of the binding.
      if (buttonPlanEdit == null) {
        break missingId;
      }

      id = R.id.button_recite;
      ColorButton buttonRecite = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_recite, rootView);
      if (buttonRecite == null) {
        break missingId;
      }

      id = R.id.button_recite_continue;
      ColorButton buttonReciteContinue = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_recite_continue, rootView);
      if (buttonReciteContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = AppUtils.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_study;
      Group groupStudy = (Group) AppUtils.findViewByIdRecursive(R.id.group_study, rootView);
      if (groupStudy == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = (Group) AppUtils.findViewByIdRecursive(R.id.group_success, rootView);
      if (groupSuccess == null) {
        break missingId;
      }

      // The Guideline lookup follows the same null rule as visible widgets, even though a
      // Guideline draws nothing.
      id = R.id.guideline11;
      Guideline guideline11 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline11, rootView);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_card, rootView);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_chart;
      ImageView imageChart = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_chart, rootView);
      if (imageChart == null) {
        break missingId;
      }

      id = R.id.image_quick;
      ImageView imageQuick = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_quick, rootView);
      if (imageQuick == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_setting, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_test;
      ImageView imageTest = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_test, rootView);
      if (imageTest == null) {
        break missingId;
      }

      id = R.id.image_today_plan_success;
      ImageView imageTodayPlanSuccess = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_today_plan_success, rootView);
      if (imageTodayPlanSuccess == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RelativeLayout layoutCard = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_card, rootView);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      RelativeLayout layoutChart = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_chart, rootView);
      if (layoutChart == null) {
        break missingId;
      }

      // Cast to LinearLayout, matching the field, unlike the RelativeLayout lookups before and
      // after it.
      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_content, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_kata;
      RelativeLayout layoutHiraChoiceKata = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_hira_choice_kata, rootView);
      if (layoutHiraChoiceKata == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_romaji;
      RelativeLayout layoutHiraChoiceRomaji = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_hira_choice_romaji, rootView);
      if (layoutHiraChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_voice;
      RelativeLayout layoutHiraChoiceVoice = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_hira_choice_voice, rootView);
      if (layoutHiraChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_hira_hwr_kata;
      RelativeLayout layoutHiraHwrKata = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_hira_hwr_kata, rootView);
      if (layoutHiraHwrKata == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_hira;
      RelativeLayout layoutKataChoiceHira = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_kata_choice_hira, rootView);
      if (layoutKataChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_romaji;
      RelativeLayout layoutKataChoiceRomaji = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_kata_choice_romaji, rootView);
      if (layoutKataChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_voice;
      RelativeLayout layoutKataChoiceVoice = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_kata_choice_voice, rootView);
      if (layoutKataChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_kata_hwr_hira;
      RelativeLayout layoutKataHwrHira = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_kata_hwr_hira, rootView);
      if (layoutKataHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_quick;
      RelativeLayout layoutQuick = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_quick, rootView);
      if (layoutQuick == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_hira;
      RelativeLayout layoutRomajiChoiceHira = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_romaji_choice_hira, rootView);
      if (layoutRomajiChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_kata;
      RelativeLayout layoutRomajiChoiceKata = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_romaji_choice_kata, rootView);
      if (layoutRomajiChoiceKata == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_voice;
      RelativeLayout layoutRomajiChoiceVoice = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_romaji_choice_voice, rootView);
      if (layoutRomajiChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_romaji_hwr_hira;
      RelativeLayout layoutRomajiHwrHira = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_romaji_hwr_hira, rootView);
      if (layoutRomajiHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_romaji_hwr_kata;
      RelativeLayout layoutRomajiHwrKata = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_romaji_hwr_kata, rootView);
      if (layoutRomajiHwrKata == null) {
        break missingId;
      }

      id = R.id.layout_test;
      RelativeLayout layoutTest = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_test, rootView);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_voice_choice_hira;
      RelativeLayout layoutVoiceChoiceHira = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_voice_choice_hira, rootView);
      if (layoutVoiceChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_voice_choice_kata;
      RelativeLayout layoutVoiceChoiceKata = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_voice_choice_kata, rootView);
      if (layoutVoiceChoiceKata == null) {
        break missingId;
      }

      // One of the few layout lookups cast to LinearLayout. Changing this element to a
      // RelativeLayout in the XML fails here with ClassCastException.
      id = R.id.layout_voice_choice_romaji;
      LinearLayout layoutVoiceChoiceRomaji = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_voice_choice_romaji, rootView);
      if (layoutVoiceChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_voice_hwr_hira;
      RelativeLayout layoutVoiceHwrHira = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_voice_hwr_hira, rootView);
      if (layoutVoiceHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_voice_hwr_kata;
      RelativeLayout layoutVoiceHwrKata = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_voice_hwr_kata, rootView);
      if (layoutVoiceHwrKata == null) {
        break missingId;
      }

      id = R.id.mine_txt_night_mode;
      TextView mineTxtNightMode = (TextView) AppUtils.findViewByIdRecursive(R.id.mine_txt_night_mode, rootView);
      if (mineTxtNightMode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = (ProgressBar) AppUtils.findViewByIdRecursive(R.id.progress_bar_loading, rootView);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.text_choice_title;
      TextView textChoiceTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_choice_title, rootView);
      if (textChoiceTitle == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_kata_num;
      ColorButton textHiraChoiceKataNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_hira_choice_kata_num, rootView);
      if (textHiraChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_romaji_num;
      ColorButton textHiraChoiceRomajiNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_hira_choice_romaji_num, rootView);
      if (textHiraChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_voice_num;
      ColorButton textHiraChoiceVoiceNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_hira_choice_voice_num, rootView);
      if (textHiraChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_hira_hwr_kata_num;
      ColorButton textHiraHwrKataNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_hira_hwr_kata_num, rootView);
      if (textHiraHwrKataNum == null) {
        break missingId;
      }

      id = R.id.text_hwr_title;
      TextView textHwrTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_hwr_title, rootView);
      if (textHwrTitle == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_hira_num;
      ColorButton textKataChoiceHiraNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_kata_choice_hira_num, rootView);
      if (textKataChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_romaji_num;
      ColorButton textKataChoiceRomajiNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_kata_choice_romaji_num, rootView);
      if (textKataChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_voice_num;
      ColorButton textKataChoiceVoiceNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_kata_choice_voice_num, rootView);
      if (textKataChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_kata_hwr_hira_num;
      ColorButton textKataHwrHiraNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_kata_hwr_hira_num, rootView);
      if (textKataHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_listening_title;
      TextView textListeningTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_listening_title, rootView);
      if (textListeningTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(R.id.text_name, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_num, rootView);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_num_title;
      TextView textNumTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_num_title, rootView);
      if (textNumTitle == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = (TextView) AppUtils.findViewByIdRecursive(R.id.text_plan, rootView);
      if (textPlan == null) {
        break missingId;
      }

      // KanaTextView cast; a plain TextView carrying this id would fail here rather than at the
      // null check.
      id = R.id.text_recite_num;
      KanaTextView textReciteNum = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_recite_num, rootView);
      if (textReciteNum == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      KanaTextView textReviewNum = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_review_num, rootView);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.text_review_title;
      TextView textReviewTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_review_title, rootView);
      if (textReviewTitle == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_hira_num;
      ColorButton textRomajiChoiceHiraNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_romaji_choice_hira_num, rootView);
      if (textRomajiChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_kata_num;
      ColorButton textRomajiChoiceKataNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_romaji_choice_kata_num, rootView);
      if (textRomajiChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_voice_num;
      ColorButton textRomajiChoiceVoiceNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_romaji_choice_voice_num, rootView);
      if (textRomajiChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_hwr_hira_num;
      ColorButton textRomajiHwrHiraNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_romaji_hwr_hira_num, rootView);
      if (textRomajiHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_hwr_kata_num;
      ColorButton textRomajiHwrKataNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_romaji_hwr_kata_num, rootView);
      if (textRomajiHwrKataNum == null) {
        break missingId;
      }

      id = R.id.text_today_plan_success_tips;
      TextView textTodayPlanSuccessTips = (TextView) AppUtils.findViewByIdRecursive(R.id.text_today_plan_success_tips, rootView);
      if (textTodayPlanSuccessTips == null) {
        break missingId;
      }

      id = R.id.text_today_plan_title;
      TextView textTodayPlanTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_today_plan_title, rootView);
      if (textTodayPlanTitle == null) {
        break missingId;
      }

      id = R.id.text_today_review_title;
      TextView textTodayReviewTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_today_review_title, rootView);
      if (textTodayReviewTitle == null) {
        break missingId;
      }

      id = R.id.text_today_study_num;
      TextView textTodayStudyNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_today_study_num, rootView);
      if (textTodayStudyNum == null) {
        break missingId;
      }

      id = R.id.text_today_study_title;
      TextView textTodayStudyTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_today_study_title, rootView);
      if (textTodayStudyTitle == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_hira_num;
      ColorButton textVoiceChoiceHiraNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_voice_choice_hira_num, rootView);
      if (textVoiceChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_kata_num;
      ColorButton textVoiceChoiceKataNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_voice_choice_kata_num, rootView);
      if (textVoiceChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_romaji_num;
      ColorButton textVoiceChoiceRomajiNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_voice_choice_romaji_num, rootView);
      if (textVoiceChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_voice_hwr_hira_num;
      ColorButton textVoiceHwrHiraNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_voice_hwr_hira_num, rootView);
      if (textVoiceHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_voice_hwr_kata_num;
      ColorButton textVoiceHwrKataNum = (ColorButton) AppUtils.findViewByIdRecursive(R.id.text_voice_hwr_kata_num, rootView);
      if (textVoiceHwrKataNum == null) {
        break missingId;
      }

      // Once this check passes, every local view variable is non-null, which is what lets the
      // constructor skip checks of its own.
      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView to LinearLayout happens only now,
      // after all child lookups, so a tree with every id present but a different root type still
      // fails here with ClassCastException. Arguments must stay in the constructor's parameter
      // order.
      return new FragmentKanaBinding((LinearLayout) rootView, buttonPlanEdit, buttonRecite,
          buttonReciteContinue, divider, groupStudy, groupSuccess, guideline11, imageCard,
          imageChart, imageQuick, imageSetting, imageTest, imageTodayPlanSuccess, layoutCard,
          layoutChart, layoutContent, layoutHiraChoiceKata, layoutHiraChoiceRomaji,
          layoutHiraChoiceVoice, layoutHiraHwrKata, layoutKataChoiceHira, layoutKataChoiceRomaji,
          layoutKataChoiceVoice, layoutKataHwrHira, layoutQuick, layoutRomajiChoiceHira,
          layoutRomajiChoiceKata, layoutRomajiChoiceVoice, layoutRomajiHwrHira, layoutRomajiHwrKata,
          layoutTest, layoutVoiceChoiceHira, layoutVoiceChoiceKata, layoutVoiceChoiceRomaji,
          layoutVoiceHwrHira, layoutVoiceHwrKata, mineTxtNightMode, progressBar, progressBarLoading,
          textChoiceTitle, textHiraChoiceKataNum, textHiraChoiceRomajiNum, textHiraChoiceVoiceNum,
          textHiraHwrKataNum, textHwrTitle, textKataChoiceHiraNum, textKataChoiceRomajiNum,
          textKataChoiceVoiceNum, textKataHwrHiraNum, textListeningTitle, textName, textNum,
          textNumTitle, textPlan, textReciteNum, textReviewNum, textReviewTitle,
          textRomajiChoiceHiraNum, textRomajiChoiceKataNum, textRomajiChoiceVoiceNum,
          textRomajiHwrHiraNum, textRomajiHwrKataNum, textTodayPlanSuccessTips, textTodayPlanTitle,
          textTodayReviewTitle, textTodayStudyNum, textTodayStudyTitle, textVoiceChoiceHiraNum,
          textVoiceChoiceKataNum, textVoiceChoiceRomajiNum, textVoiceHwrHiraNum,
          textVoiceHwrKataNum, toolbar);
    }
    // Reachable only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns that integer into the package:type/entry form, so the message names
    // the XML id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding. No
    // instance is created on this path, and the caller sees which id the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
