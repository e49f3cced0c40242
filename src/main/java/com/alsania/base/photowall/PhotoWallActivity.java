package com.alsania.base.photowall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.view.recycler.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;

public class PhotoWallActivity extends BaseActivity {
	private PhotoWallAdapter adapter;

	private void initToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(AppResources.Id.photo_wall_toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing without setResult gives the caller RESULT_CANCELED.
				finish();
			}
		});
		toolbar.setTitle(getString(AppResources.Str.label_select_picture));
	}

	private void initRecyclerView() {
		MyRecyclerView recyclerView = (MyRecyclerView) findViewById(AppResources.Id.photo_wall_recycler_view);

		int color = getResources().getColor(AppResources.Color2.bg_window);

		recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
				.color(color)
				.marginResId(AppResources.Dimen.photo_wall_item_margin)
				.build());
		recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
				.color(color)
				.marginResId(AppResources.Dimen.photo_wall_item_margin)
				.build());

		ArrayList<PhotoLoader.PhotoItem> photoItems = new ArrayList<>();
		adapter = new PhotoWallAdapter(this, photoItems);

		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		// Must match the grid's span count of 3 so the adapter's lookup sizes rows against the
		// same column total.
		layoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));

		recyclerView.setLayoutManager(layoutManager);
		adapter.addHeader(new PhotoWallEdgeView());
		adapter.addFooter(new PhotoWallEdgeView());
		recyclerView.setAdapter(adapter);

		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				PhotoLoader.PhotoItem item = (PhotoLoader.PhotoItem) adapter.getItem(position);
				// A null item and a missing or unreadable file both show the same toast and keep
				// the activity open.
				if (item == null) {
					Toast.makeText(PhotoWallActivity.this, getString(AppResources.Str.tips_photo_exists), Toast.LENGTH_SHORT).show();
					return;
				}

				File photoFile = new File(item.path);
				if (!photoFile.exists() || !photoFile.canRead()) {
					Toast.makeText(PhotoWallActivity.this, getString(AppResources.Str.tips_photo_exists), Toast.LENGTH_SHORT).show();
					return;
				}

				Uri uri = Uri.parse("file://" + item.path);
				Intent intent = new Intent();
				intent.setData(uri);
				// The caller reads the chosen photo from the result intent's data URI.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void loadPhotos() {
		try {
			// Any exception is printed and the grid stays empty; a null or empty result also adds
			// nothing.
			ArrayList<PhotoLoader.PhotoItem> photoItems = PhotoLoader.queryPhotos(this, null, true);
			if (photoItems != null && photoItems.size() > 0) {
				adapter.addAll(photoItems);
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(AppResources.Layout.activity_photo_wall);

		initToolbar();

		initRecyclerView();

		loadPhotos();
	}
}
