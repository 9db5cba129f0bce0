/*
 * Carries the ActivityLinkItemViewModel of the link being edited to the link edit dialog during
 * navigation.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.ActivityLinkItemViewModel;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;

public final class EditLinkDialogNavigationParameter extends AbstractNavigationParameter {

  /**
   * Stored as given, possibly null; the parameter only passes it along.
   */
  private final ActivityLinkItemViewModel activityLinkItemViewModel;

  public EditLinkDialogNavigationParameter(ActivityLinkItemViewModel activityLinkItemViewModel) {
    this.activityLinkItemViewModel = activityLinkItemViewModel;
  }

  public ActivityLinkItemViewModel getActivityLinkItemViewModel() {
    return activityLinkItemViewModel;
  }

}
