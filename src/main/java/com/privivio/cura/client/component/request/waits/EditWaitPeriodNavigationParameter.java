/*
 * Carries the overview item to edit into the wait period dialog, where the edit view model reads
 * it back through getOverviewItemUIModel and edits that same object.
 */
package com.privivio.cura.client.component.request.waits;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;

public class EditWaitPeriodNavigationParameter extends EditNavigationParameter{
  private final WaitPeriodOverviewItemUIModel overviewItemUIModel;
  
  public EditWaitPeriodNavigationParameter(WaitPeriodOverviewItemUIModel overviewItemUIModel) {
    super(null);
    this.overviewItemUIModel = overviewItemUIModel;
  }

  public WaitPeriodOverviewItemUIModel getOverviewItemUIModel() {
    return overviewItemUIModel;
  }
}
