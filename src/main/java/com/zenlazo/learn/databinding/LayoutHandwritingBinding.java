/*
 * Gives typed access to the views of R.layout.layout_handwriting, a tree rooted in a
 * RelativeLayout. inflate() inflates the layout without attaching it, optionally adds the root to
 * the parent, and then calls bind(). bind() looks up nineteen ids in order and casts each to its
 * field type. It calls the private constructor only when every lookup is non-null; the first null
 * makes it throw NullPointerException naming that id. All fields are final, so the binding stays
 * tied to one view tree.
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
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.SwitchView2;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingCanvas;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutHandwritingBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is cast from the view given to bind() only when the constructor is
   * called, so the layout's top element must be a RelativeLayout.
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
   * Typed HandwritingCanvas, while LayoutHandwriting2Binding uses DrawView for the same id
   * hwr_canvas. The cast in bind() ties this field to the element type declared in
   * layout_handwriting.
   */
  @NonNull
  public final HandwritingCanvas hwrCanvas;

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
  public final SwitchView2 switchMode;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textClear;

  /**
   * A TextView in this layout, whereas layout_handwriting_2 declares text_delete as an ImageView.
   * Each binding's cast must match its own layout file, or bind() throws ClassCastException.
   */
  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textSymbolsOne;

  @NonNull
  public final TextView textSymbolsRepeat;

  @NonNull
  public final TextView textSymbolsSpecial;

  /**
   * Private and reached only from bind() after all nulls are ruled out. The argument order must
   * track the field order one to one.
   */
  private LayoutHandwritingBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonTips, @NonNull View divider, @NonNull View divider2,
      @NonNull FlowLayout flowSpecial, @NonNull HandwritingCanvas hwrCanvas,
      @NonNull ImageView imageClose, @NonNull RelativeLayout layoutResult,
      @NonNull RelativeLayout layoutSpecial, @NonNull HorizontalScrollView scrollResult,
      @NonNull ScrollView scrollTips, @NonNull SwitchView2 switchMode, @NonNull TextView textBack,
      @NonNull TextView textClear, @NonNull TextView textDelete, @NonNull TextView textHelp,
      @NonNull TextView textResult, @NonNull TextView textSymbolsOne,
      @NonNull TextView textSymbolsRepeat, @NonNull TextView textSymbolsSpecial) {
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
    this.switchMode = switchMode;
    this.textBack = textBack;
    this.textClear = textClear;
    this.textDelete = textDelete;
    this.textHelp = textHelp;
    this.textResult = textResult;
    this.textSymbolsOne = textSymbolsOne;
    this.textSymbolsRepeat = textSymbolsRepeat;
    this.textSymbolsSpecial = textSymbolsSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHandwritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHandwritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_handwriting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHandwritingBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so that after a break the code below the block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.button_tips;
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
      // A view of another type under this id throws ClassCastException here; only a null result
      // reaches the break.
      HandwritingCanvas hwrCanvas = (HandwritingCanvas) AppUtils.findViewByIdRecursive(id, rootView);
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

      id = R.id.switch_mode;
      SwitchView2 switchMode = (SwitchView2) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchMode == null) {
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
      TextView textDelete = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_symbols_one;
      TextView textSymbolsOne = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSymbolsOne == null) {
        break missingId;
      }

      id = R.id.text_symbols_repeat;
      TextView textSymbolsRepeat = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSymbolsRepeat == null) {
        break missingId;
      }

      id = R.id.text_symbols_special;
      TextView textSymbolsSpecial = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSymbolsSpecial == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new LayoutHandwritingBinding((RelativeLayout) rootView, buttonTips, divider, divider2,
          flowSpecial, hwrCanvas, imageClose, layoutResult, layoutSpecial, scrollResult,
          scrollTips, switchMode, textBack, textClear, textDelete, textHelp, textResult,
          textSymbolsOne, textSymbolsRepeat, textSymbolsSpecial);
    }
    // For example, if text_help is absent, getResourceName yields a name ending in
    // ":id/text_help", and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind() and both inflate() overloads from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
