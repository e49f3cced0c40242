/*
 * Turns FileDownloader's listener calls into three callbacks for a subclass: progress in bytes,
 * the finished file's target path, or the error. The pending, paused and warn events are accepted
 * and ignored.
 */
package com.selverel.cookbook.module.word.common;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * The word book download's listener: hands on the bytes so far, the downloaded file's path, or the error.
 */
public abstract class WordDownloadCallback extends FileDownloadListener {
    protected abstract void onProgress(int soFar, int total);

    protected abstract void onCompleted(String path);

    protected abstract void onError(Throwable e);

    /**
     * Waiting, pausing and warnings need no reaction, so only progress, completion and error reach
     * the subclass.
     */
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onProgress(soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // Passes the path the task wrote to, which is the path set on the task when it was
        // created.
        onCompleted(task.getTargetFilePath());
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        onError(e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
