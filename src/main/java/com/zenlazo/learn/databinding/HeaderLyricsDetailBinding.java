/*
 * Binds the header_lyrics_detail layout, a LinearLayout root with three required TextViews for
 * artist, composer and lyricist. inflate turns the layout into a view tree and passes its root to
 * bind. bind looks up the three ids in that order and stops at the first lookup that returns null.
 * That id is turned into its resource name and thrown in a NullPointerException, so a binding is
 * only returned when all three views exist.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class HeaderLyricsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textComposer;

  @NonNull
  public final TextView textLyricist;

  private HeaderLyricsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textArtist,
      @NonNull TextView textComposer, @NonNull TextView textLyricist) {
    this.rootView = rootView;
    this.textArtist = textArtist;
    this.textComposer = textComposer;
    this.textLyricist = textLyricist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLyricsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLyricsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root instead of the parent,
    // because bind must receive that root. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.header_lyrics_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLyricsDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // For example, if text_composer is missing, id is R.id.text_composer at the break, and
    // text_lyricist is never looked up.
    missingId: {
      id = R.id.text_artist;
      TextView textArtist = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_composer;
      TextView textComposer = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textComposer == null) {
        break missingId;
      }

      id = R.id.text_lyricist;
      TextView textLyricist = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLyricist == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when all
      // three text views were found.
      return new HeaderLyricsDetailBinding((LinearLayout) rootView, textArtist, textComposer,
          textLyricist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
