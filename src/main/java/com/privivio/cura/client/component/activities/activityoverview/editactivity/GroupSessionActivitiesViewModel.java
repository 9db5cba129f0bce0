/*
 * Pairs one activity code with a checkbox state and a display label, one row per selectable
 * group-session activity.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

public class GroupSessionActivitiesViewModel {
    private CheckBoxValueWidgetViewModel checkBoxViewModel;
    private StringViewModel name;
    private CodeDTO activityCode;

    /**
     * activityCode must be non-null because its value is read right away. The label copies that
     * value once, so later changes to the code are not reflected. selected is passed to the
     * checkbox as given, including null.
     */
    public GroupSessionActivitiesViewModel(Boolean selected, CodeDTO activityCode) {
        this.activityCode = activityCode;
        this.checkBoxViewModel = new CheckBoxValueWidgetViewModel(selected);
        this.name = new StringViewModel(activityCode.getValue());
    }

    public CheckBoxValueWidgetViewModel getCheckBoxViewModel() {
        return checkBoxViewModel;
    }

    public StringViewModel getName() {
        return name;
    }

    public CodeDTO getActivityCode() {
        return activityCode;
    }
}
