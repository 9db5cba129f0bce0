/*
 * Decodes a photo from a file in two passes, first its size only and then its pixels at a
 * power-of-two sample size, and rotates the result as its EXIF data asks.
 */
package com.privivio.cura.client.core.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public final class AttachmentUtil {

    private AttachmentUtil() {
    }

    /**
     * The photo at the path, scaled down to about the size of the screen and turned upright as
     * its EXIF orientation says; null when the file can not be read as an image.
     */
    public static Bitmap getBitmapFromImagePath(String path, Context context) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This pass fills only the size fields of bounds and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longestScreenSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int longestImageSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles while the reduced image would still be at least as long as the
        // screen. For example, with a 4000 px image side and a 1080 px screen side, 4000/2=2000
        // passes and 4000/4=1000 stops, so inSampleSize is 2. The screen check keeps the loop from
        // running forever when the screen side is 0.
        while (longestScreenSide > 0 && longestImageSide / (options.inSampleSize * 2) >= longestScreenSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = rotationDegrees(path);
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Creates a new bitmap turned by the EXIF angle, for example 90 degrees, with filtering on
        // for smoother pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int rotationDegrees(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            // When the EXIF data can't be read, the image is kept as decoded, without rotation.
            return 0;
        }
    }
}
