/*
 * Binds fragment_conversation_list: a LinearLayout root holding an AppCompatImageButton, a
 * SwipeRecyclerView, a SwipeRefreshLayout and a MyToolbar. inflate creates the layout and calls
 * bind. bind resolves the four IDs in order and builds the holder only if every one is found.
 * Otherwise it throws a NullPointerException with the first missing ID's resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to AppCompatImageButton, whereas FragmentCalendarWordListBinding binds an ID named
   * image_setting as a plain ImageView. The view in this layout must be of the type declared here.
   */
  @NonNull
  public final AppCompatImageButton imageSetting;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so instances come only from bind once all four views are non-null.
   */
  private FragmentConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton imageSetting, @NonNull SwipeRecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. False returns the inflated root so bind can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is image_setting, recycler, swipe_refresh, toolbar. Example: with recycler missing,
   * image_setting is found, the second check breaks out, and the last two IDs are never searched.
   */
  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_setting;
      AppCompatImageButton imageSetting = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentConversationListBinding((LinearLayout) rootView, imageSetting, recycler,
          swipeRefresh, toolbar);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
