/*
 * Gives typed access to the views of R.layout.fragment_exam_paper_random_test, which include
 * custom widget classes and two FlowLayouts. inflate inflates the layout, adds it to parent if
 * asked, and hands the root to bind. bind looks up each required id in order and throws naming the
 * first one missing; otherwise it builds the binding through the private constructor, whose final
 * fields then stay fixed. getRoot returns the LinearLayout root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView2;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Instances come only from bind, because the constructor is private. The fields never change after
 * construction.
 */
public final class FragmentExamPaperRandomTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields hold custom and library widget types, so each cast in bind must match the class
   * declared in the XML, or binding throws ClassCastException.
   */
  @NonNull
  public final ColorButton buttonStart;

  @NonNull
  public final AppCompatEditText editNum;

  @NonNull
  public final FlowLayout flowLevel;

  @NonNull
  public final FlowLayout flowType;

  /**
   * switch_paperMode is cast to SwitchView2 in this binding but to SwitchView3 in
   * FragmentExamPaperSubjectTestBinding. The type follows this layout's XML, not the shared id
   * name.
   */
  @NonNull
  public final SwitchView2 switchPaperMode;

  @NonNull
  public final TextView textQuestionLevel;

  @NonNull
  public final TextView textQuestionNum;

  @NonNull
  public final TextView textQuestionType;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * The constructor stores references only. The argument order must match the call in bind,
   * because the three TextView parameters and the two FlowLayout parameters could be swapped
   * without a compile error.
   */
  private FragmentExamPaperRandomTestBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonStart, @NonNull AppCompatEditText editNum,
      @NonNull FlowLayout flowLevel, @NonNull FlowLayout flowType,
      @NonNull SwitchView2 switchPaperMode, @NonNull TextView textQuestionLevel,
      @NonNull TextView textQuestionNum, @NonNull TextView textQuestionType,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.editNum = editNum;
    this.flowLevel = flowLevel;
    this.flowType = flowType;
    this.switchPaperMode = switchPaperMode;
    this.textQuestionLevel = textQuestionLevel;
    this.textQuestionNum = textQuestionNum;
    this.textQuestionType = textQuestionType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamPaperRandomTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamPaperRandomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind always receives the inflated root.
    // Passing parent still lets the inflater derive layout params for it. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exam_paper_random_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in declaration order, and the first null result leaves the block with id still
   * set to that view's id. A view that is found with an unexpected class fails at its cast
   * instead.
   */
  @NonNull
  public static FragmentExamPaperRandomTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_start;
      ColorButton buttonStart = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.edit_num;
      AppCompatEditText editNum = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.flow_level;
      FlowLayout flowLevel = (FlowLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (flowLevel == null) {
        break missingId;
      }

      id = R.id.flow_type;
      FlowLayout flowType = (FlowLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (flowType == null) {
        break missingId;
      }

      id = R.id.switch_paperMode;
      SwitchView2 switchPaperMode = (SwitchView2) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchPaperMode == null) {
        break missingId;
      }

      id = R.id.text_questionLevel;
      TextView textQuestionLevel = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionLevel == null) {
        break missingId;
      }

      id = R.id.text_questionNum;
      TextView textQuestionNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionNum == null) {
        break missingId;
      }

      id = R.id.text_questionType;
      TextView textQuestionType = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textQuestionType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast to LinearLayout last, so a root of
      // another type fails here even though every child was found.
      return new FragmentExamPaperRandomTestBinding((LinearLayout) rootView, buttonStart, editNum,
          flowLevel, flowType, switchPaperMode, textQuestionLevel, textQuestionNum,
          textQuestionType, toolbar);
    }
    // The numeric id becomes its package:type/entry name for the message. Since inflate ends in
    // bind, a missing view surfaces the first time the layout is inflated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
