/*
 * Reports the device's screen traits for a context. isPortrait checks the current orientation, and
 * getDebugText assembles a multi-line, human-readable summary: screen size class, density bucket
 * and raw DPI, density scale factors, resolution in pixels and in dp, the configuration's dp size
 * and physical DPI. The two static methods are independent and keep no state.
 */
package com.privivio.cura.client.core.configuration;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Util for reading screen size and DPI for a context.
 */
public class ScreenUtility {
    /**
     * True only for ORIENTATION_PORTRAIT, so landscape and undefined orientations both give false.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static CharSequence getDebugText(Context context) {
        StringBuilder textBuilder = new StringBuilder();

        textBuilder.append("Screen Size: ");

        // The screenLayout part of the configuration has 'Size mask' that has screen size constants matching 'Large', 'Normal' etc.
        int screenSize = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // The size class is read from the system resources' configuration, not from the passed
        // context, and a value that matches none of the listed constants is reported as Unknown.
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                textBuilder.append("Large");
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                textBuilder.append("Normal");
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                textBuilder.append("Small");
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                textBuilder.append("XLarge");
                break;
            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                textBuilder.append("Undefined");
                break;
            default:
                textBuilder.append("Unknown");
                break;
        }

        textBuilder.append("\nDensity DPI: ");
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Only the five listed buckets get a name, so any other DPI such as 480 is labelled
        // UNDEFINED. The raw number is appended after the label in either case.
        int density = metrics.densityDpi;
        if (density == DisplayMetrics.DENSITY_HIGH) {
            textBuilder.append("HIGH");
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            textBuilder.append("XHIGH");
        } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
            textBuilder.append("MEDIUM");
        } else if (density == DisplayMetrics.DENSITY_LOW) {
            textBuilder.append("LOW");
        } else if (density == DisplayMetrics.DENSITY_TV) {
            textBuilder.append("TV");
        } else {
            textBuilder.append("UNDEFINED");
        }

        textBuilder.append(" (").append(String.valueOf(density)).append(")");

        textBuilder.append("\nDensity: ").append(metrics.density);
        textBuilder.append("\nDensity Scaled: ").append(metrics.scaledDensity);

        textBuilder.append("\nResolution: ");
        // Height is written before width in this and the following resolution lines.
        textBuilder.append(metrics.heightPixels).append('x').append(metrics.widthPixels).append(" pixels.");
        textBuilder.append("\nResolution: ");
        // Pixels divided by the density scale give dp as floats. For example, 1920 x 1080 pixels
        // at density 3.0 prints 640.0x360.0 dp.
        textBuilder.append(metrics.heightPixels / metrics.density).append('x').append(metrics.widthPixels / metrics.density).append(" dp.");

        textBuilder.append("\nResolution (Used for buckets): ");
        // These are the configuration's own dp sizes, read from the context rather than computed
        // from the display metrics above.
        Configuration configuration = context.getResources().getConfiguration();
        textBuilder.append(configuration.screenHeightDp).append('x').append(configuration.screenWidthDp).append(" dp.");
        textBuilder.append("\nXDPI x YDPI: ").append(metrics.xdpi).append('x').append(metrics.ydpi);

        // The StringBuilder itself is returned as the CharSequence.
        return textBuilder;
    }
}
