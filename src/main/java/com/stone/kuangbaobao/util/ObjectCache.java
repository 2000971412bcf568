/*
 * Saves and loads objects with Java serialization, in files that the caller names inside the
 * folder StorageUtils chooses. A read reaches the file a write made only when both pass the same
 * name and the same external flag. Failures are logged and become null or a silent no-op instead
 * of an exception. It also reads whole files into bytes and reports whether external storage is
 * mounted, which StorageUtils relies on.
 */
package com.stone.kuangbaobao.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization of objects into files under the app's storage folder.
 */
public class ObjectCache {

    private static final String TAG = "ObjectCache";

    public static Object readObject(Context context, String name, boolean external) {
        File file = new File(StorageUtils.getStorageDir(context, external), name);
        // A missing file gives null without a log entry.
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.w(TAG, "read " + name, e);
            return null;
        }
    }

    public static void writeObject(Context context, Object object, String name, boolean external) {
        File file = new File(StorageUtils.getStorageDir(context, external), name);
        // The name may hold a subfolder path, so the file's own parent folder is created as well.
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.w(TAG, "write " + name, e);
        }
    }

    public static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies the file in 8 KB chunks until read reports the end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.w(TAG, "read " + file, e);
            return null;
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
