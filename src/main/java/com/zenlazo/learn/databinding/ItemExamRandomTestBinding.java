package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout `res/layout/item_exam_random_test.xml`.
 */
public final class ItemExamRandomTestBinding implements ViewBinding {

  private final KanaColorButton rootView;

  private ItemExamRandomTestBinding(KanaColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public KanaColorButton getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_random_test.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemExamRandomTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_random_test.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemExamRandomTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching here, not in the inflater, keeps the
    // returned root as the button itself.
    View root = inflater.inflate(R.layout.item_exam_random_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `KanaColorButton` for the layout `res/layout/item_exam_random_test.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if `rootView` is null.
   */
  public static ItemExamRandomTestBinding bind(View rootView) {
    // There are no child views to look up, so this is the only check. Casting null would succeed
    // and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a KanaColorButton.
    return new ItemExamRandomTestBinding((KanaColorButton) rootView);
  }
}
