// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): puts a frame where the target
// view was and swaps the target for the page of a Callback class, or back.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final View target;
    private final Callback.OnReloadListener listener;
    private final FrameLayout frame;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSuccess() {
        for (View page : pages.values()) page.setVisibility(View.GONE);
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        View shown = page(callbackClass);
        for (View page : pages.values()) page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
        target.setVisibility(View.INVISIBLE);
    }

    /** Runs transport on the page of callbackClass now (the page is made if needed). */
    public LoadService<T> setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        transport.order(target.getContext(), page(callbackClass));
        return this;
    }

    /**
     * The library throws for a Callback class not added to its builder first. This stub instead
     * builds any class's page on first use, for showCallback and setCallBack alike.
     */
    private View page(Class<? extends Callback> callbackClass) {
        View page = pages.get(callbackClass);
        if (page != null) return page;
        final Callback callback;
        try {
            callback = callbackClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(callbackClass + " needs a no-argument constructor", e);
        }
        page = LayoutInflater.from(target.getContext()).inflate(callback.onCreateView(), frame, false);
        final View created = page;
        page.setOnClickListener(v -> {
            if (!callback.onReloadEvent(v.getContext(), created) && listener != null) {
                listener.onReload(created);
            }
        });
        page.setVisibility(View.GONE);
        frame.addView(page);
        pages.put(callbackClass, page);
        return page;
    }
}
