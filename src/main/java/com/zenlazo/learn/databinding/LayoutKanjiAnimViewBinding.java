/*
 * Holds typed references to the three views of layout_kanji_anim_view under a RelativeLayout root:
 * the KanaTextView kanjiAnimTxtKanji, the TextView kanjiAnimViewMask and the WebView
 * kanjiAnimViewWebview. inflate builds the tree and passes its root to bind, which resolves the
 * three ids in that order and throws on the first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutKanjiAnimViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KanaTextView kanjiAnimTxtKanji;

  @NonNull
  public final TextView kanjiAnimViewMask;

  /**
   * Referenced here only as a view; bind neither loads content into it nor configures it.
   */
  @NonNull
  public final WebView kanjiAnimViewWebview;

  private LayoutKanjiAnimViewBinding(@NonNull RelativeLayout rootView,
      @NonNull KanaTextView kanjiAnimTxtKanji, @NonNull TextView kanjiAnimViewMask,
      @NonNull WebView kanjiAnimViewWebview) {
    this.rootView = rootView;
    this.kanjiAnimTxtKanji = kanjiAnimTxtKanji;
    this.kanjiAnimViewMask = kanjiAnimViewMask;
    this.kanjiAnimViewWebview = kanjiAnimViewWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanjiAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanjiAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout root bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_kanji_anim_view, parent, false);
    // Manual attachment; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanjiAnimViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id left on the failed lookup, e.g.
    // R.id.kanji_anim_view_mask if only the first view exists.
    missingId: {
      id = R.id.kanji_anim_txt_kanji;
      KanaTextView kanjiAnimTxtKanji = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanjiAnimTxtKanji == null) {
        break missingId;
      }

      id = R.id.kanji_anim_view_mask;
      TextView kanjiAnimViewMask = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanjiAnimViewMask == null) {
        break missingId;
      }

      id = R.id.kanji_anim_view_webview;
      WebView kanjiAnimViewWebview = (WebView) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanjiAnimViewWebview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutKanjiAnimViewBinding((RelativeLayout) rootView, kanjiAnimTxtKanji,
          kanjiAnimViewMask, kanjiAnimViewWebview);
    }
    // getResourceName gives the full package:type/entry name that the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
