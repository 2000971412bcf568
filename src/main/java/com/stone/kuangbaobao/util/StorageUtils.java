/*
 * Resolves the one folder that ObjectCache reads and writes, so both sides see the same place.
 */
package com.stone.kuangbaobao.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /** The app's files folder, on external storage when asked for and mounted. */
    public static File getStorageDir(Context context, boolean external) {
        File dir = null;
        if (external && ObjectCache.isExternalStorageMounted()) {
            dir = context.getExternalFilesDir(null);
        }
        // getExternalFilesDir can still return null, so the code falls back to internal storage.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }
}
