/*
 * Supplies a blank full-width view whose height is the photo_wall_item_margin dimension, for use
 * as a RecyclerArrayAdapter header or footer.
 */
package com.alsania.base.photowall;

import android.view.View;
import android.view.ViewGroup;

import com.alsania.base.AppResources;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The blank strip above and below the photo grid.
 */
public class PhotoWallEdgeView implements RecyclerArrayAdapter.ItemView {

    @Override
    public View onCreateView(ViewGroup parent) {
        View edge = new View(parent.getContext());
        edge.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getResources().getDimensionPixelSize(AppResources.Dimen.photo_wall_item_margin)));
        return edge;
    }

    /**
     * Left empty because the view has no content to bind.
     */
    @Override
    public void onBindView(View headerView) {
    }
}
