/*
 * Holds typed references to the views of the fragment_word_recite layout: one final field for each
 * of twenty-four required ids, plus the RelativeLayout root. The two inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up every id in a fixed
 * order and builds the instance only when every lookup succeeds. If a lookup returns null, bind
 * stops at that id and throws a NullPointerException that names it, so a caller gets either a
 * complete binding or none. The private constructor assigns each field once, and the fields never
 * change after that.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;

import util.AppUtils;

public final class FragmentWordReciteBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. It stays private and is exposed only through getRoot,
   * which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonEasy;

  @NonNull
  public final ColorButton buttonNext;

  @NonNull
  public final FrameLayout content;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references.
   * These two fields are therefore handles for showing or hiding a set of views with one call.
   */
  @NonNull
  public final Group groupWordDetail;

  @NonNull
  public final Group groupWordStudy;

  /**
   * Guidelines act only as anchors for constraints inside the ConstraintLayout and are not drawn.
   * They are bound here because bind requires every listed id to be present.
   */
  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutRecite;

  /**
   * This field is typed as plain View, so bind applies no cast to it and accepts a view of any
   * class with this id. The same holds for viewTouch.
   */
  @NonNull
  public final View layoutVoice;

  @NonNull
  public final TextView textLastWord;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textPhonics;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textWord;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final NonSwipePager viewPager;

  @NonNull
  public final View viewTouch;

  /**
   * The constructor is private, so instances come only from bind. bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentWordReciteBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonEasy, @NonNull ColorButton buttonNext,
      @NonNull FrameLayout content, @NonNull Group groupWordDetail, @NonNull Group groupWordStudy,
      @NonNull Guideline guideline31, @NonNull Guideline guideline32, @NonNull Guideline guideline35,
      @NonNull ImageView imageSearch, @NonNull ImageView imageSetting, @NonNull ImageView imageView,
      @NonNull ImageView imageVoice, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout layoutRecite, @NonNull View layoutVoice,
      @NonNull TextView textLastWord, @NonNull TextView textNum, @NonNull TextView textPhonics,
      @NonNull TextView textReviewNum, @NonNull TextView textView8, @NonNull TextView textWord,
      @NonNull MyToolbar toolbar, @NonNull NonSwipePager viewPager, @NonNull View viewTouch) {
    this.rootView = rootView;
    this.buttonEasy = buttonEasy;
    this.buttonNext = buttonNext;
    this.content = content;
    this.groupWordDetail = groupWordDetail;
    this.groupWordStudy = groupWordStudy;
    this.guideline31 = guideline31;
    this.guideline32 = guideline32;
    this.guideline35 = guideline35;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.imageView = imageView;
    this.imageVoice = imageVoice;
    this.layoutBanner = layoutBanner;
    this.layoutRecite = layoutRecite;
    this.layoutVoice = layoutVoice;
    this.textLastWord = textLastWord;
    this.textNum = textNum;
    this.textPhonics = textPhonics;
    this.textReviewNum = textReviewNum;
    this.textView8 = textView8;
    this.textWord = textWord;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewTouch = viewTouch;
  }

  /**
   * Returns the view that was passed to bind and cast there to RelativeLayout. It is the top of
   * the tree that all the public fields belong to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no
   * parent-generated layout params and is left detached.
   */
  @NonNull
  public static FragmentWordReciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false even when a parent is given. The parent still
    // supplies layout params for the root, and the call returns the layout's own root instead of
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_word_recite, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Finds each required view starting from rootView and returns a binding that holds them all.
   * rootView itself must be a RelativeLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentWordReciteBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the error path below. Only the first missing id in the order shown is ever
    // reported.
    missingId: {
      id = R.id.buttonEasy;
      // The cast checks the class of the found view. If a view has the right id but the wrong
      // type, this line throws ClassCastException instead of the named NullPointerException.
      ColorButton buttonEasy = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonEasy == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      ColorButton buttonNext = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.group_word_detail;
      Group groupWordDetail = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupWordDetail == null) {
        break missingId;
      }

      id = R.id.group_word_study;
      Group groupWordStudy = (Group) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupWordStudy == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      FrameLayout layoutBanner = (FrameLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutRecite;
      ConstraintLayout layoutRecite = (ConstraintLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutRecite == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      View layoutVoice = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.text_last_word;
      TextView textLastWord = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLastWord == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_phonics;
      TextView textPhonics = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPhonics == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textWord;
      TextView textWord = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipePager viewPager = (NonSwipePager) AppUtils.findViewByIdRecursive(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_touch;
      View viewTouch = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewTouch == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four lookups returned non-null views.
      return new FragmentWordReciteBinding((RelativeLayout) rootView, buttonEasy, buttonNext,
          content, groupWordDetail, groupWordStudy, guideline31, guideline32, guideline35,
          imageSearch, imageSetting, imageView, imageVoice, layoutBanner, layoutRecite, layoutVoice,
          textLastWord, textNum, textPhonics, textReviewNum, textView8, textWord, toolbar, viewPager,
          viewTouch);
    }
    // id still holds the value assigned just before the lookup that failed. For example, if
    // buttonEasy through textNum are found but text_phonics is not, id is R.id.text_phonics here.
    // getResourceName then returns its full name in the form package:id/text_phonics. If the id is
    // not a known resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
