// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): registers a view for state
// pages. Callback classes need no setup: each is created the first time it is shown.
package com.kingja.loadsir.core;

import android.view.View;
import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public LoadService<Object> register(View target, Callback.OnReloadListener listener) {
        return new LoadService<>(target, listener);
    }
}
