/*
 * Holds typed references to the widgets of the fragment_listening_detail layout, so callers can
 * reach them without their own lookups. Both inflate overloads end in bind. bind searches the root
 * for each of the 19 required child ids in a fixed order and passes every result to the private
 * constructor, which only bind calls. A null from any lookup stops binding with a
 * NullPointerException that names that id, so a returned instance never holds a null field. The
 * references are final and set once, so each binding stays tied to the one tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentListeningDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonNoPublish;

  @NonNull
  public final ColorButton buttonPublish;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageWordList;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutPublish;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final TextView textProgress;

  /**
   * Typed as AppCompatTextView rather than TextView, so the cast in bind throws ClassCastException
   * if the view under this id is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView textRepeat;

  @NonNull
  public final AppCompatTextView textRepeatOne;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final AppCompatTextView textSpeedChange;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected null children; the
   * constructor itself checks nothing and just stores the references.
   */
  private FragmentListeningDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonNoPublish, @NonNull ColorButton buttonPublish,
      @NonNull ImageView imagePlay, @NonNull ImageView imageSearch, @NonNull ImageView imageSetting,
      @NonNull ImageView imageWordList, @NonNull LinearLayout layoutAudio,
      @NonNull LinearLayout layoutPublish, @NonNull LinearLayout layoutSpeed,
      @NonNull RecyclerView recycler, @NonNull SeekBar seekbarProgress,
      @NonNull SeekBar seekbarSpeed, @NonNull TextView textProgress,
      @NonNull AppCompatTextView textRepeat, @NonNull AppCompatTextView textRepeatOne,
      @NonNull TextView textSpeed, @NonNull AppCompatTextView textSpeedChange,
      @NonNull TextView textTime, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonNoPublish = buttonNoPublish;
    this.buttonPublish = buttonPublish;
    this.imagePlay = imagePlay;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.imageWordList = imageWordList;
    this.layoutAudio = layoutAudio;
    this.layoutPublish = layoutPublish;
    this.layoutSpeed = layoutSpeed;
    this.recycler = recycler;
    this.seekbarProgress = seekbarProgress;
    this.seekbarSpeed = seekbarSpeed;
    this.textProgress = textProgress;
    this.textRepeat = textRepeat;
    this.textRepeatOne = textRepeatOne;
    this.textSpeed = textSpeed;
    this.textSpeedChange = textSpeedChange;
    this.textTime = textTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object bind received, typed as RelativeLayout so callers get the
    // layout-specific API without casting.
    return rootView;
  }

  @NonNull
  public static FragmentListeningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and is
    // returned free-standing for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListeningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build the root's layout params; passing false keeps the
    // inflater from attaching, so the view is attached at most once, by the flag check below.
    View root = inflater.inflate(R.layout.fragment_listening_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListeningDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Control leaves this labeled block either through the return at its end or through break
    // missingId, which skips that return and falls to the throw. id is reassigned before each
    // lookup, so after a break it names the view that failed. Lookups stop at the first miss, so
    // only one missing id is reported. Example: if image_play is absent, both button lookups
    // succeed, id becomes R.id.image_play, the lookup returns null and control jumps to the throw.
    missingId: {
      id = R.id.button_no_publish;
      // The null test does not cover the type: a view of another class under this id throws
      // ClassCastException here instead of the missing-view error.
      ColorButton buttonNoPublish = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonNoPublish == null) {
        break missingId;
      }

      id = R.id.button_publish;
      ColorButton buttonPublish = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonPublish == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_word_list;
      ImageView imageWordList = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageWordList == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_publish;
      LinearLayout layoutPublish = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutPublish == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSpeed == null) {
        break missingId;
      }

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

      id = R.id.text_repeat_one;
      AppCompatTextView textRepeatOne = (AppCompatTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRepeatOne == null) {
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

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null. The root is cast here, after the
      // children, so a root of the wrong class is reported only once every child has been found.
      return new FragmentListeningDetailBinding((RelativeLayout) rootView, buttonNoPublish,
          buttonPublish, imagePlay, imageSearch, imageSetting, imageWordList, layoutAudio,
          layoutPublish, layoutSpeed, recycler, seekbarProgress, seekbarSpeed, textProgress,
          textRepeat, textRepeatOne, textSpeed, textSpeedChange, textTime, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example one ending in id/image_play.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise, so callers see the problem
    // at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
