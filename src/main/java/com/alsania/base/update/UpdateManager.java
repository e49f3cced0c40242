/*
 * Starts update checks from static settings that all calls share: server URL, channel, dialog flag
 * and debug flag. Each check goes through createBuilder, which calls UpdateUtils.init and copies
 * the dialog flag into a new Builder. Builder.execute drops calls that come too close together,
 * works out the download URL and builds an UpdateTask with the listeners it holds, then starts it.
 * setServerConfig should run before the first check, because execute reads serverUrl and channel
 * at that moment.
 */
package com.alsania.base.update;

import android.content.Context;
import android.text.TextUtils;

public class UpdateManager {

    private static String serverUrl;
    private static String channel;
    /**
     * Read only inside createBuilder, so changing it does not affect a Builder that already
     * exists.
     */
    private static boolean showDialog = true;

    /**
     * 检查更新
     */
    public static void checkUpdate(Context context) {
        createBuilder(context).execute();
    }

    public static void setServerConfig(String serverUrl, String channel) {
        UpdateManager.serverUrl = serverUrl;
        UpdateManager.channel = channel;
    }

    public static void setShowDialog(boolean showDialog) {
        UpdateManager.showDialog = showDialog;
    }

    /**
     * 检查强制更新
     */
    public static void checkUpdateForced(Context context) {
        createBuilder(context)
            .setForceUpdate(true)
            .execute();
    }

    public static void setDebug(boolean debug) {
        // Sets a static flag in UpdateUtils, so it applies to every later check.
        UpdateUtils.debug = debug;
    }

    /**
     * 创建Builder
     */
    public static Builder createBuilder(Context context) {
        // UpdateUtils is initialised before the Builder exists, so any check made through this
        // path sees it set up.
        UpdateUtils.init(context);
        Builder builder = new Builder(context);
        builder.setShowProgress(showDialog);
        return builder;
    }

    public static class Builder {
        private Context context;
        private String downloadUrl;

        private UpdateFailureListener failureListener;
        private UpdateCancelListener cancelListener;
        private UpdateProgressListener progressListener;
        private UpdateSuccessListener successListener;
        private UpdateInstallListener installListener;
        private UpdateDownloadListener downloadListener;
        private UpdateDownloadListener downloadCompleteListener;

        private byte[] signature;
        /**
         * Passed unchanged to UpdateTask; this Builder has no setter that changes it from zero.
         */
        private int retryCount = 0;
        private boolean forceUpdate;
        private boolean showProgress;

        /** 上次检查更新时间 */
        private static long lastCheckTime = 0;

        public Builder(Context context) {
            this.context = context;
        }

        /** 设置为强制更新 */
        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public void execute() {
            long currTime = System.currentTimeMillis();
            if (currTime - lastCheckTime < 3000) {
                //过滤频繁点击
                return;
            }
            // Stored before the task is built, so a check that later fails still holds off the
            // next one for three seconds.
            lastCheckTime = currTime;

            // When no URL is held, one is built from the static serverUrl and channel as they are
            // at this moment.
            if (TextUtils.isEmpty(downloadUrl)) {
                downloadUrl = UpdateUtils.buildDownloadUrl(context, serverUrl, channel);
            }

            UpdateTask updateTask = new UpdateTask(context, downloadUrl, forceUpdate, showProgress, retryCount);

            if (downloadListener != null) {
                updateTask.setDownloadListener(downloadListener);
            }
            if (downloadCompleteListener != null) {
                updateTask.setDownloadCompleteListener(downloadCompleteListener);
            }
            if (failureListener != null) {
                updateTask.setFailureListener(failureListener);
            }

            // A success listener is always set; without a custom one, an UpdateSignatureChecker is
            // built from the signature field.
            if (successListener != null) {
                updateTask.setSuccessListener(successListener);
            } else {
                //如果不设置自定义,就使用默认的.
                updateTask.setSuccessListener(new UpdateSignatureChecker(signature));
            }

            if (installListener != null) {
                updateTask.setInstallListener(installListener);
            }
            if (cancelListener != null) {
                updateTask.setCancelListener(cancelListener);
            }
            if (progressListener != null) {
                updateTask.setProgressListener(progressListener);
            }

            updateTask.start();
        }

        public Builder setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }
    }
}
