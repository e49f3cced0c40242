/*
 * Binds the header_pay layout, a LinearLayout root with one required TextView. bind returns the
 * binding when text_vip_intro is found and otherwise throws a NullPointerException naming that id.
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

public final class HeaderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVipIntro;

  private HeaderPayBinding(@NonNull LinearLayout rootView, @NonNull TextView textVipIntro) {
    this.rootView = rootView;
    this.textVipIntro = textVipIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root that bind needs. The parent,
    // if given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.header_pay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPayBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only id this block can report is text_vip_intro.
    missingId: {
      id = R.id.text_vip_intro;
      TextView textVipIntro = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textVipIntro == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HeaderPayBinding((LinearLayout) rootView, textVipIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
