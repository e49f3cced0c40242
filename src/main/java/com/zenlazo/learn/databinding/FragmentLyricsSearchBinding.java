/*
 * Binds the fragment_lyrics_search layout: a RelativeLayout root and twelve required views. These
 * include a search edit text, a handwriting view with its toggle button, a clear icon, a radio
 * group and its four radio buttons, a SwipeRecyclerView and a toolbar. Both inflate overloads
 * funnel into bind. bind looks up each id in a fixed order and returns the populated, immutable
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import util.AppUtils;

public final class FragmentLyricsSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree returned by getRoot. bind casts the view it receives to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonHwr;

  @NonNull
  public final KanaEditText editSearch;

  /**
   * The group and each radio button are bound separately, so callers can read the group's checked
   * id or address a single button directly.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final MaterialRadioButton radioArtist;

  @NonNull
  public final MaterialRadioButton radioComposer;

  @NonNull
  public final MaterialRadioButton radioLyricist;

  @NonNull
  public final MaterialRadioButton radioName;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Only bind calls this, after every view has passed its null check, so none of the fields can be
   * null.
   */
  private FragmentLyricsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonHwr, @NonNull KanaEditText editSearch,
      @NonNull RadioGroup groupType, @NonNull HandwritingView2 hwrView,
      @NonNull ImageView imageClear, @NonNull FrameLayout layoutAction,
      @NonNull MaterialRadioButton radioArtist, @NonNull MaterialRadioButton radioComposer,
      @NonNull MaterialRadioButton radioLyricist, @NonNull MaterialRadioButton radioName,
      @NonNull SwipeRecyclerView recycler, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonHwr = buttonHwr;
    this.editSearch = editSearch;
    this.groupType = groupType;
    this.hwrView = hwrView;
    this.imageClear = imageClear;
    this.layoutAction = layoutAction;
    this.radioArtist = radioArtist;
    this.radioComposer = radioComposer;
    this.radioLyricist = radioLyricist;
    this.radioName = radioName;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentLyricsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is intentional: the parent only shapes the root's layout params, and
    // attaching is handled separately so the same bind call runs either way.
    View root = inflater.inflate(R.layout.fragment_lyrics_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the twelve lookups in field order. Each result is cast to its declared type, so a view of
   * another class under a listed id throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static FragmentLyricsSearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still holds the first missing one.
    int id;
    missingId: {
      id = R.id.button_hwr;
      AppCompatImageButton buttonHwr = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonHwr == null) {
        break missingId;
      }

      id = R.id.edit_search;
      KanaEditText editSearch = (KanaEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) AppUtils.findViewByIdRecursive(id, rootView);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.hwr_view;
      // Cast to the custom HandwritingView2 type. The layout must declare exactly that class, or a
      // subclass of it, under hwr_view.
      HandwritingView2 hwrView = (HandwritingView2) AppUtils.findViewByIdRecursive(id, rootView);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.layout_action;
      FrameLayout layoutAction = (FrameLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.radio_artist;
      MaterialRadioButton radioArtist = (MaterialRadioButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (radioArtist == null) {
        break missingId;
      }

      id = R.id.radio_composer;
      MaterialRadioButton radioComposer = (MaterialRadioButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (radioComposer == null) {
        break missingId;
      }

      id = R.id.radio_lyricist;
      MaterialRadioButton radioLyricist = (MaterialRadioButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (radioLyricist == null) {
        break missingId;
      }

      id = R.id.radio_name;
      MaterialRadioButton radioName = (MaterialRadioButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (radioName == null) {
        break missingId;
      }

      // The shared recycler id resolves here to a SwipeRecyclerView, unlike the plain RecyclerView
      // of the lyrics detail layout.
      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The root is cast to
      // RelativeLayout last.
      return new FragmentLyricsSearchBinding((RelativeLayout) rootView, buttonHwr, editSearch,
          groupType, hwrView, imageClear, layoutAction, radioArtist, radioComposer, radioLyricist,
          radioName, recycler, toolbar);
    }
    // Example: without image_clear, the first four lookups succeed, id is left as
    // R.id.image_clear, and the message ends with its entry name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
