package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaSingleView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout `res/layout/item_example_kana_word.xml`.
 */
public final class ItemExampleKanaWordBinding implements ViewBinding {

  private final ExampleKanaSingleView rootView;

  private ItemExampleKanaWordBinding(ExampleKanaSingleView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ExampleKanaSingleView getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_example_kana_word.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemExampleKanaWordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_example_kana_word.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemExampleKanaWordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the inflated view, not parent. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_example_kana_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `ExampleKanaSingleView` for the layout `res/layout/item_example_kana_word.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if `rootView` is null.
   */
  public static ItemExampleKanaWordBinding bind(View rootView) {
    // Without this check the cast below accepts null and the binding would hold a null root. The
    // layout has no child views to search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not an ExampleKanaSingleView.
    return new ItemExampleKanaWordBinding((ExampleKanaSingleView) rootView);
  }
}
