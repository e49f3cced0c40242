/*
 * Looks up the sixteen required child views of the fragment_lyrics_detail layout once and keeps
 * them as typed final fields, with the RelativeLayout root held alongside them. Either inflate
 * overload builds the view tree and passes it to bind, so every instance, however created, comes
 * out of bind. bind resolves the ids one by one in a fixed order and stops at the first lookup
 * that yields null. If every view is found, it calls the private constructor. Otherwise it throws
 * a NullPointerException that names the missing id. The instance never changes after construction.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class FragmentLyricsDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts it to RelativeLayout, so a layout
   * with any other root type fails with ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final AppCompatTextView textRepeat;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final AppCompatTextView textSpeedChange;

  @NonNull
  public final TextView textTime;

  /**
   * Private so the only way to get an instance is through bind, which guarantees every argument
   * has already been checked for null.
   */
  private FragmentLyricsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull ImageView imageCollect,
      @NonNull ImageView imagePlay, @NonNull ImageView imageSetting,
      @NonNull LinearLayout layoutAudio, @NonNull LinearLayout layoutSpeed,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView recycler,
      @NonNull SeekBar seekbarProgress, @NonNull SeekBar seekbarSpeed, @NonNull TextView textName,
      @NonNull TextView textProgress, @NonNull AppCompatTextView textRepeat,
      @NonNull TextView textSpeed, @NonNull AppCompatTextView textSpeedChange,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.imageCollect = imageCollect;
    this.imagePlay = imagePlay;
    this.imageSetting = imageSetting;
    this.layoutAudio = layoutAudio;
    this.layoutSpeed = layoutSpeed;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.seekbarProgress = seekbarProgress;
    this.seekbarSpeed = seekbarSpeed;
    this.textName = textName;
    this.textProgress = textProgress;
    this.textRepeat = textRepeat;
    this.textSpeed = textSpeed;
    this.textSpeedChange = textSpeedChange;
    this.textTime = textTime;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use its layout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent. The tree comes back detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentLyricsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentLyricsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false for attaching even when the caller asked to attach. The parent
    // is still passed so the root gets layout params generated from it. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_lyrics_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params set during inflation.
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout missing a required id fails here
    // exactly as a direct bind call would.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose subtree holds the expected ids, for example a view
   * handed to a fragment after creation. The casts below throw ClassCastException if an id belongs
   * to a view of another type.
   */
  @NonNull
  public static FragmentLyricsDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. After a break it therefore names the first
    // view that came back null, which the error path below reports.
    int id;
    // The labeled block is the success path. Any break jumps past the return to the exception code
    // at its end, so each null check is a single statement instead of a nested branch.
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      // Example: if image_play is absent, buttonBack and imageCollect are found, id becomes
      // R.id.image_play, this check passes, and the lookup of image_play breaks out. Nothing after
      // it is looked up.
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutTitle == null) {
        break missingId;
      }

      // The shared id recycler also appears in other layouts. What distinguishes this one is the
      // RecyclerView cast, not the id.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = (SeekBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.seekbar_speed;
      SeekBar seekbarSpeed = (SeekBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_repeat;
      AppCompatTextView textRepeat = (AppCompatTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_speed_change;
      AppCompatTextView textSpeedChange = (AppCompatTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSpeedChange == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast happens last, after
      // the child views.
      return new FragmentLyricsDetailBinding((RelativeLayout) rootView, buttonBack, imageCollect,
          imagePlay, imageSetting, layoutAudio, layoutSpeed, layoutTitle, recycler, seekbarProgress,
          seekbarSpeed, textName, textProgress, textRepeat, textSpeed, textSpeedChange, textTime);
    }
    // getResourceName turns the numeric id into the package:type/entry form, giving a readable
    // message such as one ending in id/image_play.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, a RuntimeException, so no caller is
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
