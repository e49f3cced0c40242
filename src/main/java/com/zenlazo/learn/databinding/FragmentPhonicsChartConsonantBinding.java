/*
 * Wraps the fragment_phonics_chart_consonant layout: a RelativeLayout root with
 * consonantLayoutTitle, a TextView, two divider views and a RecyclerView. inflate builds the tree,
 * and bind looks up the five children by id, throwing on the first one missing, so a binding
 * always has all five.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhonicsChartConsonantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout consonantLayoutTitle;

  @NonNull
  public final TextView consonantTxtTips;

  /**
   * Kept as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View consonantViewDividerHorizontal;

  @NonNull
  public final View consonantViewDividerVertical;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private; bind is the only caller and passes views it already null-checked.
   */
  private FragmentPhonicsChartConsonantBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout consonantLayoutTitle, @NonNull TextView consonantTxtTips,
      @NonNull View consonantViewDividerHorizontal, @NonNull View consonantViewDividerVertical,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.consonantLayoutTitle = consonantLayoutTitle;
    this.consonantTxtTips = consonantTxtTips;
    this.consonantViewDividerHorizontal = consonantViewDividerHorizontal;
    this.consonantViewDividerVertical = consonantViewDividerVertical;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsChartConsonantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsChartConsonantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root. parent only gives
    // layout params, and a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_phonics_chart_consonant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsChartConsonantBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the resource id whose lookup returned null, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.consonantLayoutTitle;
      LinearLayout consonantLayoutTitle = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.consonantLayoutTitle, rootView);
      if (consonantLayoutTitle == null) {
        break missingId;
      }

      id = R.id.consonantTxtTips;
      TextView consonantTxtTips = (TextView) AppUtils.findViewByIdRecursive(R.id.consonantTxtTips, rootView);
      if (consonantTxtTips == null) {
        break missingId;
      }

      id = R.id.consonantViewDividerHorizontal;
      // No cast here, so unlike the typed lookups this one can fail only by returning null, never
      // with ClassCastException.
      View consonantViewDividerHorizontal = AppUtils.findViewByIdRecursive(R.id.consonantViewDividerHorizontal, rootView);
      if (consonantViewDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.consonantViewDividerVertical;
      View consonantViewDividerVertical = AppUtils.findViewByIdRecursive(R.id.consonantViewDividerVertical, rootView);
      if (consonantViewDividerVertical == null) {
        break missingId;
      }

      id = R.id.recycler;
      // recycler is checked last, so a missing recycler is reported only if the four views before
      // it were found.
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new FragmentPhonicsChartConsonantBinding((RelativeLayout) rootView, consonantLayoutTitle,
          consonantTxtTips, consonantViewDividerHorizontal, consonantViewDividerVertical, recycler);
    }
    // The message shows the id's full resource name, for example
    // "com.zenlazo.learn:id/consonantTxtTips".
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no return path that leaves a field null; it throws here instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
