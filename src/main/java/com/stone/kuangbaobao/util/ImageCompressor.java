package com.stone.kuangbaobao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageCompressor {

    /**
     * JPEG bytes of the image, its longer side scaled down to 1280 px on wifi or 800 px otherwise,
     * and compressed harder off wifi. Null when the file is no image.
     */
    public static byte[] compressImage(String path, boolean wifi) {
        int maxSide = wifi ? 1280 : 800;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, wifi ? 85 : 60, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
