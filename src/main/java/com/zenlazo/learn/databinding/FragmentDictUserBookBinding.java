/*
 * Binds the fragment_dict_user_book layout to typed references for its recycler, swipe-refresh
 * container, edit text and toolbar. Both inflate overloads inflate that layout and pass the root
 * to bind, which looks up the four children and builds the binding. bind can also be used alone on
 * a view already inflated from the same layout. Each field is final and set once by the private
 * constructor.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentDictUserBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentDictUserBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textEdit, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textEdit = textEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictUserBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictUserBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params for the root.
    // Attaching happens on the next lines, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_dict_user_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictUserBookBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break keeps the id of the first view that came back null.
    // For example, if recycler is found but swipeRefresh is not, the exception names
    // R.id.swipeRefresh and toolbar is never looked up.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = AppUtils.findViewByIdRecursive(id, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = AppUtils.findViewByIdRecursive(id, rootView);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups return a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentDictUserBookBinding((LinearLayout) rootView, recycler, swipeRefresh,
          textEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
