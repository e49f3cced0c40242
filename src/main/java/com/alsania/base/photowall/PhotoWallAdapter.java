/*
 * Shows photo items as a list of cells built in code: each cell is a full-width, 110 dp tall
 * ImageView with centre crop, and binding an item hands its file to ImageLoader for that view.
 */
package com.alsania.base.photowall;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.image.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.util.List;

/**
 * The grid of the device's photos, each shown as a square thumbnail.
 */
public class PhotoWallAdapter extends RecyclerArrayAdapter<PhotoLoader.PhotoItem> {

    public PhotoWallAdapter(Context context, List<PhotoLoader.PhotoItem> items) {
        super(context, items);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        final ImageView image = new ImageView(parent.getContext());
        // Converted to pixels once per holder; the same value sets the cell height and is passed
        // as both the width and height of the load.
        int size = DensityUtil.dp2px(parent.getContext(), 110);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BaseViewHolder<PhotoLoader.PhotoItem>(image) {
            @Override
            public void setData(PhotoLoader.PhotoItem item) {
                // The path is turned into a file URI string, so the loader gets a URI rather than
                // a bare path.
                ImageLoader.load(image.getContext(), image, new File(item.path).toURI().toString(), size, size);
            }
        };
    }
}
