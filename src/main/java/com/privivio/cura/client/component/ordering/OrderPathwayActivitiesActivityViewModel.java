/*
 * Row view model for one orderable pathway activity. It pairs a visible, enabled checkbox holding
 * the selection with a label built from the activity type's display text and optional variant. The
 * configuration is kept so a row's selection can be mapped back to its activity.
 */
package com.privivio.cura.client.component.ordering;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;

public class OrderPathwayActivitiesActivityViewModel {

    public final CheckBoxValueWidgetViewModel checkBoxViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));

    public final StringViewModel nameViewModel = new StringViewModel();

    public final CuraPathwayActivityConfiguration activityConfiguration;

    public OrderPathwayActivitiesActivityViewModel(Boolean selected, CuraPathwayActivityConfiguration activityConfiguration) {
        this.activityConfiguration = activityConfiguration;
        this.checkBoxViewModel.setValue(selected);
        // Must follow the assignment above, since getActivityDisplayName reads
        // activityConfiguration.
        this.nameViewModel.setDisplayText(getActivityDisplayName());
    }

    private String getActivityDisplayName() {
        // A type display of "Bath" with variant "Evening" gives "Bath, Evening"; a null variant
        // gives just "Bath".
        return activityConfiguration.getActivityType().getDisplay() + (activityConfiguration.getVariant() != null ? ", " + activityConfiguration.getVariant() : "");
    }
}
