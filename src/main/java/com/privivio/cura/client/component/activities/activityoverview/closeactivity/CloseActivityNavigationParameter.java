/*
 * Carries the data the close-activity screen needs from the caller. The values are captured from
 * an Activity at construction: the id and navigation name go to the superclass, plus the edited
 * flag, the start date, whether to show the open-aid remark, and the enclosing pathway's end date.
 * CloseActivityViewModel.loadDataForEdit casts its parameter to this type and copies these values.
 */
package com.privivio.cura.client.component.activities.activityoverview.closeactivity;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;

import java.util.Date;

public class CloseActivityNavigationParameter extends EditNavigationParameter {

    private final boolean isEditedActivity;
    private final Date activityStartDate;
    private boolean shouldShowRemark;
    private final Date enclosingPathwayEndDate;

    public CloseActivityNavigationParameter(Activity activity, NavigationNameValue navigationName, Date pathwayEndDate) {
        super(activity.getId(), navigationName);
        this.isEditedActivity = activity.isEdited();
        this.activityStartDate = activity.getPeriodStart();
        // The remark is flagged only when the activity is both an assistive-aids activity and has
        // an aid.
        this.shouldShowRemark = activity.isAssistiveAids() && activity.doesActivityHaveAid();
        // This may be null. CloseActivityViewModel.suggestEndDate treats null as no pathway limit.
        this.enclosingPathwayEndDate = pathwayEndDate;
    }

    public boolean isEditedActivity() {
        return isEditedActivity;
    }

    public Date getActivityStartDate() {
        return activityStartDate;
    }

    public boolean shouldShowRemark() {
        return shouldShowRemark;
    }

    public Date getEnclosingPathwayEndDate() {
        return enclosingPathwayEndDate;
    }
}
