/*
 * Binds item_word_list, a ConstraintLayout-rooted row holding fourteen required children: three
 * image views, two layouts, four plain TextViews, three KanaTextViews and two placeholder views.
 * inflate creates the views and passes the root to bind, which resolves each child by ID in
 * declaration order and constructs the binding only when every lookup succeeded. The first absent
 * child ends the lookups and becomes the subject of a NullPointerException, so callers never
 * receive a partially filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemWordListBinding implements ViewBinding {
  /**
   * Root view handed to bind; getRoot exposes it with its ConstraintLayout type so callers can use
   * it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final ImageView imageWordDetail;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final RelativeLayout layoutWord;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final KanaTextView textHanja;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textNum;

  @NonNull
  public final TextView textPos;

  @NonNull
  public final TextView textPronun;

  @NonNull
  public final KanaTextView textWord;

  /**
   * Declared as plain View, so any view class placed under these two IDs satisfies the binding.
   */
  @NonNull
  public final View viewPlaceHolder;

  @NonNull
  public final View viewWordPlaceHolder;

  private ItemWordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCollect, @NonNull ImageView imageEasy,
      @NonNull ImageView imageWordDetail, @NonNull LinearLayout layoutInter,
      @NonNull RelativeLayout layoutWord, @NonNull TextView textErrorNum,
      @NonNull KanaTextView textHanja, @NonNull TextView textInter, @NonNull KanaTextView textNum,
      @NonNull TextView textPos, @NonNull TextView textPronun, @NonNull KanaTextView textWord,
      @NonNull View viewPlaceHolder, @NonNull View viewWordPlaceHolder) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imageEasy = imageEasy;
    this.imageWordDetail = imageWordDetail;
    this.layoutInter = layoutInter;
    this.layoutWord = layoutWord;
    this.textErrorNum = textErrorNum;
    this.textHanja = textHanja;
    this.textInter = textInter;
    this.textNum = textNum;
    this.textPos = textPos;
    this.textPronun = textPronun;
    this.textWord = textWord;
    this.viewPlaceHolder = viewPlaceHolder;
    this.viewWordPlaceHolder = viewWordPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form with no parent and no attach; the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching manually keeps the returned view equal to
    // the layout's own root rather than the parent, which is what bind must receive; when
    // attachToParent is true, parent must not be null since addView is called on it.
    View root = inflater.inflate(R.layout.item_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step follows the same pattern: look up, and on null record the ID and break out of the
    // labelled block, skipping the rest. A layout missing both text_pos and view_place_holder
    // reports only text_pos, because it is checked first.
    missingId: {
      ImageView imageCollect = AppUtils.findViewByIdRecursive(R.id.image_collect, rootView);
      if (imageCollect == null) {
        id = R.id.image_collect;
        break missingId;
      }
      ImageView imageEasy = AppUtils.findViewByIdRecursive(R.id.image_easy, rootView);
      if (imageEasy == null) {
        id = R.id.image_easy;
        break missingId;
      }
      ImageView imageWordDetail = AppUtils.findViewByIdRecursive(R.id.image_word_detail, rootView);
      if (imageWordDetail == null) {
        id = R.id.image_word_detail;
        break missingId;
      }
      LinearLayout layoutInter = AppUtils.findViewByIdRecursive(R.id.layout_inter, rootView);
      if (layoutInter == null) {
        id = R.id.layout_inter;
        break missingId;
      }
      RelativeLayout layoutWord = AppUtils.findViewByIdRecursive(R.id.layout_word, rootView);
      if (layoutWord == null) {
        id = R.id.layout_word;
        break missingId;
      }
      TextView textErrorNum = AppUtils.findViewByIdRecursive(R.id.text_error_num, rootView);
      if (textErrorNum == null) {
        id = R.id.text_error_num;
        break missingId;
      }
      KanaTextView textHanja = AppUtils.findViewByIdRecursive(R.id.text_hanja, rootView);
      if (textHanja == null) {
        id = R.id.text_hanja;
        break missingId;
      }
      TextView textInter = AppUtils.findViewByIdRecursive(R.id.text_inter, rootView);
      if (textInter == null) {
        id = R.id.text_inter;
        break missingId;
      }
      KanaTextView textNum = AppUtils.findViewByIdRecursive(R.id.text_num, rootView);
      if (textNum == null) {
        id = R.id.text_num;
        break missingId;
      }
      TextView textPos = AppUtils.findViewByIdRecursive(R.id.text_pos, rootView);
      if (textPos == null) {
        id = R.id.text_pos;
        break missingId;
      }
      TextView textPronun = AppUtils.findViewByIdRecursive(R.id.text_pronun, rootView);
      if (textPronun == null) {
        id = R.id.text_pronun;
        break missingId;
      }
      KanaTextView textWord = AppUtils.findViewByIdRecursive(R.id.text_word, rootView);
      if (textWord == null) {
        id = R.id.text_word;
        break missingId;
      }
      View viewPlaceHolder = AppUtils.findViewByIdRecursive(R.id.view_place_holder, rootView);
      if (viewPlaceHolder == null) {
        id = R.id.view_place_holder;
        break missingId;
      }
      View viewWordPlaceHolder = AppUtils.findViewByIdRecursive(R.id.view_word_place_holder, rootView);
      if (viewWordPlaceHolder == null) {
        id = R.id.view_word_place_holder;
        break missingId;
      }
      // Reached only after all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemWordListBinding((ConstraintLayout) rootView, imageCollect, imageEasy,
          imageWordDetail, layoutInter, layoutWord, textErrorNum, textHanja, textInter, textNum,
          textPos, textPronun, textWord, viewPlaceHolder, viewWordPlaceHolder);
    }
    // id is definitely assigned here, since the only way out of the block without returning is one
    // of the breaks, each preceded by an assignment; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
