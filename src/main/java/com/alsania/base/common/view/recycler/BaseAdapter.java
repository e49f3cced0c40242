package com.alsania.base.common.view.recycler;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerArrayAdapter<T> {

	public BaseAdapter(Context context) {
		super(context);
	}

	public BaseAdapter(Context context, List list) {
		super(context, list);
	}

	/**
	 * This narrows the untyped parent's item to T. The cast is unchecked, so a wrong element type
	 * fails at the caller.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T getItem(int i) {
		return (T)super.getItem(i);
	}

	/** The list's items become data (the rows are redrawn by the caller). */
	public void setData(List<T> data) {
		clear();
		addAll(data);
	}
}
