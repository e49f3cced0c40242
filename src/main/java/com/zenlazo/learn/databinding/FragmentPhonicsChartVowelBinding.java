/*
 * Wraps the fragment_phonics_chart_vowel layout: a RelativeLayout root with a RecyclerView,
 * vowelLayoutTitle, three TextViews and two divider views, each in a final field. inflate creates
 * the tree and passes its root to bind. bind looks up the seven children by id in a fixed order
 * and builds the binding only if all are present, otherwise throwing with the name of the first
 * missing one.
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

public final class FragmentPhonicsChartVowelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout vowelLayoutTitle;

  @NonNull
  public final TextView vowelTxtTips;

  @NonNull
  public final TextView vowelTxtTitleLeft;

  @NonNull
  public final TextView vowelTxtTitleRight;

  /**
   * Plain View fields, so bind takes whatever class sits under these ids without a cast.
   */
  @NonNull
  public final View vowelViewDividerHorizontal;

  @NonNull
  public final View vowelViewDividerVertical;

  /**
   * Only bind calls this, after checking each of the seven views for null.
   */
  private FragmentPhonicsChartVowelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull LinearLayout vowelLayoutTitle,
      @NonNull TextView vowelTxtTips, @NonNull TextView vowelTxtTitleLeft,
      @NonNull TextView vowelTxtTitleRight, @NonNull View vowelViewDividerHorizontal,
      @NonNull View vowelViewDividerVertical) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.vowelLayoutTitle = vowelLayoutTitle;
    this.vowelTxtTips = vowelTxtTips;
    this.vowelTxtTitleLeft = vowelTxtTitleLeft;
    this.vowelTxtTitleRight = vowelTxtTitleRight;
    this.vowelViewDividerHorizontal = vowelViewDividerHorizontal;
    this.vowelViewDividerVertical = vowelViewDividerVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsChartVowelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsChartVowelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root. parent, when non-null, only sets
    // layout params, and the attach step below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phonics_chart_vowel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsChartVowelBinding bind(@NonNull View rootView) {
    int id;
    // recycler is searched first here. If it and vowelTxtTips were both missing, the message would
    // name recycler, because its break skips the rest.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.vowelLayoutTitle;
      LinearLayout vowelLayoutTitle = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.vowelLayoutTitle, rootView);
      if (vowelLayoutTitle == null) {
        break missingId;
      }

      id = R.id.vowelTxtTips;
      // A view under vowelTxtTips that is not a TextView throws ClassCastException at this cast
      // rather than taking the break.
      TextView vowelTxtTips = (TextView) AppUtils.findViewByIdRecursive(R.id.vowelTxtTips, rootView);
      if (vowelTxtTips == null) {
        break missingId;
      }

      id = R.id.vowelTxtTitleLeft;
      TextView vowelTxtTitleLeft = (TextView) AppUtils.findViewByIdRecursive(R.id.vowelTxtTitleLeft, rootView);
      if (vowelTxtTitleLeft == null) {
        break missingId;
      }

      id = R.id.vowelTxtTitleRight;
      TextView vowelTxtTitleRight = (TextView) AppUtils.findViewByIdRecursive(R.id.vowelTxtTitleRight, rootView);
      if (vowelTxtTitleRight == null) {
        break missingId;
      }

      id = R.id.vowelViewDividerHorizontal;
      View vowelViewDividerHorizontal = AppUtils.findViewByIdRecursive(R.id.vowelViewDividerHorizontal, rootView);
      if (vowelViewDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.vowelViewDividerVertical;
      // Last lookup; reaching the constructor call means all seven ids resolved.
      View vowelViewDividerVertical = AppUtils.findViewByIdRecursive(R.id.vowelViewDividerVertical, rootView);
      if (vowelViewDividerVertical == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only now, so a wrong root type surfaces after
      // every child lookup has succeeded.
      return new FragmentPhonicsChartVowelBinding((RelativeLayout) rootView, recycler,
          vowelLayoutTitle, vowelTxtTips, vowelTxtTitleLeft, vowelTxtTitleRight,
          vowelViewDividerHorizontal, vowelViewDividerVertical);
    }
    // Reached only by a break. The name reads like "com.zenlazo.learn:id/vowelTxtTips".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the prefix and the resource name; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
