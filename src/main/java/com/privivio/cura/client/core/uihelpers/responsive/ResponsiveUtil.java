package com.privivio.cura.client.core.uihelpers.responsive;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Util methods that make it easier to compute viability of responsive layouts.
 *
 */
public class ResponsiveUtil {

  /**
   * Gets the windows dimensions and the screen density. The dimensions depend on the current orientation of the display.
   *
   * A simplified explanation: 1 dp == 1 px in a 160dpi screen. 2 dp == 2 px in 320dpi screen.
   *
   * LayoutDimensions#widthDp is kind of the most important one to determine the responsive layout.
   */
  public static LayoutDimensions getWindowDimensions(Context context) {
    return getWindowDimensions(context, false);
  }

  public static LayoutDimensions getWindowLandscapeDimensions(Context context) {
    return getWindowDimensions(context, true);
  }

  /**
   * Width in dp is pixels divided by density, e.g. 1280 px at density 2.0 gives 640 dp.
   */
  private static LayoutDimensions getWindowDimensions(Context context,
      boolean isGetLandscapeDimensions) {
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    display.getMetrics(metrics);

    int widthPx = metrics.widthPixels;
    // For landscape the longer side is used whatever the current orientation, so a portrait device
    // still reports its landscape width.
    if (isGetLandscapeDimensions) {
      widthPx = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    // Float division, so a fractional dp width is kept rather than truncated.
    return new LayoutDimensions(widthPx / metrics.density, metrics.density);
  }

}
