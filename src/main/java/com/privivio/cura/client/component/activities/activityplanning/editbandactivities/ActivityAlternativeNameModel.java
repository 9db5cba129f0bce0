/*
 * Serializable edit model that maps each alternative name to whether it is selected, together with
 * the activity name and the row index it belongs to.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityAlternativeNameModel implements Serializable {

    /**
     * Insertion-ordered, so rows keep the list order, and a repeated name keeps its first
     * position. Example: names [A, B, B, C] with selected [B, C] give {A=false, B=true, C=true}.
     */
    private final Map<String, Boolean> alternativeNames = new LinkedHashMap<>();
    private final String activityName;
    private final int itemIndex;

    public ActivityAlternativeNameModel(List<String> names, String activityName, int itemIndex,
                                        List<String> selectedAlternativeNames) {
        for (String name : names) {
            this.alternativeNames.put(name, selectedAlternativeNames.contains(name));
        }
        this.activityName = activityName;
        this.itemIndex = itemIndex;
    }

    public Map<String, Boolean> getAlternativeNames() {
        return this.alternativeNames;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public int getItemIndex() {
        return itemIndex;
    }
}
