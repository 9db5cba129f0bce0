/*
 * Carries what the alternative-name edit screen needs when it opens: the index of the row being
 * edited, the activity name, the names registered for that activity and the names already chosen.
 * The view model's loadDataForEdit casts its edit parameter to this type and merges the two name
 * lists.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;

import java.util.List;

public class ActivityAlternateNameNavigationParameter extends EditNavigationParameter {

    private final int itemIndex;
    private final String activityName;
    /**
     * Both lists are held by reference as passed in, so later changes by the caller show through
     * the getters.
     */
    private final List<String> registeredSubactivities;
    private final List<String> selectedAlternativeNames;

    public ActivityAlternateNameNavigationParameter(int itemIndex, String activityName,
                                                    List<String> registeredSubactivities, List<String> selectedAlternativeNames) {
        super(null);
        this.itemIndex = itemIndex;
        this.activityName = activityName;
        this.registeredSubactivities = registeredSubactivities;
        this.selectedAlternativeNames = selectedAlternativeNames;
    }

    public List<String> getRegisteredSubactivities() {
        return registeredSubactivities;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getActivityName() {
        return activityName;
    }

    public List<String> getSelectedAlternativeNames() {
        return this.selectedAlternativeNames;
    }
}
