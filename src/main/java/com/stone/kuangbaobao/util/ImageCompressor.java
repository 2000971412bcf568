/*
 * Turns an image file into JPEG bytes. A bounds-only decode measures the image, the sample size is
 * chosen from that measurement, and a second decode loads the reduced bitmap for compression.
 */
package com.stone.kuangbaobao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    /**
     * JPEG bytes of the image, sampled down by powers of two until its longer side is at most
     * 1280 px, at quality 80 on wifi and 60 otherwise. Null when the file is no image.
     */
    public static byte[] compressImage(String path, boolean wifi) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits: a 4000 x 3000 photo gives 4000, then
        // 2000, then 1000, so the sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // The bounds pass loaded no pixels, so the flag must be cleared before the real decode.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, wifi ? 80 : 60, out);
        // The bitmap is not used after compressing, so its pixel memory is freed right away.
        bitmap.recycle();
        return out.toByteArray();
    }
}
