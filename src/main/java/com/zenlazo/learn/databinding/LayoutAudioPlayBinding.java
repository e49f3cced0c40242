/*
 * Binds the layout_audio_play layout: a play image, a speed container, two seek bars and five text
 * views under a LinearLayout root. inflate builds the layout, and bind finds each child by id with
 * AppUtils.findViewByIdRecursive, failing with a NullPointerException that names the first missing
 * resource. Unlike the other children, layoutAudio is not looked up. It is the root itself, so
 * getRoot and layoutAudio return the same object and the root's own id is never checked.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutAudioPlayBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so callers of getRoot need no cast; bind supplies the same object as
   * layoutAudio.
   */
  private final LinearLayout rootView;

  public final ImageView imagePlay;

  public final LinearLayout layoutAudio;

  public final LinearLayout layoutSpeed;

  public final SeekBar seekbarProgress;

  public final SeekBar seekbarSpeed;

  public final TextView textProgress;

  public final AppCompatTextView textRepeat;

  public final TextView textSpeed;

  public final AppCompatTextView textSpeedChange;

  public final TextView textTime;

  /**
   * Only bind calls this, and it passes the root twice, once as rootView and once as layoutAudio.
   */
  private LayoutAudioPlayBinding(LinearLayout rootView, ImageView imagePlay, LinearLayout layoutAudio,
      LinearLayout layoutSpeed, SeekBar seekbarProgress, SeekBar seekbarSpeed, TextView textProgress,
      AppCompatTextView textRepeat, TextView textSpeed, AppCompatTextView textSpeedChange,
      TextView textTime) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
    this.layoutAudio = layoutAudio;
    this.layoutSpeed = layoutSpeed;
    this.seekbarProgress = seekbarProgress;
    this.seekbarSpeed = seekbarSpeed;
    this.textProgress = textProgress;
    this.textRepeat = textRepeat;
    this.textSpeed = textSpeed;
    this.textSpeedChange = textSpeedChange;
    this.textTime = textTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAudioPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching is done with addView
   * afterwards, and a true attachToParent needs a non-null parent.
   */
  public static LayoutAudioPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAudioPlayBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nine children are looked up here; any null breaks out to the throw with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.image_play;
      ImageView imagePlay = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imagePlay == null) {
        break missingId;
      }

      // The audio layout is the root view itself.
      LinearLayout layoutAudio = (LinearLayout) rootView;

      // Because layoutAudio takes no lookup, a root that is not a LinearLayout fails with
      // ClassCastException before this point rather than with a missing-view error.
      id = R.id.layout_speed;
      LinearLayout layoutSpeed = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSpeed == null) {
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

      id = R.id.text_progress;
      TextView textProgress = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_repeat;
      // textRepeat and textSpeedChange are cast to AppCompatTextView, a narrower type than the
      // TextView casts around them, so a plain TextView at these ids throws ClassCastException.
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

      return new LayoutAudioPlayBinding(layoutAudio, imagePlay, layoutAudio,
          layoutSpeed, seekbarProgress, seekbarSpeed, textProgress, textRepeat, textSpeed,
          textSpeedChange, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
