/*
 * Fetches a zip pack asynchronously with OkHttp and unpacks it into the folder AudioFileUtil gives
 * for the context. download resolves the folder on the calling thread and queues the request, then
 * the response callback walks the zip entries, making folders for directory entries and handing
 * file entries to copy.
 */
package com.selverel.cookbook.module.alphabet;

import android.content.Context;

import com.selverel.cookbook.common.utils.AudioFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the alphabet's sound pack (a zip of woman/ and man/ letter sounds) into the audio
 * folder, in the background.
 */
public class AudioDownloader {
    private static final String PACK_URL = "https://cdn.example/audio/alphabet.zip";

    public void download(Context context) {
        final File dir = AudioFileUtil.getAudioDir(context);
        // enqueue returns at once; onResponse runs later on an OkHttp worker thread, so the file
        // writes happen off the caller's thread.
        new OkHttpClient().newCall(new Request.Builder().url(PACK_URL).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the zip stream also closes the response body stream, whether the last
                // entry is done or an IOException leaves onResponse.
                try (ZipInputStream zip = new ZipInputStream(response.body().byteStream())) {
                    for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                        File file = new File(dir, entry.getName());
                        // Canonical paths resolve any .. segments in the entry name; an entry
                        // whose path does not begin with the audio folder's path is skipped.
                        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                            continue;
                        }
                        if (entry.isDirectory()) {
                            file.mkdirs();
                        } else {
                            // Parent folders are made first because a zip may list a file before
                            // its directory entry, or without one.
                            file.getParentFile().mkdirs();
                            copy(zip, file);
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies in 8 KB chunks until read returns -1 at the end of the current zip entry; only the
     * file stream is closed, so the zip stream stays open for getNextEntry.
     */
    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
    }
}
