/*
 * Binds the fragment_clear_cache layout. Under a LinearLayout root it exposes a ColorButton, a
 * MyToolbar, and four sets of RelativeLayout, AppCompatCheckBox and TextView named listening,
 * others, wordInfo and wordSound. inflate creates the layout and passes its root to bind. bind
 * resolves all fourteen IDs one by one and constructs the holder only if none is missing. The
 * first absent ID stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentClearCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonConfirm;

  /**
   * The four checkboxes share a type with each other, as do the four layouts and the four texts.
   * Nothing in this class links a checkbox to its layout or text, so any pairing by suffix is left
   * to the caller.
   */
  @NonNull
  public final AppCompatCheckBox cacheCheckboxListening;

  @NonNull
  public final AppCompatCheckBox cacheCheckboxOthers;

  @NonNull
  public final AppCompatCheckBox cacheCheckboxWordInfo;

  @NonNull
  public final AppCompatCheckBox cacheCheckboxWordSound;

  @NonNull
  public final RelativeLayout cacheLayoutListening;

  @NonNull
  public final RelativeLayout cacheLayoutOthers;

  @NonNull
  public final RelativeLayout cacheLayoutWordInfo;

  @NonNull
  public final RelativeLayout cacheLayoutWordSound;

  @NonNull
  public final MyToolbar cacheToolbar;

  @NonNull
  public final TextView cacheTxtListening;

  @NonNull
  public final TextView cacheTxtOthers;

  @NonNull
  public final TextView cacheTxtWordInfo;

  @NonNull
  public final TextView cacheTxtWordSound;

  /**
   * The fourteen views are passed by position, and many share a type. Swapping two arguments of
   * the same type would still compile and would silently put views in the wrong fields.
   */
  private FragmentClearCacheBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonConfirm, @NonNull AppCompatCheckBox cacheCheckboxListening,
      @NonNull AppCompatCheckBox cacheCheckboxOthers,
      @NonNull AppCompatCheckBox cacheCheckboxWordInfo,
      @NonNull AppCompatCheckBox cacheCheckboxWordSound,
      @NonNull RelativeLayout cacheLayoutListening, @NonNull RelativeLayout cacheLayoutOthers,
      @NonNull RelativeLayout cacheLayoutWordInfo, @NonNull RelativeLayout cacheLayoutWordSound,
      @NonNull MyToolbar cacheToolbar, @NonNull TextView cacheTxtListening,
      @NonNull TextView cacheTxtOthers, @NonNull TextView cacheTxtWordInfo,
      @NonNull TextView cacheTxtWordSound) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.cacheCheckboxListening = cacheCheckboxListening;
    this.cacheCheckboxOthers = cacheCheckboxOthers;
    this.cacheCheckboxWordInfo = cacheCheckboxWordInfo;
    this.cacheCheckboxWordSound = cacheCheckboxWordSound;
    this.cacheLayoutListening = cacheLayoutListening;
    this.cacheLayoutOthers = cacheLayoutOthers;
    this.cacheLayoutWordInfo = cacheLayoutWordInfo;
    this.cacheLayoutWordSound = cacheLayoutWordSound;
    this.cacheToolbar = cacheToolbar;
    this.cacheTxtListening = cacheTxtListening;
    this.cacheTxtOthers = cacheTxtOthers;
    this.cacheTxtWordInfo = cacheTxtWordInfo;
    this.cacheTxtWordSound = cacheTxtWordSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind casts to LinearLayout; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_clear_cache, parent, false);
    // A true flag with a null parent fails at addView, so attaching callers must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves fourteen IDs in order: button_confirm, the four checkboxes, the four layouts,
   * cache_toolbar, then the four texts. Each ID is searched at most once, and only if every
   * earlier lookup succeeded.
   */
  @NonNull
  public static FragmentClearCacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_confirm;
      ColorButton buttonConfirm = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.cache_checkbox_listening;
      // The cast requires the view under this ID to be an AppCompatCheckBox; a plain view of
      // another type throws ClassCastException here.
      AppCompatCheckBox cacheCheckboxListening = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheCheckboxListening == null) {
        break missingId;
      }

      id = R.id.cache_checkbox_others;
      AppCompatCheckBox cacheCheckboxOthers = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheCheckboxOthers == null) {
        break missingId;
      }

      // The wordInfo and wordSound IDs are camel-cased, unlike the other IDs, and must be
      // referenced exactly as they appear in R.id.
      id = R.id.cache_checkbox_wordInfo;
      AppCompatCheckBox cacheCheckboxWordInfo = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheCheckboxWordInfo == null) {
        break missingId;
      }

      id = R.id.cache_checkbox_wordSound;
      AppCompatCheckBox cacheCheckboxWordSound = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheCheckboxWordSound == null) {
        break missingId;
      }

      id = R.id.cache_layout_listening;
      RelativeLayout cacheLayoutListening = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheLayoutListening == null) {
        break missingId;
      }

      id = R.id.cache_layout_others;
      RelativeLayout cacheLayoutOthers = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheLayoutOthers == null) {
        break missingId;
      }

      id = R.id.cache_layout_wordInfo;
      RelativeLayout cacheLayoutWordInfo = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheLayoutWordInfo == null) {
        break missingId;
      }

      id = R.id.cache_layout_wordSound;
      RelativeLayout cacheLayoutWordSound = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheLayoutWordSound == null) {
        break missingId;
      }

      // Example: if only cache_toolbar is missing, the nine earlier lookups succeed and this one
      // breaks out with id equal to R.id.cache_toolbar. The four text views are then never
      // searched.
      id = R.id.cache_toolbar;
      MyToolbar cacheToolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheToolbar == null) {
        break missingId;
      }

      id = R.id.cache_txt_listening;
      TextView cacheTxtListening = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheTxtListening == null) {
        break missingId;
      }

      id = R.id.cache_txt_others;
      TextView cacheTxtOthers = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheTxtOthers == null) {
        break missingId;
      }

      id = R.id.cache_txt_wordInfo;
      TextView cacheTxtWordInfo = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheTxtWordInfo == null) {
        break missingId;
      }

      id = R.id.cache_txt_wordSound;
      TextView cacheTxtWordSound = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cacheTxtWordSound == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root must also be a
      // LinearLayout, or this cast throws.
      return new FragmentClearCacheBinding((LinearLayout) rootView, buttonConfirm,
          cacheCheckboxListening, cacheCheckboxOthers, cacheCheckboxWordInfo, cacheCheckboxWordSound,
          cacheLayoutListening, cacheLayoutOthers, cacheLayoutWordInfo, cacheLayoutWordSound,
          cacheToolbar, cacheTxtListening, cacheTxtOthers, cacheTxtWordInfo, cacheTxtWordSound);
    }
    // Turns the last tried ID into its resource name through the root's Resources, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
