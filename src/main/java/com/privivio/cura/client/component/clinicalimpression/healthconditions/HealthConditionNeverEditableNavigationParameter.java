/*
 * A never-editable navigation parameter that also carries a storage pointer, as
 * HealthConditionNavigationParameter requires.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class HealthConditionNeverEditableNavigationParameter extends NeverEditableNavigationParameter implements HealthConditionNavigationParameter {

    private final StoragePointer storagePointer;

    public HealthConditionNeverEditableNavigationParameter(NavigationNameValue nameValue, StoragePointer storagePointer) {
        // The superclass receives null as its first argument, plus the given name value. The
        // pointer is kept here and returned unchanged.
        super(null, nameValue);

        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }

}
