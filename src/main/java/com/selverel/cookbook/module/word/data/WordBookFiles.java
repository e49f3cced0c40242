/*
 * Manages a word book's offline resource package, a zip named after the book id in the "wordbook"
 * cache folder. needsDownload tells whether that file is missing. startDownload fetches it from
 * the word book server's offline path into that same file and shows one toast on completion and
 * another on error.
 */
package com.selverel.cookbook.module.word.data;

import android.content.Context;

import com.alsania.base.common.util.StorageUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.selverel.cookbook.module.api.ApiUrls;

import java.io.File;

/**
 * A word book's offline resource package, kept in the download folder beside the book's word file.
 */
public class WordBookFiles {

    public static boolean needsDownload(Context context, String wordBookId) {
        // A package counts as present as soon as the file exists. Its size or contents are not
        // checked.
        return !file(context, wordBookId).exists();
    }

    /** Fetches the package from the word book server; a toast tells how it ended. */
    public void startDownload(final Context context, String wordBookId) {
        FileDownloader.getImpl()
                .create(ApiUrls.wordBookBaseUrl + "/offline/" + wordBookId)
                .setPath(file(context, wordBookId).getAbsolutePath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        ToastUtils.show(context, "离线资源包下载完成~");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ToastUtils.show(context, "离线资源包下载失败，请重试~");
                    }
                })
                .start();
    }

    private static File file(Context context, String wordBookId) {
        // For example, book id "b1" maps to b1.zip in the "wordbook" cache folder.
        return new File(StorageUtils.getCacheDir(context, "wordbook", false), wordBookId + ".zip");
    }
}
