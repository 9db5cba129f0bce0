package com.privivio.cura.client.core.uihelpers.responsive;

/**
 * Class to store some necessary info to be able to compute a viable responsive layout.
 */
public class LayoutDimensions {

  private float widthDp;
  private float density;

  /**
   * The width in dp. This property is important in order to determine how to divide the display horizontally.
   */
  public float getWidthDp() {
    return widthDp;
  }

  /**
   * The logical density of the display.
   * This is a scaling factor for the Density Independent Pixel unit, where one DIP is one pixel on an approximately 160
   * dpi screen. A little bit simplified: 1 dp == 1 px in a 160dpi screen. 2 dp == 2 px in 320dpi screen.
   */
  public float getDensity() {
    return density;
  }

  /**
   * Package-private so only ResponsiveUtil in this package builds instances; the values are stored
   * as given, with no range check.
   */
  LayoutDimensions(float widthDp, float density) {
    this.widthDp = widthDp;
    this.density = density;
  }
}
