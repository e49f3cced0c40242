/*
 * Wraps the fragment_phonics_chart_batchim layout, a RelativeLayout root holding a TextView and a
 * RecyclerView. inflate creates the layout, and bind looks up both children by id, throwing if
 * either is absent, so both fields are always set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhonicsChartBatchimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView receptionTxtTips;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPhonicsChartBatchimBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView receptionTxtTips, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.receptionTxtTips = receptionTxtTips;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsChartBatchimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsChartBatchimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root, not parent, is returned. parent only
    // supplies layout params, and addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_phonics_chart_batchim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsChartBatchimBinding bind(@NonNull View rootView) {
    // Holds reception_txt_tips first, then recycler, so the error names whichever lookup failed.
    // If both are missing, only reception_txt_tips is reported.
    int id;
    missingId: {
      id = R.id.reception_txt_tips;
      TextView receptionTxtTips = (TextView) AppUtils.findViewByIdRecursive(R.id.reception_txt_tips, rootView);
      if (receptionTxtTips == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentPhonicsChartBatchimBinding((RelativeLayout) rootView, receptionTxtTips,
          recycler);
    }
    // The message names the id as package:type/entry, for example
    // "com.zenlazo.learn:id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than return a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
