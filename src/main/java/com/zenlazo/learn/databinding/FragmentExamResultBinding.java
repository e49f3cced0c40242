/*
 * Maps the fragment_exam_result layout onto 25 typed view fields held together with its
 * RelativeLayout root. inflate builds the tree without attaching it, adds it to the parent only
 * when asked, and hands the root to bind. bind looks up each view by id in a fixed order, from
 * buttonAnswer through view4, and constructs the binding only after every lookup has returned a
 * view. The first id that yields null is turned into its resource name and thrown as a
 * NullPointerException. Callers read the public final fields directly, and nothing is looked up
 * again after bind.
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
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentExamResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ColorButton is a custom widget; both buttons must be present, and a missing buttonAnswer is
   * reported before buttonWrong because it is checked first.
   */
  @NonNull
  public final ColorButton buttonAnswer;

  @NonNull
  public final ColorButton buttonWrong;

  /**
   * A ConstraintLayout Guideline is a View, so it is looked up and required like every other
   * entry.
   */
  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final ImageView imagePassFail;

  @NonNull
  public final LinearLayout layoutAnalysis;

  @NonNull
  public final LinearLayout layoutHistoryItem;

  @NonNull
  public final CircularProgressBar progressAccuracy;

  @NonNull
  public final CircularProgressBar progressScore;

  @NonNull
  public final TextView textAccuracy;

  @NonNull
  public final TextView textCorrectNum;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textRealTime;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotalNum;

  @NonNull
  public final TextView textTotalScore;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Declared as plain View, so bind accepts whatever view type carries this id without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Only bind calls this, passing views in the same order as the fields; swapping two arguments of
   * the same type, such as two TextViews, would compile yet wire the wrong views.
   */
  private FragmentExamResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAnswer, @NonNull ColorButton buttonWrong,
      @NonNull Guideline guideline36, @NonNull ImageView imagePassFail,
      @NonNull LinearLayout layoutAnalysis, @NonNull LinearLayout layoutHistoryItem,
      @NonNull CircularProgressBar progressAccuracy, @NonNull CircularProgressBar progressScore,
      @NonNull TextView textAccuracy, @NonNull TextView textCorrectNum,
      @NonNull TextView textEndTime, @NonNull TextView textErrorNum, @NonNull TextView textLevel,
      @NonNull TextView textRealTime, @NonNull TextView textScore, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull TextView textTotalNum,
      @NonNull TextView textTotalScore, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView9,
      @NonNull MyToolbar toolbar, @NonNull View view4) {
    // Each assignment stores a reference checked non-null in bind, so the @NonNull promises on the
    // public fields hold.
    this.rootView = rootView;
    this.buttonAnswer = buttonAnswer;
    this.buttonWrong = buttonWrong;
    this.guideline36 = guideline36;
    this.imagePassFail = imagePassFail;
    this.layoutAnalysis = layoutAnalysis;
    this.layoutHistoryItem = layoutHistoryItem;
    this.progressAccuracy = progressAccuracy;
    this.progressScore = progressScore;
    this.textAccuracy = textAccuracy;
    this.textCorrectNum = textCorrectNum;
    this.textEndTime = textEndTime;
    this.textErrorNum = textErrorNum;
    this.textLevel = textLevel;
    this.textRealTime = textRealTime;
    this.textScore = textScore;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textTotalNum = textTotalNum;
    this.textTotalScore = textTotalScore;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, not a re-inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not generated from any container, and the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape layout params while the add
    // stays under the flag below; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so at any break id names exactly the view that was
    // not found, and views after it are never searched.
    missingId: {
      id = R.id.buttonAnswer;
      ColorButton buttonAnswer = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonAnswer == null) {
        break missingId;
      }

      id = R.id.buttonWrong;
      ColorButton buttonWrong = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonWrong == null) {
        break missingId;
      }

      id = R.id.guideline36;
      // The cast runs as soon as the lookup returns; a view under this id that is not a Guideline
      // throws ClassCastException, which is not caught and bypasses the missing-view message.
      Guideline guideline36 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.imagePassFail;
      ImageView imagePassFail = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imagePassFail == null) {
        break missingId;
      }

      id = R.id.layoutAnalysis;
      LinearLayout layoutAnalysis = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAnalysis == null) {
        break missingId;
      }

      id = R.id.layoutHistoryItem;
      LinearLayout layoutHistoryItem = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutHistoryItem == null) {
        break missingId;
      }

      id = R.id.progressAccuracy;
      // CircularProgressBar comes from an external library; the view under this id must be that
      // class or a subclass for the cast to hold.
      CircularProgressBar progressAccuracy = (CircularProgressBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progressScore;
      CircularProgressBar progressScore = (CircularProgressBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.textAccuracy;
      TextView textAccuracy = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textAccuracy == null) {
        break missingId;
      }

      id = R.id.textCorrectNum;
      TextView textCorrectNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textCorrectNum == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      TextView textEndTime = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textErrorNum;
      TextView textErrorNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.textLevel;
      TextView textLevel = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.textRealTime;
      TextView textRealTime = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRealTime == null) {
        break missingId;
      }

      id = R.id.textScore;
      TextView textScore = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTotalNum;
      TextView textTotalNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTotalNum == null) {
        break missingId;
      }

      id = R.id.textTotalScore;
      TextView textTotalScore = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTotalScore == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      // textView9 is checked after textView12 because the lookups follow the field order, not
      // numeric order; this decides which id is reported if several are absent.
      TextView textView9 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view4;
      // No cast here, so the only failure for view4 is a null result.
      View view4 = AppUtils.findViewByIdRecursive(id, rootView);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeeded; a root that is not a RelativeLayout fails
      // this cast.
      return new FragmentExamResultBinding((RelativeLayout) rootView, buttonAnswer, buttonWrong,
          guideline36, imagePassFail, layoutAnalysis, layoutHistoryItem, progressAccuracy,
          progressScore, textAccuracy, textCorrectNum, textEndTime, textErrorNum, textLevel,
          textRealTime, textScore, textSubtitle, textTitle, textTotalNum, textTotalScore,
          textView10, textView11, textView12, textView9, toolbar, view4);
    }
    // Example: if the first 24 views are found and view4 is not, id equals R.id.view4 and the
    // exception text ends with that entry's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
