/*
 * Gives typed access to the views of R.layout.layout_handwriting_2, whose root must be a
 * RelativeLayout. inflate() builds the tree without attaching it, adds it to the parent only when
 * attachToParent is true, and passes the root to bind(). bind() looks up fifteen ids in a fixed
 * order and casts each result to its field type. It builds the binding only when none of them is
 * null; otherwise it throws, naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;
import com.calmetor.draw.widget.DrawView;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutHandwriting2Binding implements ViewBinding {
  /**
   * Also the object returned by getRoot(). bind() casts the passed view to RelativeLayout only at
   * construction, so a wrong root type fails with ClassCastException after all fifteen lookups
   * have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonTips;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final FlowLayout flowSpecial;

  /**
   * Typed as DrawView from com.calmetor.draw.widget, so the hwr_canvas element in
   * layout_handwriting_2 must be that view or a subclass for the cast in bind() to succeed.
   */
  @NonNull
  public final DrawView hwrCanvas;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final RelativeLayout layoutSpecial;

  @NonNull
  public final HorizontalScrollView scrollResult;

  @NonNull
  public final ScrollView scrollTips;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textClear;

  /**
   * Typed ImageView, so the text_delete element in this layout must be an ImageView for the cast
   * in bind() to succeed.
   */
  @NonNull
  public final ImageView textDelete;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textSymbolsSpecial;

  /**
   * Private: instances come only from bind(), which passes the views in the same order as the
   * fields declared above.
   */
  private LayoutHandwriting2Binding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonTips, @NonNull View divider, @NonNull View divider2,
      @NonNull FlowLayout flowSpecial, @NonNull DrawView hwrCanvas, @NonNull ImageView imageClose,
      @NonNull RelativeLayout layoutResult, @NonNull RelativeLayout layoutSpecial,
      @NonNull HorizontalScrollView scrollResult, @NonNull ScrollView scrollTips,
      @NonNull TextView textBack, @NonNull TextView textClear, @NonNull ImageView textDelete,
      @NonNull TextView textResult, @NonNull TextView textSymbolsSpecial) {
    this.rootView = rootView;
    this.buttonTips = buttonTips;
    this.divider = divider;
    this.divider2 = divider2;
    this.flowSpecial = flowSpecial;
    this.hwrCanvas = hwrCanvas;
    this.imageClose = imageClose;
    this.layoutResult = layoutResult;
    this.layoutSpecial = layoutSpecial;
    this.scrollResult = scrollResult;
    this.scrollTips = scrollTips;
    this.textBack = textBack;
    this.textClear = textClear;
    this.textDelete = textDelete;
    this.textResult = textResult;
    this.textSymbolsSpecial = textSymbolsSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHandwriting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHandwriting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_handwriting_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHandwriting2Binding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.button_tips;
      // A view of the wrong type under this id fails the cast with ClassCastException. Only a null
      // result takes the break to the missing-id error.
      ColorButton buttonTips = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonTips == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = AppUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = AppUtils.findViewByIdRecursive(id, rootView);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flow_special;
      FlowLayout flowSpecial = (FlowLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (flowSpecial == null) {
        break missingId;
      }

      id = R.id.hwr_canvas;
      DrawView hwrCanvas = (DrawView) AppUtils.findViewByIdRecursive(id, rootView);
      if (hwrCanvas == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layout_result;
      RelativeLayout layoutResult = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_special;
      RelativeLayout layoutSpecial = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.scroll_result;
      HorizontalScrollView scrollResult =
          (HorizontalScrollView) AppUtils.findViewByIdRecursive(id, rootView);
      if (scrollResult == null) {
        break missingId;
      }

      id = R.id.scroll_tips;
      ScrollView scrollTips = (ScrollView) AppUtils.findViewByIdRecursive(id, rootView);
      if (scrollTips == null) {
        break missingId;
      }

      id = R.id.text_back;
      TextView textBack = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.text_clear;
      TextView textClear = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.text_delete;
      ImageView textDelete = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_symbols_special;
      TextView textSymbolsSpecial = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSymbolsSpecial == null) {
        break missingId;
      }

      // Reached only when every one of the fifteen lookups returned non-null.
      return new LayoutHandwriting2Binding((RelativeLayout) rootView, buttonTips, divider, divider2,
          flowSpecial, hwrCanvas, imageClose, layoutResult, layoutSpecial, scrollResult,
          scrollTips, textBack, textClear, textDelete, textResult, textSymbolsSpecial);
    }
    // If scroll_tips is absent, for example, the message ends with the resource name
    // ":id/scroll_tips" produced by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
