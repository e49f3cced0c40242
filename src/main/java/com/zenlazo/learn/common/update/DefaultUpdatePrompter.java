/*
 * Shows a dialog offering a newer version, built from the info of the agent passed to prompt.
 * prompt first records that info in the public updateInfo field. It then builds one listener with
 * this prompter, and all three buttons share it.
 */
package com.zenlazo.learn.common.update;

import android.app.AlertDialog;
import android.content.Context;

import app.update.UpdateClickListener;
import update.UpdateAgent;
import update.UpdateInfo;

/**
 * Offers a newer version: open the app market, ignore this version, or close.
 */
public class DefaultUpdatePrompter {
    public final Context context;
    public UpdateInfo updateInfo;

    public DefaultUpdatePrompter(Context context) {
        this.context = context;
    }

    public void prompt(UpdateAgent agent) {
        updateInfo = agent.info;
        UpdateClickListener listener = new UpdateClickListener(this);
        // The dialog is built on context, so prompt needs a context that can show a window, such
        // as an Activity.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + updateInfo.version)
                .setMessage(updateInfo.updateContent)
                .setPositiveButton("去应用市场", listener)
                .setNeutralButton("忽略该版", listener)
                .setNegativeButton("以后再说", listener)
                .show();
    }
}
