// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): one state page (loading, empty,
// error...) that a LoadService can show in place of its target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Layout of this state page. */
    public abstract int onCreateView();

    /** True keeps a tap on the page from reaching the reload listener. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
