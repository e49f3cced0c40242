package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * A view binding class for the layout `res/layout/item_grammar_detail_comparison.xml`.
 */
public final class ItemGrammarDetailComparisonBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView textDifference;

  public final TextView textGrammar;

  public final TextView textUse;

  /**
   * Private so that only bind creates instances, after all three views have been found.
   */
  private ItemGrammarDetailComparisonBinding(LinearLayout rootView, TextView textDifference,
      TextView textGrammar, TextView textUse) {
    this.rootView = rootView;
    this.textDifference = textDifference;
    this.textGrammar = textGrammar;
    this.textUse = textUse;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_grammar_detail_comparison.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemGrammarDetailComparisonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_grammar_detail_comparison.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemGrammarDetailComparisonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params without attaching, so bind gets the inflated
    // LinearLayout. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_grammar_detail_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `android.widget.LinearLayout` for the layout `res/layout/item_grammar_detail_comparison.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if a required view is missing.
   */
  public static ItemGrammarDetailComparisonBinding bind(View rootView) {
    // missingViewId always holds the id being searched for, so the exception names the first
    // absent view. For example, if textGrammar is missing, textUse is never looked up.
    int missingViewId = R.id.textDifference;
    TextView textDifference =
        (TextView) AppUtils.findViewByIdRecursive(R.id.textDifference, rootView);
    if (textDifference != null) {
      missingViewId = R.id.textGrammar;
      TextView textGrammar = (TextView) AppUtils.findViewByIdRecursive(R.id.textGrammar, rootView);
      if (textGrammar != null) {
        missingViewId = R.id.textUse;
        TextView textUse = (TextView) AppUtils.findViewByIdRecursive(R.id.textUse, rootView);
        if (textUse != null) {
          // Throws ClassCastException if the root view is not a LinearLayout.
          return new ItemGrammarDetailComparisonBinding((LinearLayout) rootView, textDifference,
              textGrammar, textUse);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
