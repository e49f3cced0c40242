/*
 * Binds fragment_dict_search, whose root is a RelativeLayout rather than the LinearLayout used in
 * the other bindings here. It exposes a KanaEditText, an ImageView, an AppCompatImageButton, a
 * RelativeLayout, two TextViews, a SwipeRecyclerView, a RecyclerView and a MyToolbar. inflate
 * builds the layout and calls bind. bind resolves nine IDs in order and constructs the holder only
 * when all are found; otherwise it throws with the first missing ID's resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentDictSearchBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type and bind requires the root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KanaEditText editSearch;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final AppCompatImageButton imageHistoryClear;

  @NonNull
  public final RelativeLayout layoutHistoryTitle;

  /**
   * Two lists of different classes share this holder: recycler is a SwipeRecyclerView and
   * recyclerHistory a plain RecyclerView. Each cast in bind must match the view declared under its
   * ID.
   */
  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final TextView textSearchLang;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Nine views passed by position. Several share a type, such as the two TextViews and the two
   * RelativeLayouts, so argument order must match the field order.
   */
  private FragmentDictSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull KanaEditText editSearch, @NonNull ImageView imageClear,
      @NonNull AppCompatImageButton imageHistoryClear, @NonNull RelativeLayout layoutHistoryTitle,
      @NonNull SwipeRecyclerView recycler, @NonNull RecyclerView recyclerHistory,
      @NonNull TextView textHistoryTitle, @NonNull TextView textSearchLang,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageClear = imageClear;
    this.imageHistoryClear = imageHistoryClear;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.recycler = recycler;
    this.recyclerHistory = recyclerHistory;
    this.textHistoryTitle = textHistoryTitle;
    this.textSearchLang = textSearchLang;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind then casts to RelativeLayout. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dict_search, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is edit_search, image_clear, image_history_clear, layout_history_title, recycler,
   * recycler_history, text_history_title, text_search_lang, toolbar. Example: if text_search_lang
   * is missing, seven lookups succeed, the eighth breaks out, and toolbar is never searched.
   */
  @NonNull
  public static FragmentDictSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_search;
      // Cast to KanaEditText, so the layout must declare that exact class, or a subclass, under
      // edit_search.
      KanaEditText editSearch = (KanaEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.image_history_clear;
      AppCompatImageButton imageHistoryClear = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.layout_history_title;
      RelativeLayout layoutHistoryTitle = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.text_history_title;
      TextView textHistoryTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.text_search_lang;
      TextView textSearchLang = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSearchLang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentDictSearchBinding((RelativeLayout) rootView, editSearch, imageClear,
          imageHistoryClear, layoutHistoryTitle, recycler, recyclerHistory, textHistoryTitle,
          textSearchLang, toolbar);
    }
    // id holds the ID whose lookup broke out of the block, resolved here to a name such as
    // package:id/text_search_lang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
