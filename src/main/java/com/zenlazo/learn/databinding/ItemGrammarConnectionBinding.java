package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout `res/layout/item_grammar_connection.xml`.
 */
public final class ItemGrammarConnectionBinding implements ViewBinding {

  private final TextView rootView;

  private ItemGrammarConnectionBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_grammar_connection.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemGrammarConnectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_grammar_connection.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemGrammarConnectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. addView below attaches it, so the TextView itself is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_grammar_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `TextView` for the layout `res/layout/item_grammar_connection.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if `rootView` is null.
   */
  public static ItemGrammarConnectionBinding bind(View rootView) {
    // Casting null does not fail in Java, so this check is what prevents a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root view is not a TextView.
    return new ItemGrammarConnectionBinding((TextView) rootView);
  }
}
