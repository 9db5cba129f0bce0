/*
 * Wraps one pausable activity as a row of the pause list: a checkbox view model chained to the
 * dialog's shared enablement, a label built from the activity, and the activity reference used
 * when the row becomes a pause entry. setChecked must be called before the user edits, since it
 * records the starting value that the owning view model later compares with the checkbox to detect
 * changes.
 */
package com.privivio.cura.client.component.activities.activityoverview.pauseactivity;

import com.privivio.cura.client.component.activities.ActivityGeneralUi;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class PauseActivitiesActivityItemViewModel {

  private CheckBoxValueWidgetViewModel checkBoxViewModel;
  private CuraGrantedProcedureRequest activity;
  /**
   * Starting checked state as passed to setChecked; false until it is called.
   */
  private boolean isChecked;
  private final ResourceManager resourceManager;

  public PauseActivitiesActivityItemViewModel(CuraGrantedProcedureRequest activity, VisibilityAndEnablementViewModel parent,
      ResourceManager resourceManager) {
    this.resourceManager = resourceManager;
    // The checkbox starts visible and enabled and is chained to the parent enablement model passed
    // in by the owner.
    checkBoxViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED, parent));
    this.activity = activity;
  }

  public CheckBoxValueWidgetViewModel getCheckBoxViewModel() {
    return checkBoxViewModel;
  }

  public StringViewModel getLabel() {
    // Built on every call by wrapping the request in a new Activity, so it always reflects the
    // current request.
    String label = ActivityGeneralUi.getActivityLabel(new Activity(activity), resourceManager);
    return new StringViewModel(label);
  }

  public CuraGrantedProcedureRequest getActivity() {
    return activity;
  }

  public Reference<CuraGrantedProcedureRequest> getActivityReference() {
    return activity.getReference();
  }

  /**
   * Get the value the item was initially checked with via {@link #setChecked(boolean)}.
   *
   * @return the original value
   */
  public boolean getIsCheckedOrigValue() {
    return isChecked;
  }

  public void setChecked(boolean isChecked) {
    this.isChecked = isChecked;
    this.checkBoxViewModel.setInitialValue(isChecked);
  }
}
