/*
 * Carries a storage pointer for a health condition's activities mapping into a navigation of the
 * never-editable kind. getStoragePointer returns the pointer exactly as it was passed in.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class HealthConditionActivitiesMappingNeverEditableNavigationParameter extends NeverEditableNavigationParameter implements HealthConditionNavigationParameter {
    private final StoragePointer storagePointer;

    public HealthConditionActivitiesMappingNeverEditableNavigationParameter(StoragePointer storagePointer, NavigationNameValue requestingView) {
        // The base gets null as its first argument; only the requesting view is passed through to
        // it.
        super(null, requestingView);
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}
