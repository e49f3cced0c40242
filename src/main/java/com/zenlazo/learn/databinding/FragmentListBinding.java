/*
 * Gives typed references to the four child views of R.layout.fragment_list, bound from a
 * LinearLayout root either by the inflate overloads, which end in bind, or by bind on an existing
 * root. The first missing id makes bind throw a NullPointerException naming it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentListBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textEdit;

    @NonNull
    public final MyToolbar toolbar;

    /**
     * Called only from bind with all four views already found, so no field is null.
     */
    private FragmentListBinding(
            @NonNull LinearLayout rootView,
            @NonNull SwipeRecyclerView recycler,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView textEdit,
            @NonNull MyToolbar toolbar) {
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
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because LayoutInflater would return parent instead of the new
        // root when it is true. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a null result it still holds the missing view's id. For
        // example, a missing swipeRefresh leaves R.id.swipeRefresh, and textEdit and toolbar are
        // never searched for.
        int id;
        {
            id = R.id.recycler;
            SwipeRecyclerView recycler = AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
            if (recycler != null) {
                id = R.id.swipeRefresh;
                SwipeRefreshLayout swipeRefresh = AppUtils.findViewByIdRecursive(R.id.swipeRefresh, rootView);
                if (swipeRefresh != null) {
                    id = R.id.textEdit;
                    TextView textEdit = AppUtils.findViewByIdRecursive(R.id.textEdit, rootView);
                    if (textEdit != null) {
                        id = R.id.toolbar;
                        MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
                        if (toolbar != null) {
                            // rootView is cast to LinearLayout only after all four lookups
                            // succeed, so a root of another type fails here with a
                            // ClassCastException.
                            return new FragmentListBinding((LinearLayout) rootView, recycler, swipeRefresh, textEdit, toolbar);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the name has the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
