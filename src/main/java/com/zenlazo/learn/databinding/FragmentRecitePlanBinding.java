/*
 * Holds typed references to the four required child views of the fragment_recite_plan layout under
 * its RelativeLayout root. inflate builds the view tree and passes its root to bind, which checks
 * every child in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first absent ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentRecitePlanBinding implements ViewBinding {
  /**
   * Same object bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAddPlan;

  @NonNull
  public final FrameLayout layoutAddPlan;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentRecitePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAddPlan, @NonNull FrameLayout layoutAddPlan,
      @NonNull RecyclerView recycler, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddPlan = buttonAddPlan;
    this.layoutAddPlan = layoutAddPlan;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecitePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecitePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true the root is added to parent
    // afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_recite_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecitePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the error path; a normal pass always
    // returns from inside it.
    missingId: {
      id = R.id.buttonAddPlan;
      ColorButton buttonAddPlan = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonAddPlan == null) {
        break missingId;
      }

      id = R.id.layoutAddPlan;
      FrameLayout layoutAddPlan = (FrameLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAddPlan == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view found under this ID but of another class makes the cast throw ClassCastException
      // rather than take the null path.
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose root is not a
      // RelativeLayout.
      return new FragmentRecitePlanBinding((RelativeLayout) rootView, buttonAddPlan, layoutAddPlan,
          recycler, toolbar);
    }
    // id now holds the ID whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
