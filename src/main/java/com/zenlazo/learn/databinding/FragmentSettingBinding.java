/*
 * Builds a typed holder for the settings fragment layout, giving direct references to its root
 * LinearLayout and thirty-nine child views. Callers either inflate the fragment_setting layout
 * through one of the two inflate methods or pass an already inflated tree to bind. Both inflate
 * paths end in bind, which looks up every child id in a fixed order and only then calls the
 * private constructor. Because the binding is constructed only after every lookup returned a view,
 * each public field of a finished binding is non-null. A missing id stops bind at that point and
 * raises a NullPointerException naming the resource, so no partly filled binding reaches a caller.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets code written against that interface reach the layout root through
 * getRoot without knowing this class. The class is final and its constructor private, so instances
 * come only from bind.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other class fails with ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five AppCompatCheckBox fields are the first five lookups in bind, each found by its own
   * setting_checkbox_ id. Like every field here, they are final and assigned exactly once, in the
   * constructor.
   */
  @NonNull
  public final AppCompatCheckBox settingCheckboxAutoPlay;

  @NonNull
  public final AppCompatCheckBox settingCheckboxExampleAutoPlay;

  @NonNull
  public final AppCompatCheckBox settingCheckboxMemoryReview;

  @NonNull
  public final AppCompatCheckBox settingCheckboxMemoryStay;

  @NonNull
  public final AppCompatCheckBox settingCheckboxReciteShuffled;

  /**
   * The nineteen RelativeLayout fields come next in bind's lookup order, each resolved from the
   * matching setting_layout_ id. None of them is searched unless all five checkboxes were found
   * first.
   */
  @NonNull
  public final RelativeLayout settingLayoutAbout;

  @NonNull
  public final RelativeLayout settingLayoutAutoPlay;

  @NonNull
  public final RelativeLayout settingLayoutBackground;

  @NonNull
  public final RelativeLayout settingLayoutClearCache;

  @NonNull
  public final RelativeLayout settingLayoutExample;

  @NonNull
  public final RelativeLayout settingLayoutExampleAutoPlay;

  @NonNull
  public final RelativeLayout settingLayoutInfoList;

  @NonNull
  public final RelativeLayout settingLayoutMemoryReview;

  @NonNull
  public final RelativeLayout settingLayoutMemoryStay;

  @NonNull
  public final RelativeLayout settingLayoutPermissionList;

  @NonNull
  public final RelativeLayout settingLayoutPrivacy;

  @NonNull
  public final RelativeLayout settingLayoutReciteShuffled;

  @NonNull
  public final RelativeLayout settingLayoutReviewRatio;

  @NonNull
  public final RelativeLayout settingLayoutSdkList;

  @NonNull
  public final RelativeLayout settingLayoutUpdate;

  @NonNull
  public final RelativeLayout settingLayoutUserAgreement;

  @NonNull
  public final RelativeLayout settingLayoutVoiceRate;

  @NonNull
  public final RelativeLayout settingLayoutVoiceSpeaker;

  @NonNull
  public final RelativeLayout settingLayoutWordReviewType;

  /**
   * The toolbar lookup sits between the layouts and the text views in bind. A missing toolbar is
   * therefore reported only when all twenty-four earlier views were found.
   */
  @NonNull
  public final MyToolbar settingToolbar;

  /**
   * The fourteen TextView fields are the last lookups in bind, and setting_txt_voice_speaker_title
   * is checked last of all. A failure among them means every checkbox, layout and the toolbar were
   * already found.
   */
  @NonNull
  public final TextView settingTxtAutoPlay;

  @NonNull
  public final TextView settingTxtExample;

  @NonNull
  public final TextView settingTxtExampleAutoPlay;

  @NonNull
  public final TextView settingTxtMemoryReviewTitle;

  @NonNull
  public final TextView settingTxtMemoryStay;

  @NonNull
  public final TextView settingTxtReciteShuffled;

  @NonNull
  public final TextView settingTxtReviewRatio;

  @NonNull
  public final TextView settingTxtUpdate;

  @NonNull
  public final TextView settingTxtVersion;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final TextView settingTxtVoiceRateName;

  @NonNull
  public final TextView settingTxtVoiceRateTitle;

  @NonNull
  public final TextView settingTxtVoiceSpeakerName;

  @NonNull
  public final TextView settingTxtVoiceSpeakerTitle;

  /**
   * The constructor is private so that only bind can create a binding, and only after it has
   * confirmed that every view exists. Parameters arrive in the same order as the fields and are
   * stored without further checks.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox settingCheckboxAutoPlay,
      @NonNull AppCompatCheckBox settingCheckboxExampleAutoPlay,
      @NonNull AppCompatCheckBox settingCheckboxMemoryReview,
      @NonNull AppCompatCheckBox settingCheckboxMemoryStay,
      @NonNull AppCompatCheckBox settingCheckboxReciteShuffled,
      @NonNull RelativeLayout settingLayoutAbout, @NonNull RelativeLayout settingLayoutAutoPlay,
      @NonNull RelativeLayout settingLayoutBackground,
      @NonNull RelativeLayout settingLayoutClearCache,
      @NonNull RelativeLayout settingLayoutExample,
      @NonNull RelativeLayout settingLayoutExampleAutoPlay,
      @NonNull RelativeLayout settingLayoutInfoList,
      @NonNull RelativeLayout settingLayoutMemoryReview,
      @NonNull RelativeLayout settingLayoutMemoryStay,
      @NonNull RelativeLayout settingLayoutPermissionList,
      @NonNull RelativeLayout settingLayoutPrivacy,
      @NonNull RelativeLayout settingLayoutReciteShuffled,
      @NonNull RelativeLayout settingLayoutReviewRatio, @NonNull RelativeLayout settingLayoutSdkList,
      @NonNull RelativeLayout settingLayoutUpdate, @NonNull RelativeLayout settingLayoutUserAgreement,
      @NonNull RelativeLayout settingLayoutVoiceRate,
      @NonNull RelativeLayout settingLayoutVoiceSpeaker,
      @NonNull RelativeLayout settingLayoutWordReviewType, @NonNull MyToolbar settingToolbar,
      @NonNull TextView settingTxtAutoPlay, @NonNull TextView settingTxtExample,
      @NonNull TextView settingTxtExampleAutoPlay, @NonNull TextView settingTxtMemoryReviewTitle,
      @NonNull TextView settingTxtMemoryStay, @NonNull TextView settingTxtReciteShuffled,
      @NonNull TextView settingTxtReviewRatio, @NonNull TextView settingTxtUpdate,
      @NonNull TextView settingTxtVersion, @NonNull TextView settingTxtVoiceAutoPlayTitle,
      @NonNull TextView settingTxtVoiceRateName, @NonNull TextView settingTxtVoiceRateTitle,
      @NonNull TextView settingTxtVoiceSpeakerName, @NonNull TextView settingTxtVoiceSpeakerTitle) {
    this.rootView = rootView;
    this.settingCheckboxAutoPlay = settingCheckboxAutoPlay;
    this.settingCheckboxExampleAutoPlay = settingCheckboxExampleAutoPlay;
    this.settingCheckboxMemoryReview = settingCheckboxMemoryReview;
    this.settingCheckboxMemoryStay = settingCheckboxMemoryStay;
    this.settingCheckboxReciteShuffled = settingCheckboxReciteShuffled;
    this.settingLayoutAbout = settingLayoutAbout;
    this.settingLayoutAutoPlay = settingLayoutAutoPlay;
    this.settingLayoutBackground = settingLayoutBackground;
    this.settingLayoutClearCache = settingLayoutClearCache;
    this.settingLayoutExample = settingLayoutExample;
    this.settingLayoutExampleAutoPlay = settingLayoutExampleAutoPlay;
    this.settingLayoutInfoList = settingLayoutInfoList;
    this.settingLayoutMemoryReview = settingLayoutMemoryReview;
    this.settingLayoutMemoryStay = settingLayoutMemoryStay;
    this.settingLayoutPermissionList = settingLayoutPermissionList;
    this.settingLayoutPrivacy = settingLayoutPrivacy;
    this.settingLayoutReciteShuffled = settingLayoutReciteShuffled;
    this.settingLayoutReviewRatio = settingLayoutReviewRatio;
    this.settingLayoutSdkList = settingLayoutSdkList;
    this.settingLayoutUpdate = settingLayoutUpdate;
    this.settingLayoutUserAgreement = settingLayoutUserAgreement;
    this.settingLayoutVoiceRate = settingLayoutVoiceRate;
    this.settingLayoutVoiceSpeaker = settingLayoutVoiceSpeaker;
    this.settingLayoutWordReviewType = settingLayoutWordReviewType;
    this.settingToolbar = settingToolbar;
    this.settingTxtAutoPlay = settingTxtAutoPlay;
    this.settingTxtExample = settingTxtExample;
    this.settingTxtExampleAutoPlay = settingTxtExampleAutoPlay;
    this.settingTxtMemoryReviewTitle = settingTxtMemoryReviewTitle;
    this.settingTxtMemoryStay = settingTxtMemoryStay;
    this.settingTxtReciteShuffled = settingTxtReciteShuffled;
    this.settingTxtReviewRatio = settingTxtReviewRatio;
    this.settingTxtUpdate = settingTxtUpdate;
    this.settingTxtVersion = settingTxtVersion;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.settingTxtVoiceRateName = settingTxtVoiceRateName;
    this.settingTxtVoiceRateTitle = settingTxtVoiceRateTitle;
    this.settingTxtVoiceSpeakerName = settingTxtVoiceSpeakerName;
    this.settingTxtVoiceSpeakerTitle = settingTxtVoiceSpeakerTitle;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout through the covariant return
   * allowed by the override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The returned root has no parent, so
   * it must be added to a hierarchy by whoever uses it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   * With false, parent may be null.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. A non-null parent still
    // lets LayoutInflater build the root's layout parameters from it, and the call returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching by hand after inflation means root is always the inflated layout. bind therefore
    // receives that same root whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child view under rootView and stops at the first lookup that returns null. The
   * thirty-nine lookups run in field order, from setting_checkbox_auto_play to
   * setting_txt_voice_speaker_title.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so control falls through to the error
    // path with id still holding the failed lookup. For example, if only setting_layout_about is
    // absent, the five checkbox lookups succeed, then id becomes setting_layout_about and the null
    // check breaks. The exception names that resource, and the later views are never searched.
    missingId: {
      id = R.id.setting_checkbox_auto_play;
      // A null result is the only signal this code treats as a missing view. The view's type comes
      // from the local variable it is assigned to.
      AppCompatCheckBox settingCheckboxAutoPlay = AppUtils.findViewByIdRecursive(R.id.setting_checkbox_auto_play, rootView);
      if (settingCheckboxAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_example_auto_play;
      AppCompatCheckBox settingCheckboxExampleAutoPlay = AppUtils.findViewByIdRecursive(R.id.setting_checkbox_example_auto_play, rootView);
      if (settingCheckboxExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_memory_review;
      AppCompatCheckBox settingCheckboxMemoryReview = AppUtils.findViewByIdRecursive(R.id.setting_checkbox_memory_review, rootView);
      if (settingCheckboxMemoryReview == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_memory_stay;
      AppCompatCheckBox settingCheckboxMemoryStay = AppUtils.findViewByIdRecursive(R.id.setting_checkbox_memory_stay, rootView);
      if (settingCheckboxMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_recite_shuffled;
      AppCompatCheckBox settingCheckboxReciteShuffled = AppUtils.findViewByIdRecursive(R.id.setting_checkbox_recite_shuffled, rootView);
      if (settingCheckboxReciteShuffled == null) {
        break missingId;
      }

      // This is the first RelativeLayout lookup, and reaching it means all five checkboxes were
      // found.
      id = R.id.setting_layout_about;
      RelativeLayout settingLayoutAbout = AppUtils.findViewByIdRecursive(R.id.setting_layout_about, rootView);
      if (settingLayoutAbout == null) {
        break missingId;
      }

      id = R.id.setting_layout_auto_play;
      RelativeLayout settingLayoutAutoPlay = AppUtils.findViewByIdRecursive(R.id.setting_layout_auto_play, rootView);
      if (settingLayoutAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_layout_background;
      RelativeLayout settingLayoutBackground = AppUtils.findViewByIdRecursive(R.id.setting_layout_background, rootView);
      if (settingLayoutBackground == null) {
        break missingId;
      }

      id = R.id.setting_layout_clear_cache;
      RelativeLayout settingLayoutClearCache = AppUtils.findViewByIdRecursive(R.id.setting_layout_clear_cache, rootView);
      if (settingLayoutClearCache == null) {
        break missingId;
      }

      id = R.id.setting_layout_example;
      RelativeLayout settingLayoutExample = AppUtils.findViewByIdRecursive(R.id.setting_layout_example, rootView);
      if (settingLayoutExample == null) {
        break missingId;
      }

      id = R.id.setting_layout_example_auto_play;
      RelativeLayout settingLayoutExampleAutoPlay = AppUtils.findViewByIdRecursive(R.id.setting_layout_example_auto_play, rootView);
      if (settingLayoutExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_layout_info_list;
      RelativeLayout settingLayoutInfoList = AppUtils.findViewByIdRecursive(R.id.setting_layout_info_list, rootView);
      if (settingLayoutInfoList == null) {
        break missingId;
      }

      id = R.id.setting_layout_memory_review;
      RelativeLayout settingLayoutMemoryReview = AppUtils.findViewByIdRecursive(R.id.setting_layout_memory_review, rootView);
      if (settingLayoutMemoryReview == null) {
        break missingId;
      }

      id = R.id.setting_layout_memory_stay;
      RelativeLayout settingLayoutMemoryStay = AppUtils.findViewByIdRecursive(R.id.setting_layout_memory_stay, rootView);
      if (settingLayoutMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_layout_permission_list;
      RelativeLayout settingLayoutPermissionList = AppUtils.findViewByIdRecursive(R.id.setting_layout_permission_list, rootView);
      if (settingLayoutPermissionList == null) {
        break missingId;
      }

      id = R.id.setting_layout_privacy;
      RelativeLayout settingLayoutPrivacy = AppUtils.findViewByIdRecursive(R.id.setting_layout_privacy, rootView);
      if (settingLayoutPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_layout_recite_shuffled;
      RelativeLayout settingLayoutReciteShuffled = AppUtils.findViewByIdRecursive(R.id.setting_layout_recite_shuffled, rootView);
      if (settingLayoutReciteShuffled == null) {
        break missingId;
      }

      id = R.id.setting_layout_review_ratio;
      RelativeLayout settingLayoutReviewRatio = AppUtils.findViewByIdRecursive(R.id.setting_layout_review_ratio, rootView);
      if (settingLayoutReviewRatio == null) {
        break missingId;
      }

      id = R.id.setting_layout_sdk_list;
      RelativeLayout settingLayoutSdkList = AppUtils.findViewByIdRecursive(R.id.setting_layout_sdk_list, rootView);
      if (settingLayoutSdkList == null) {
        break missingId;
      }

      id = R.id.setting_layout_update;
      RelativeLayout settingLayoutUpdate = AppUtils.findViewByIdRecursive(R.id.setting_layout_update, rootView);
      if (settingLayoutUpdate == null) {
        break missingId;
      }

      id = R.id.setting_layout_user_agreement;
      RelativeLayout settingLayoutUserAgreement = AppUtils.findViewByIdRecursive(R.id.setting_layout_user_agreement, rootView);
      if (settingLayoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.setting_layout_voice_rate;
      RelativeLayout settingLayoutVoiceRate = AppUtils.findViewByIdRecursive(R.id.setting_layout_voice_rate, rootView);
      if (settingLayoutVoiceRate == null) {
        break missingId;
      }

      id = R.id.setting_layout_voice_speaker;
      RelativeLayout settingLayoutVoiceSpeaker = AppUtils.findViewByIdRecursive(R.id.setting_layout_voice_speaker, rootView);
      if (settingLayoutVoiceSpeaker == null) {
        break missingId;
      }

      id = R.id.setting_layout_word_review_type;
      RelativeLayout settingLayoutWordReviewType = AppUtils.findViewByIdRecursive(R.id.setting_layout_word_review_type, rootView);
      if (settingLayoutWordReviewType == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      MyToolbar settingToolbar = AppUtils.findViewByIdRecursive(R.id.setting_toolbar, rootView);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.setting_txt_auto_play;
      TextView settingTxtAutoPlay = AppUtils.findViewByIdRecursive(R.id.setting_txt_auto_play, rootView);
      if (settingTxtAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_txt_example;
      TextView settingTxtExample = AppUtils.findViewByIdRecursive(R.id.setting_txt_example, rootView);
      if (settingTxtExample == null) {
        break missingId;
      }

      id = R.id.setting_txt_example_auto_play;
      TextView settingTxtExampleAutoPlay = AppUtils.findViewByIdRecursive(R.id.setting_txt_example_auto_play, rootView);
      if (settingTxtExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_txt_memory_review_title;
      TextView settingTxtMemoryReviewTitle = AppUtils.findViewByIdRecursive(R.id.setting_txt_memory_review_title, rootView);
      if (settingTxtMemoryReviewTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_memory_stay;
      TextView settingTxtMemoryStay = AppUtils.findViewByIdRecursive(R.id.setting_txt_memory_stay, rootView);
      if (settingTxtMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_txt_recite_shuffled;
      TextView settingTxtReciteShuffled = AppUtils.findViewByIdRecursive(R.id.setting_txt_recite_shuffled, rootView);
      if (settingTxtReciteShuffled == null) {
        break missingId;
      }

      id = R.id.setting_txt_review_ratio;
      TextView settingTxtReviewRatio = AppUtils.findViewByIdRecursive(R.id.setting_txt_review_ratio, rootView);
      if (settingTxtReviewRatio == null) {
        break missingId;
      }

      id = R.id.setting_txt_update;
      TextView settingTxtUpdate = AppUtils.findViewByIdRecursive(R.id.setting_txt_update, rootView);
      if (settingTxtUpdate == null) {
        break missingId;
      }

      id = R.id.setting_txt_version;
      TextView settingTxtVersion = AppUtils.findViewByIdRecursive(R.id.setting_txt_version, rootView);
      if (settingTxtVersion == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = AppUtils.findViewByIdRecursive(R.id.setting_txt_voice_auto_play_title, rootView);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_rate_name;
      TextView settingTxtVoiceRateName = AppUtils.findViewByIdRecursive(R.id.setting_txt_voice_rate_name, rootView);
      if (settingTxtVoiceRateName == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_rate_title;
      TextView settingTxtVoiceRateTitle = AppUtils.findViewByIdRecursive(R.id.setting_txt_voice_rate_title, rootView);
      if (settingTxtVoiceRateTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_speaker_name;
      TextView settingTxtVoiceSpeakerName = AppUtils.findViewByIdRecursive(R.id.setting_txt_voice_speaker_name, rootView);
      if (settingTxtVoiceSpeakerName == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_speaker_title;
      TextView settingTxtVoiceSpeakerTitle = AppUtils.findViewByIdRecursive(R.id.setting_txt_voice_speaker_title, rootView);
      if (settingTxtVoiceSpeakerTitle == null) {
        break missingId;
      }

      // This line runs only when all thirty-nine lookups returned a view. The cast of rootView to
      // LinearLayout happens here, after the searches. A tree that has every id but a different
      // root class therefore fails with ClassCastException rather than with the missing-view
      // message.
      return new FragmentSettingBinding((LinearLayout) rootView, settingCheckboxAutoPlay,
          settingCheckboxExampleAutoPlay, settingCheckboxMemoryReview, settingCheckboxMemoryStay,
          settingCheckboxReciteShuffled, settingLayoutAbout, settingLayoutAutoPlay,
          settingLayoutBackground, settingLayoutClearCache, settingLayoutExample,
          settingLayoutExampleAutoPlay, settingLayoutInfoList, settingLayoutMemoryReview,
          settingLayoutMemoryStay, settingLayoutPermissionList, settingLayoutPrivacy,
          settingLayoutReciteShuffled, settingLayoutReviewRatio, settingLayoutSdkList,
          settingLayoutUpdate, settingLayoutUserAgreement, settingLayoutVoiceRate,
          settingLayoutVoiceSpeaker, settingLayoutWordReviewType, settingToolbar, settingTxtAutoPlay,
          settingTxtExample, settingTxtExampleAutoPlay, settingTxtMemoryReviewTitle,
          settingTxtMemoryStay, settingTxtReciteShuffled, settingTxtReviewRatio, settingTxtUpdate,
          settingTxtVersion, settingTxtVoiceAutoPlayTitle, settingTxtVoiceRateName,
          settingTxtVoiceRateTitle, settingTxtVoiceSpeakerName, settingTxtVoiceSpeakerTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every value it
    // does return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
