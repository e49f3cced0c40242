/*
 * Binds the header_lyrics_make layout, a LinearLayout root holding five required AppCompatEditText
 * fields for artist, composer, lyricist, name and song. inflate builds the view tree and gives its
 * root to bind. bind looks up edit_artist, edit_composer, edit_lyricist, edit_name and edit_song
 * in that order. It creates the binding only when every lookup returns a view, and otherwise
 * throws a NullPointerException that names the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class HeaderLyricsMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editArtist;

  @NonNull
  public final AppCompatEditText editComposer;

  @NonNull
  public final AppCompatEditText editLyricist;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editSong;

  /**
   * The constructor is private, so bind is the only way to build a binding, and bind calls it only
   * after all five edit fields are found.
   */
  private HeaderLyricsMakeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editArtist, @NonNull AppCompatEditText editComposer,
      @NonNull AppCompatEditText editLyricist, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editSong) {
    this.rootView = rootView;
    this.editArtist = editArtist;
    this.editComposer = editComposer;
    this.editLyricist = editLyricist;
    this.editName = editName;
    this.editSong = editSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLyricsMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLyricsMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the layout, so it returns the layout's own root for bind. When
    // a parent is given, it still determines the root's layout params.
    View root = inflater.inflate(R.layout.header_lyrics_make, parent, false);
    if (attachToParent) {
      // This direct addView call requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLyricsMakeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // The lookups run in the fixed order below, and the first null one ends the block. For
    // example, if edit_name and edit_song are both absent, id equals R.id.edit_name at the break,
    // so only edit_name is reported.
    missingId: {
      id = R.id.edit_artist;
      // If the view with this id is not an AppCompatEditText, the cast throws ClassCastException
      // instead of the named NullPointerException. The same holds for the four lookups that
      // follow.
      AppCompatEditText editArtist = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editArtist == null) {
        break missingId;
      }

      id = R.id.edit_composer;
      AppCompatEditText editComposer = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editComposer == null) {
        break missingId;
      }

      id = R.id.edit_lyricist;
      AppCompatEditText editLyricist = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editLyricist == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_song;
      AppCompatEditText editSong = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editSong == null) {
        break missingId;
      }

      // This line is reached only with all five views found. The rootView cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new HeaderLyricsMakeBinding((LinearLayout) rootView, editArtist, editComposer,
          editLyricist, editName, editSong);
    }
    // id holds the last value assigned before the break. getResourceName turns it into the full
    // resource name, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
