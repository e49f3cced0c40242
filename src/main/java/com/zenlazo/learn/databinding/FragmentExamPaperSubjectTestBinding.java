/*
 * Gives typed access to the views of R.layout.fragment_exam_paper_subject_test: a start button,
 * history containers, a RecyclerView, a mode switch, several texts and a toolbar. Each inflate
 * overload inflates the layout and passes its root to bind. bind checks every required id in a
 * fixed order and throws with the name of the first one missing; if all are present it builds the
 * binding through the private constructor. The fields are final, and getRoot returns the
 * LinearLayout root for the caller to place in its hierarchy.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView3;

/**
 * Only bind creates instances, so every public field is known to be non-null and of its declared
 * type once construction finishes.
 */
public final class FragmentExamPaperSubjectTestBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonStart;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutSubjectTest;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView. The caller has to supply
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerExamHistory;

  /**
   * Here the switch_paperMode id is cast to SwitchView3, while the random-test binding casts the
   * same id name to SwitchView2. Each cast has to match its own layout's XML.
   */
  @NonNull
  public final SwitchView3 switchPaperMode;

  @NonNull
  public final TextView textDeleteRecord;

  @NonNull
  public final TextView textExamHistoryMore;

  @NonNull
  public final TextView textSubjectTest;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTotalDuration;

  @NonNull
  public final TextView textTotalScore;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * The constructor stores references and checks nothing. Six TextView parameters sit side by
   * side, so the argument order in bind must mirror this list exactly, or texts would be bound to
   * the wrong fields without any compile error.
   */
  private FragmentExamPaperSubjectTestBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonStart, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutSubjectTest, @NonNull RecyclerView recyclerExamHistory,
      @NonNull SwitchView3 switchPaperMode, @NonNull TextView textDeleteRecord,
      @NonNull TextView textExamHistoryMore, @NonNull TextView textSubjectTest,
      @NonNull TextView textTips, @NonNull TextView textTotalDuration,
      @NonNull TextView textTotalScore, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.layoutHistory = layoutHistory;
    this.layoutSubjectTest = layoutSubjectTest;
    this.recyclerExamHistory = recyclerExamHistory;
    this.switchPaperMode = switchPaperMode;
    this.textDeleteRecord = textDeleteRecord;
    this.textExamHistoryMore = textExamHistoryMore;
    this.textSubjectTest = textSubjectTest;
    this.textTips = textTips;
    this.textTotalDuration = textTotalDuration;
    this.textTotalScore = textTotalScore;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, which the three-argument overload handles without
    // touching parent. The returned root is unattached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflater call, so the return value is the inflated root
    // itself rather than the parent, and that root is what bind needs. Passing parent still gives
    // the root layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_exam_paper_subject_test, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check. The add happens before bind, so the root can already be in parent when a missing view
    // is reported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through AppUtils.findViewByIdRecursive starting at rootView, and each result is
   * cast to its field's type. For example, if button_start and layout_history are found but
   * layout_subjectTest is not, the block is left with id set to R.id.layout_subjectTest, and the
   * ids after it are not tried. A view found with the wrong class throws ClassCastException at its
   * cast.
   */
  @NonNull
  public static FragmentExamPaperSubjectTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every path inside this block either returns or breaks out. The throw after it is therefore
    // reached only for a missing view.
    missingId: {
      id = R.id.button_start;
      ColorButton buttonStart = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_subjectTest;
      LinearLayout layoutSubjectTest = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSubjectTest == null) {
        break missingId;
      }

      id = R.id.recycler_examHistory;
      RecyclerView recyclerExamHistory = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recyclerExamHistory == null) {
        break missingId;
      }

      id = R.id.switch_paperMode;
      SwitchView3 switchPaperMode = (SwitchView3) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchPaperMode == null) {
        break missingId;
      }

      id = R.id.text_deleteRecord;
      TextView textDeleteRecord = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDeleteRecord == null) {
        break missingId;
      }

      id = R.id.text_examHistoryMore;
      TextView textExamHistoryMore = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.text_subjectTest;
      TextView textSubjectTest = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSubjectTest == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_totalDuration;
      TextView textTotalDuration = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTotalDuration == null) {
        break missingId;
      }

      id = R.id.text_totalScore;
      TextView textTotalScore = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTotalScore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The LinearLayout cast on the root comes
      // last, so a root of another type fails here even when all of its children are present.
      return new FragmentExamPaperSubjectTestBinding((LinearLayout) rootView, buttonStart,
          layoutHistory, layoutSubjectTest, recyclerExamHistory, switchPaperMode, textDeleteRecord,
          textExamHistoryMore, textSubjectTest, textTips, textTotalDuration, textTotalScore,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form and throws
    // Resources.NotFoundException if the id has no name. Because inflate ends in bind, this error
    // appears on the first inflation after a required id is removed or renamed in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
