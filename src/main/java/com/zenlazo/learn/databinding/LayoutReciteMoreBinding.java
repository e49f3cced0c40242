/*
 * Binds a layout of three ColorButtons under a LinearLayout root. The inflate overloads create the
 * layout, optionally attach it with addView, and pass its root to bind. bind requires all three
 * buttons, looking them up in the order first, second, third, and throws naming the first one it
 * does not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import util.AppUtils;

public final class LayoutReciteMoreBinding implements ViewBinding {
  public final ColorButton textReciteMoreFirst;

  public final ColorButton textReciteMoreSecond;

  public final ColorButton textReciteMoreThird;

  private final LinearLayout rootView;

  private LayoutReciteMoreBinding(LinearLayout rootView, ColorButton textReciteMoreFirst,
      ColorButton textReciteMoreSecond, ColorButton textReciteMoreThird) {
    this.rootView = rootView;
    this.textReciteMoreFirst = textReciteMoreFirst;
    this.textReciteMoreSecond = textReciteMoreSecond;
    this.textReciteMoreThird = textReciteMoreThird;
  }

  /**
   * Each lookup stores its id in id before running. A null result breaks out of the labeled block,
   * so for example a missing second button stops the search before the third is tried and reports
   * text_recite_more_second.
   */
  public static LayoutReciteMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_recite_more_first;
      ColorButton textReciteMoreFirst = AppUtils.findViewByIdRecursive(id, rootView);
      if (textReciteMoreFirst == null) {
        break missingId;
      }

      id = R.id.text_recite_more_second;
      ColorButton textReciteMoreSecond = AppUtils.findViewByIdRecursive(id, rootView);
      if (textReciteMoreSecond == null) {
        break missingId;
      }

      id = R.id.text_recite_more_third;
      ColorButton textReciteMoreThird = AppUtils.findViewByIdRecursive(id, rootView);
      if (textReciteMoreThird == null) {
        break missingId;
      }

      // Reached only with all three buttons non-null. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayoutReciteMoreBinding((LinearLayout) rootView, textReciteMoreFirst,
          textReciteMoreSecond, textReciteMoreThird);
    }
    // The numeric id left over from the failed lookup becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutReciteMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView, so attaching
   * needs a real parent.
   */
  public static LayoutReciteMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recite_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
