/*
 * Binds the item_dict_word_detail_inter layout to a holder exposing nine children. These are a
 * divider, a sentence view, two frame containers, an examples container, three text views and a
 * ColorButton. The inflate methods build the tree and hand it to bind. bind resolves each child in
 * a fixed order under the root and then passes them all to the private constructor. The holder's
 * fields share the lifetime of that one view tree.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView;

import util.AppUtils;

public final class ItemDictWordDetailInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerInter;

  @NonNull
  public final KoreanSentenceView exampleSent;

  @NonNull
  public final FrameLayout layoutAntonym;

  @NonNull
  public final LinearLayout layoutExamples;

  @NonNull
  public final FrameLayout layoutSynonym;

  @NonNull
  public final TextView textAddition;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final ColorButton textPos;

  @NonNull
  public final TextView textZhInter;

  /**
   * Parameter order must match the argument order in bind. textAddition, textInter and textZhInter
   * share the TextView type, so swapping two of them would compile but leave each field pointing
   * at the wrong view.
   */
  private ItemDictWordDetailInterBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerInter, @NonNull KoreanSentenceView exampleSent,
      @NonNull FrameLayout layoutAntonym, @NonNull LinearLayout layoutExamples,
      @NonNull FrameLayout layoutSynonym, @NonNull TextView textAddition,
      @NonNull TextView textInter, @NonNull ColorButton textPos, @NonNull TextView textZhInter) {
    this.rootView = rootView;
    this.dividerInter = dividerInter;
    this.exampleSent = exampleSent;
    this.layoutAntonym = layoutAntonym;
    this.layoutExamples = layoutExamples;
    this.layoutSynonym = layoutSynonym;
    this.textAddition = textAddition;
    this.textInter = textInter;
    this.textPos = textPos;
    this.textZhInter = textZhInter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailInterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false gives the root the container's layout
    // params without adding it. Adding it is done below only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_dict_word_detail_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailInterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, a layout lacking both
      // layout_antonym and text_pos reports only layout_antonym.
      id = R.id.divider_inter;
      View dividerInter = AppUtils.findViewByIdRecursive(id, rootView);
      if (dividerInter == null) {
        break missingId;
      }

      id = R.id.example_sent;
      KoreanSentenceView exampleSent = (KoreanSentenceView) AppUtils.findViewByIdRecursive(id, rootView);
      if (exampleSent == null) {
        break missingId;
      }

      id = R.id.layout_antonym;
      // layout_antonym and layout_synonym are both cast to FrameLayout. If the layout declares
      // either with another type, the cast throws ClassCastException instead of reaching the
      // missing-view path.
      FrameLayout layoutAntonym = (FrameLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAntonym == null) {
        break missingId;
      }

      id = R.id.layout_examples;
      LinearLayout layoutExamples = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutExamples == null) {
        break missingId;
      }

      id = R.id.layout_synonym;
      FrameLayout layoutSynonym = (FrameLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSynonym == null) {
        break missingId;
      }

      id = R.id.text_addition;
      TextView textAddition = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textAddition == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_pos;
      // The part-of-speech view must be a ColorButton here, not just a TextView, or this cast
      // fails.
      ColorButton textPos = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPos == null) {
        break missingId;
      }

      id = R.id.text_zh_inter;
      TextView textZhInter = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textZhInter == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Arguments follow the constructor's parameter order
      // exactly.
      return new ItemDictWordDetailInterBinding((LinearLayout) rootView, dividerInter, exampleSent,
          layoutAntonym, layoutExamples, layoutSynonym, textAddition, textInter, textPos,
          textZhInter);
    }
    // id holds the identifier of the lookup that returned null, so the message names that one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
