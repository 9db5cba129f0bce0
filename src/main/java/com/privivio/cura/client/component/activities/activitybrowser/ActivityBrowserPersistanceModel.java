/*
 * Snapshot of the activities browser state that ActivitiesBrowserViewModel.saveState produces and
 * restoreState reads back. It adds the mapped resource id, order-only flag and list state to the
 * base search text, selected position and origin.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.browser.BrowserPersistanceModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

public class ActivityBrowserPersistanceModel extends BrowserPersistanceModel {

  private final IdDt mappedResourceId;
  private final boolean allowSaveAndOrderOnly;
  private final ActivitiesBrowserListViewModel.InstanceState listInstanceState;

  /**
   * onlyOrderAndPlan is stored as allowSaveAndOrderOnly, and selectedItemPosition is -1 when
   * nothing was selected.
   */
  public ActivityBrowserPersistanceModel(String searchBarText, int selectedItemPosition,
      IdDt mappedResourceId,
      boolean onlyOrderAndPlan, NavigationNameValue originNavigation,
      ActivitiesBrowserListViewModel.InstanceState listInstanceState) {
    super(searchBarText, selectedItemPosition, originNavigation);
    this.mappedResourceId = mappedResourceId;
    this.allowSaveAndOrderOnly = onlyOrderAndPlan;
    this.listInstanceState = listInstanceState;
  }

  public IdDt getMappedResourceId() {
    return mappedResourceId;
  }

  public boolean isAllowSaveAndOrderOnly() {
    return allowSaveAndOrderOnly;
  }

  public ActivitiesBrowserListViewModel.InstanceState getListInstanceState() {
    return listInstanceState;
  }
}
