/*
 * Wraps the fragment_word_quick_voice layout, a RelativeLayout root with nineteen typed children:
 * ColorButtons, a Guideline, an image, several container layouts, a SwitchCompat, text views
 * including a KanaTextView, and a toolbar. bind resolves them one by one in field order and passes
 * all nineteen to the private constructor, so a binding either has every reference set or is never
 * created. Both inflate overloads build the tree and delegate to bind, which also accepts roots
 * inflated elsewhere.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentWordQuickVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAction;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * The only ConstraintLayout among the fields: layoutBanner is a FrameLayout, layoutSetting a
   * RelativeLayout, and the other three layout fields are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final LinearLayout layoutRepeatNum;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutTimeInterval;

  @NonNull
  public final SwitchCompat switchLoop;

  @NonNull
  public final KanaTextView textInter;

  @NonNull
  public final TextView textLastWord;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textPhonics;

  /**
   * Declared as ColorButton, as is textTimeInterval, unlike the plain TextView text fields.
   */
  @NonNull
  public final ColorButton textRepeatNum;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final ColorButton textTimeInterval;

  @NonNull
  public final TextView textWord;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Takes the nineteen children in the same order bind passes them. Adjacent parameters share
   * types, so swapping two arguments would still compile.
   */
  private FragmentWordQuickVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAction, @NonNull Guideline guideline30,
      @NonNull ImageView imageVoice, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutInter,
      @NonNull LinearLayout layoutRepeatNum, @NonNull RelativeLayout layoutSetting,
      @NonNull LinearLayout layoutTimeInterval, @NonNull SwitchCompat switchLoop,
      @NonNull KanaTextView textInter, @NonNull TextView textLastWord, @NonNull TextView textNum,
      @NonNull TextView textPhonics, @NonNull ColorButton textRepeatNum,
      @NonNull TextView textReviewNum, @NonNull ColorButton textTimeInterval,
      @NonNull TextView textWord, @NonNull MyToolbar toolbar) {
    // Plain field copies with no validation; the non-null guarantee rests on bind having checked
    // every argument before calling.
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.guideline30 = guideline30;
    this.imageVoice = imageVoice;
    this.layoutBanner = layoutBanner;
    this.layoutContent = layoutContent;
    this.layoutInter = layoutInter;
    this.layoutRepeatNum = layoutRepeatNum;
    this.layoutSetting = layoutSetting;
    this.layoutTimeInterval = layoutTimeInterval;
    this.switchLoop = switchLoop;
    this.textInter = textInter;
    this.textLastWord = textLastWord;
    this.textNum = textNum;
    this.textPhonics = textPhonics;
    this.textRepeatNum = textRepeatNum;
    this.textReviewNum = textReviewNum;
    this.textTimeInterval = textTimeInterval;
    this.textWord = textWord;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordQuickVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordQuickVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is left to the
    // addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_quick_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree contains all nineteen ids; it does not inflate, so it can bind a
   * view built by other code.
   */
  @NonNull
  public static FragmentWordQuickVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // All nineteen lookups run before anything is built, so a missing view late in the order, such
    // as toolbar, is only reported after the other eighteen were found.
    missingId: {
      id = R.id.buttonAction;
      ColorButton buttonAction = AppUtils.findViewByIdRecursive(R.id.buttonAction, rootView);
      if (buttonAction == null) {
        break missingId;
      }

      // The Guideline is looked up the same way as ordinary views, so this id must exist in the
      // tree even though a Guideline draws nothing.
      id = R.id.guideline30;
      Guideline guideline30 = AppUtils.findViewByIdRecursive(R.id.guideline30, rootView);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.imageVoice;
      ImageView imageVoice = AppUtils.findViewByIdRecursive(R.id.imageVoice, rootView);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = AppUtils.findViewByIdRecursive(R.id.layout_banner, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = AppUtils.findViewByIdRecursive(R.id.layout_content, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      // The three LinearLayout lookups (layout_inter, layout_repeat_num, layout_time_interval)
      // share a type, so a mixed-up id among them would still compile.
      id = R.id.layout_inter;
      LinearLayout layoutInter = AppUtils.findViewByIdRecursive(R.id.layout_inter, rootView);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.layout_repeat_num;
      LinearLayout layoutRepeatNum = AppUtils.findViewByIdRecursive(R.id.layout_repeat_num, rootView);
      if (layoutRepeatNum == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      RelativeLayout layoutSetting = AppUtils.findViewByIdRecursive(R.id.layout_setting, rootView);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_time_interval;
      LinearLayout layoutTimeInterval = AppUtils.findViewByIdRecursive(R.id.layout_time_interval, rootView);
      if (layoutTimeInterval == null) {
        break missingId;
      }

      id = R.id.switchLoop;
      SwitchCompat switchLoop = AppUtils.findViewByIdRecursive(R.id.switchLoop, rootView);
      if (switchLoop == null) {
        break missingId;
      }

      // textInter is the single KanaTextView; the other text fields found here are TextView or
      // ColorButton.
      id = R.id.textInter;
      KanaTextView textInter = AppUtils.findViewByIdRecursive(R.id.textInter, rootView);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textLastWord;
      TextView textLastWord = AppUtils.findViewByIdRecursive(R.id.textLastWord, rootView);
      if (textLastWord == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = AppUtils.findViewByIdRecursive(R.id.textNum, rootView);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.textPhonics;
      TextView textPhonics = AppUtils.findViewByIdRecursive(R.id.textPhonics, rootView);
      if (textPhonics == null) {
        break missingId;
      }

      id = R.id.textRepeatNum;
      ColorButton textRepeatNum = AppUtils.findViewByIdRecursive(R.id.textRepeatNum, rootView);
      if (textRepeatNum == null) {
        break missingId;
      }

      id = R.id.textReviewNum;
      TextView textReviewNum = AppUtils.findViewByIdRecursive(R.id.textReviewNum, rootView);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.textTimeInterval;
      ColorButton textTimeInterval = AppUtils.findViewByIdRecursive(R.id.textTimeInterval, rootView);
      if (textTimeInterval == null) {
        break missingId;
      }

      id = R.id.textWord;
      TextView textWord = AppUtils.findViewByIdRecursive(R.id.textWord, rootView);
      if (textWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the cast requires the
      // root to be a RelativeLayout.
      return new FragmentWordQuickVoiceBinding((RelativeLayout) rootView, buttonAction, guideline30,
          imageVoice, layoutBanner, layoutContent, layoutInter, layoutRepeatNum, layoutSetting,
          layoutTimeInterval, switchLoop, textInter, textLastWord, textNum, textPhonics,
          textRepeatNum, textReviewNum, textTimeInterval, textWord, toolbar);
    }
    // If, e.g., layout_time_interval is absent, id still holds R.id.layout_time_interval here and
    // the message ends with id/layout_time_interval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
