/*
 * Holds one subactivity row as a checkbox view model paired with a name view model. The
 * constructor wraps both values, and no setters are exposed, so the two view models are fixed for
 * the object's lifetime.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

public class SubactivitiesViewModel {
  private CheckBoxValueWidgetViewModel checkBoxViewModel;

  private StringViewModel name;

  public SubactivitiesViewModel(Boolean isChecked, String name) {
    this.checkBoxViewModel = new CheckBoxValueWidgetViewModel(isChecked);
    this.name = new StringViewModel(name);
  }

  public CheckBoxValueWidgetViewModel getCheckBoxViewModel() {
    return checkBoxViewModel;
  }

  public StringViewModel getName() {
    return name;
  }
}
