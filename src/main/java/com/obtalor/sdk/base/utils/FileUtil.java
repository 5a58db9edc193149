/*
 * Reads text files. readAssets opens an asset and hands it to readStream, turning any read failure
 * into a logged error and an empty string. readStream collects the whole stream and decodes it as
 * UTF-8.
 */
package com.obtalor.sdk.base.utils;

import android.content.Context;

import com.obtalor.sdk.base.GLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * The asset's text, or "" when it can't be read.
     */
    public static String readAssets(Context context, String name) {
        try {
            // Passing true makes readStream close the asset stream even when reading throws.
            return readStream(context.getAssets().open(name), true);
        } catch (IOException e) {
            GLog.e("readAssets " + name + ": " + e);
            return "";
        }
    }

    /**
     * Reads the stream to its end as UTF-8, closing it when close is true.
     */
    public static String readStream(InputStream in, boolean close) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read reports end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoding happens only after every byte is collected, so multi-byte characters split
            // across chunks still decode correctly.
            return out.toString("UTF-8");
        } finally {
            // With close false, the caller still owns the stream and must close it.
            if (close) {
                in.close();
            }
        }
    }
}
