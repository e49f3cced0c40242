/*
 * Binds the item_kanji_segment_list layout: a RelativeLayout holding a checkbox, a FlowLayout,
 * three LinearLayout containers, four KanaTextViews and a ColorButton. inflate builds the tree
 * from the layout and passes its root to bind. bind resolves all ten views by id in a fixed order
 * and constructs the binding only after every lookup returned a view. Any missing view makes bind
 * throw a NullPointerException naming the first one missing, so a partly filled binding never
 * exists. The public fields are final, so they keep pointing at the views found at bind time.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.nex3z.flowlayout.FlowLayout;

import util.AppUtils;

public final class ItemKanjiSegmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the chk_selected element must be that class or a subclass, or
   * bind fails on the cast.
   */
  @NonNull
  public final AppCompatCheckBox chkSelected;

  /**
   * Comes from the com.nex3z flowlayout library rather than the Android framework, and is cast to
   * that type in bind.
   */
  @NonNull
  public final FlowLayout flowPos;

  @NonNull
  public final LinearLayout layoutJisho;

  @NonNull
  public final LinearLayout layoutReading;

  @NonNull
  public final LinearLayout layoutRomaji;

  @NonNull
  public final KanaTextView txtJisho;

  /**
   * Despite the txt prefix this field is a ColorButton, and bind casts the view to that type.
   */
  @NonNull
  public final ColorButton txtJishoTips;

  @NonNull
  public final KanaTextView txtReading;

  @NonNull
  public final KanaTextView txtRomaji;

  @NonNull
  public final KanaTextView txtSurface;

  /**
   * Takes the root and the ten views in the same order bind looks them up, and stores each as
   * given.
   */
  private ItemKanjiSegmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull FlowLayout flowPos,
      @NonNull LinearLayout layoutJisho, @NonNull LinearLayout layoutReading,
      @NonNull LinearLayout layoutRomaji, @NonNull KanaTextView txtJisho,
      @NonNull ColorButton txtJishoTips, @NonNull KanaTextView txtReading,
      @NonNull KanaTextView txtRomaji, @NonNull KanaTextView txtSurface) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.flowPos = flowPos;
    this.layoutJisho = layoutJisho;
    this.layoutReading = layoutReading;
    this.layoutRomaji = layoutRomaji;
    this.txtJisho = txtJisho;
    this.txtJishoTips = txtJishoTips;
    this.txtReading = txtReading;
    this.txtRomaji = txtRomaji;
    this.txtSurface = txtSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiSegmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiSegmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only. The attach step below runs only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kanji_segment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiSegmentListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups run top to bottom, and each null breaks out of the block, so the lookups after a
    // missing view are never attempted. If layout_reading is missing, for example, chk_selected,
    // flow_pos and layout_jisho were found, id equals R.id.layout_reading, and the error names it.
    missingId: {
      id = R.id.chk_selected;
      AppCompatCheckBox chkSelected = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(R.id.chk_selected, rootView);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.flow_pos;
      FlowLayout flowPos = (FlowLayout) AppUtils.findViewByIdRecursive(R.id.flow_pos, rootView);
      if (flowPos == null) {
        break missingId;
      }

      id = R.id.layout_jisho;
      LinearLayout layoutJisho = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_jisho, rootView);
      if (layoutJisho == null) {
        break missingId;
      }

      id = R.id.layout_reading;
      LinearLayout layoutReading = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_reading, rootView);
      if (layoutReading == null) {
        break missingId;
      }

      id = R.id.layout_romaji;
      LinearLayout layoutRomaji = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_romaji, rootView);
      if (layoutRomaji == null) {
        break missingId;
      }

      id = R.id.txt_jisho;
      KanaTextView txtJisho = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.txt_jisho, rootView);
      if (txtJisho == null) {
        break missingId;
      }

      id = R.id.txt_jisho_tips;
      ColorButton txtJishoTips = (ColorButton) AppUtils.findViewByIdRecursive(R.id.txt_jisho_tips, rootView);
      if (txtJishoTips == null) {
        break missingId;
      }

      id = R.id.txt_reading;
      KanaTextView txtReading = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.txt_reading, rootView);
      if (txtReading == null) {
        break missingId;
      }

      id = R.id.txt_romaji;
      KanaTextView txtRomaji = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.txt_romaji, rootView);
      if (txtRomaji == null) {
        break missingId;
      }

      id = R.id.txt_surface;
      KanaTextView txtSurface = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.txt_surface, rootView);
      if (txtSurface == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemKanjiSegmentListBinding((RelativeLayout) rootView, chkSelected, flowPos,
          layoutJisho, layoutReading, layoutRomaji, txtJisho, txtJishoTips, txtReading, txtRomaji,
          txtSurface);
    }
    // getResourceName resolves the saved id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
