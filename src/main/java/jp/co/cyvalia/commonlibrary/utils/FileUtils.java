/*
 * Reads a file from the app's assets into a single String, line by line.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import lombok.Lombok;

public final class FileUtils {

    public static String getAssetsFileString(@NonNull Context context, String fileName) {
        StringBuilder buf = new StringBuilder();
        // The try-with-resources closes the reader, the stream reader and the asset stream in
        // reverse order, even when reading fails. InputStreamReader decodes with the platform
        // default charset.
        try (InputStream json = context.getResources().getAssets().open(fileName);
             InputStreamReader in = new InputStreamReader(json);
             BufferedReader reader = new BufferedReader(in)) {
            String str;
            while ((str = reader.readLine()) != null) {
                // Each line gets "\n" appended, so CRLF endings become LF, a non-empty result
                // always ends with a newline, and an empty file gives "".
                buf.append(str).append("\n");
            }
        } catch (Throwable throwable) {
            // Rethrows any failure, such as a missing asset's IOException, unchanged and
            // unwrapped, without declaring it.
            throw Lombok.sneakyThrow(throwable);
        }

        return buf.toString();
    }

}
