/*
 * Overlays a page with one of three states built from four children (spinner, icon, title,
 * description): showLoading, showEmpty with the values from setTips, and showError with a fixed
 * retry message. Each state goes through show, which sets the visibility of every child.
 * showContent hides the whole view. A tap anywhere on it reaches the retry listener only in the
 * error state.
 */
package com.selverel.cookbook.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state of a page in place of its content: loading, empty, or an error that a tap retries;
 * hidden while the content shows.
 */
public class PageTipsView extends LinearLayout {
    private final ProgressBar progressBar;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descView;
    private String emptyTitle = "暂无内容";
    private String emptyDesc = "";
    private int emptyIcon;
    private OnRetryClickListener retryClickListener;
    /**
     * True only from showError until the next show call; it gates the retry tap.
     */
    private boolean error;

    public PageTipsView(Context context) {
        this(context, null);
    }

    public PageTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        descView = new TextView(context);
        addView(progressBar);
        addView(iconView);
        addView(titleView);
        addView(descView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (error && retryClickListener != null) {
                    retryClickListener.onRetryClick();
                }
            }
        });
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryClickListener = listener;
    }

    /** The icon (0 for none), title and description the empty state shows. */
    public void setTips(int icon, String title, String desc) {
        // Only stored; a visible empty state is not refreshed until showEmpty is called again.
        emptyIcon = icon;
        emptyTitle = title;
        emptyDesc = desc;
    }

    private void show(boolean loading, int icon, String title, String desc) {
        // Reset first so that leaving the error state stops taps from retrying; showError sets it
        // again after this call.
        error = false;
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // Icon 0 means none, so the image view is hidden rather than left showing an old image.
        iconView.setVisibility(icon != 0 ? VISIBLE : GONE);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        // A null title hides the title view, and a null or empty description hides its view, so
        // showLoading shows the spinner alone.
        titleView.setVisibility(title != null ? VISIBLE : GONE);
        titleView.setText(title);
        descView.setVisibility(desc != null && !desc.isEmpty() ? VISIBLE : GONE);
        descView.setText(desc);
    }

    public void showLoading() {
        show(true, 0, null, null);
    }

    public void showEmpty() {
        show(false, emptyIcon, emptyTitle, emptyDesc);
    }

    public void showError() {
        show(false, 0, "加载失败，点击重试", null);
        error = true;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void hideTips() {
        showContent();
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
