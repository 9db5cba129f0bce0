/*
 * Serializable result handed back when the screen closes after a save: the names left checked and
 * the index of the row they belong to, taken from the model's item index.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import java.io.Serializable;
import java.util.List;

public class ActivityAlternativeNameResult implements Serializable {

    private final List<String> selectedAlternativeNames;
    private final int selectedItem;

    public ActivityAlternativeNameResult(List<String> selectedAlternativeNames, int selectedItem) {
        this.selectedAlternativeNames = selectedAlternativeNames;
        this.selectedItem = selectedItem;
    }

    public List<String> getSelectedAlternativeNames() {
        return selectedAlternativeNames;
    }

    public int getSelectedItem() {
        return selectedItem;
    }
}
