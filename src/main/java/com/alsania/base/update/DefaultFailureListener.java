/*
 * Handles an update failure by logging the exception text through UpdateUtils and showing the same
 * text in a long Toast on the stored Context.
 */
package com.alsania.base.update;

import android.content.Context;
import android.widget.Toast;

public class DefaultFailureListener implements UpdateFailureListener {
    private Context context;

    public DefaultFailureListener(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(UpdateException e) {
        UpdateUtils.log(e.toString());
        Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
    }
}
