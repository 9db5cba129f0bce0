package com.privivio.cura.client.core.uihelpers.responsive;

/**
 * A simple data class used to create a presentation for the responsive layout classes.
 *
 * One or more responsive constraint per Responsive view determines how this will be presented in the
 * concrete views.
 *
 */
public final class ResponsiveConstraint {
  /**
   * One entry per column, giving the minimum window width in dp for that column to be shown. The
   * caller's varargs array is kept, not copied, so later changes to it show here.
   */
  public final int[] minDpToShow;

  public static ResponsiveConstraint ofRequiredScreenWidthPerColumn(int... minDpToShow) {
    return new ResponsiveConstraint(minDpToShow);
  }

  private ResponsiveConstraint(int... minDpToShow) {
    this.minDpToShow = minDpToShow;
  }
}
