package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * Gives the practitioner label and the current logged in user.
 */
public interface TaskOverviewPractitionerText {
    /**
     * The label widget that shows the practitioner.
     */
    LabelWidgetViewModel getPractitionerLabel();
    /**
     * The user currently logged in, as a string.
     */
    String getCurrentLoggedInUser();
}
