package com.privivio.cura.client.component.request.waits;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;

/**
 * Ends the wait period - hence sets the end date to today and navigates the user to the edit dialog with the end date in an editable state.
 */
public class FinishWaitPeriodNavigationParameter extends AbstractNavigationParameter{
  private final WaitPeriodOverviewItemUIModel periodUIModel;

  public FinishWaitPeriodNavigationParameter(WaitPeriodOverviewItemUIModel periodUIModel) {
    this.periodUIModel = periodUIModel;
  }
  
  public WaitPeriodOverviewItemUIModel getPeriodUIModel() {
    return periodUIModel;
  }
}
