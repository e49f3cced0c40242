/*
 * Wraps a blocking OkHttp GET in an Observable. Nothing runs until subscription; then the folder
 * is created, the body is streamed into the named file, and the file's absolute path is emitted
 * once. Any exception, including a non-2xx status, reaches the subscriber as an error.
 */
package com.alsania.base.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Downloads a file into a folder, on an io thread when subscribed; emits the saved file's path.
 */
public class Downloader {
    private static final OkHttpClient client = new OkHttpClient();

    public static Observable<String> download(final String url, final File dir, final String fileName) {
        return Observable.fromCallable(() -> {
            dir.mkdirs();
            File file = new File(dir, fileName);
            // Closing the response through try-with-resources frees the connection even when the
            // status check throws.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // FileOutputStream truncates an existing file of the same name, so a repeated
                // download overwrites it.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, and the loop stops on any count
                    // that is not above 0.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return file.getAbsolutePath();
        }).subscribeOn(Schedulers.io());
    }
}
