package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import java.io.Serializable;

/**
 * An alternative name of an activity in a band, and whether it is checked to be added as a task
 * of its own.
 */
public class AlternativeNameUIModel implements Serializable {

    private final String name;
    private final boolean checked;

    /**
     * Both fields are final, so changing the checked state means building a new instance. The name
     * is stored as given.
     */
    public AlternativeNameUIModel(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
